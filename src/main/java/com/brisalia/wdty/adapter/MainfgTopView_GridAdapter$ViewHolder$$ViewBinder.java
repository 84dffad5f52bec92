/*
 * Wires MainfgTopView_GridAdapter.ViewHolder to its layout: bind looks up the required custom_text
 * view and casts it into customText, and unbind nulls that field again.
 */
package com.brisalia.wdty.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.ltest.R;

public class MainfgTopView_GridAdapter$ViewHolder$$ViewBinder<T extends com.brisalia.wdty.adapter.MainfgTopView_GridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when custom_text is missing from source.
    view = finder.findRequiredView(source, R.id.custom_text, "field 'customText'");
    target.customText = finder.castView(view, R.id.custom_text, "field 'customText'");
  }

  @Override public void unbind(T target) {
    target.customText = null;
  }
}
