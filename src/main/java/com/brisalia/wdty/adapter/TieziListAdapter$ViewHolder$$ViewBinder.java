/*
 * Wires TieziListAdapter.ViewHolder to an item row: bind finds each of the five required views by
 * id and casts it into the matching field, and unbind nulls all five.
 */
package com.brisalia.wdty.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.ltest.R;

public class TieziListAdapter$ViewHolder$$ViewBinder<T extends com.brisalia.wdty.adapter.TieziListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is missing from source, and the string names the
    // field in that error, so a layout without any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.commun_headimage, "field 'communHeadimage'");
    target.communHeadimage = finder.castView(view, R.id.commun_headimage, "field 'communHeadimage'");
    view = finder.findRequiredView(source, R.id.commun_headname, "field 'communHeadname'");
    target.communHeadname = finder.castView(view, R.id.commun_headname, "field 'communHeadname'");
    view = finder.findRequiredView(source, R.id.commun_num, "field 'communNum'");
    target.communNum = finder.castView(view, R.id.commun_num, "field 'communNum'");
    view = finder.findRequiredView(source, R.id.commun_text, "field 'communText'");
    target.communText = finder.castView(view, R.id.commun_text, "field 'communText'");
    view = finder.findRequiredView(source, R.id.commun_time, "field 'communTime'");
    target.communTime = finder.castView(view, R.id.commun_time, "field 'communTime'");
  }

  @Override public void unbind(T target) {
    target.communHeadimage = null;
    target.communHeadname = null;
    target.communNum = null;
    target.communText = null;
    target.communTime = null;
  }
}
