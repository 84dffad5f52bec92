/*
 * Lets ButterKnife fill Information_GridAdapter.ViewHolder's customText from the required
 * custom_text id and set it back to null on unbind. A missing view raises an error naming the
 * field.
 */
package com.brisalia.wdty.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.ltest.R;

public class Information_GridAdapter$ViewHolder$$ViewBinder<T extends Information_GridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.custom_text, "field 'customText'");
    target.customText = finder.castView(view, R.id.custom_text, "field 'customText'");
  }

  @Override public void unbind(T target) {
    target.customText = null;
  }
}
