/*
 * Binds MainfgTopViewAdapter.ViewHolder's group name label and its NoScrollGridView from their
 * required ids when the holder is built, and sets both back to null on unbind. A missing id raises
 * an error naming the field.
 */
package com.brisalia.wdty.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.widget.NoScrollGridView;

public class MainfgTopViewAdapter$ViewHolder$$ViewBinder<T extends MainfgTopViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.custom_mian_name, "field 'customMianName'");
    target.customMianName = finder.castView(view, R.id.custom_mian_name, "field 'customMianName'");
    view = finder.findRequiredView(source, R.id.custom_mian_grid, "field 'customMianGrid'");
    target.customMianGrid = finder.castView(view, R.id.custom_mian_grid, "field 'customMianGrid'");
  }

  @Override public void unbind(T target) {
    target.customMianName = null;
    target.customMianGrid = null;
  }
}
