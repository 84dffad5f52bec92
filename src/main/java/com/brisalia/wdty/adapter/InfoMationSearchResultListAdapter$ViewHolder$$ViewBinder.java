/*
 * Fills and clears the eight view fields of the search result row holder for ButterKnife. bind
 * finds each required id in the source view and casts it to the field's type; unbind sets the same
 * fields back to null. InfoMationSearchResultListAdapter.ViewHolder's constructor reaches bind
 * through ButterKnife.bind. The quoted field descriptions are used in the error raised when a
 * required view is absent.
 */
package com.brisalia.wdty.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.ltest.R;

public class InfoMationSearchResultListAdapter$ViewHolder$$ViewBinder<T extends InfoMationSearchResultListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the row layout must contain each of these ids.
    view = finder.findRequiredView(source, R.id.plat_img, "field 'platImg'");
    target.platImg = finder.castView(view, R.id.plat_img, "field 'platImg'");
    view = finder.findRequiredView(source, R.id.plat_item_name, "field 'platItemName'");
    target.platItemName = finder.castView(view, R.id.plat_item_name, "field 'platItemName'");
    view = finder.findRequiredView(source, R.id.plat_item_rate, "field 'platItemRate'");
    target.platItemRate = finder.castView(view, R.id.plat_item_rate, "field 'platItemRate'");
    view = finder.findRequiredView(source, R.id.plat_pinglun_num, "field 'platPinglunNum'");
    target.platPinglunNum = finder.castView(view, R.id.plat_pinglun_num, "field 'platPinglunNum'");
    view = finder.findRequiredView(source, R.id.plat_item_inter, "field 'plat_item_inter'");
    target.plat_item_inter = finder.castView(view, R.id.plat_item_inter, "field 'plat_item_inter'");
    view = finder.findRequiredView(source, R.id.plat_koubei_left, "field 'plat_koubei_left'");
    target.plat_koubei_left = finder.castView(view, R.id.plat_koubei_left, "field 'plat_koubei_left'");
    view = finder.findRequiredView(source, R.id.plat_koubei_lyt, "field 'plat_koubei_lyt'");
    target.plat_koubei_lyt = finder.castView(view, R.id.plat_koubei_lyt, "field 'plat_koubei_lyt'");
    view = finder.findRequiredView(source, R.id.plat_koubei_right, "field 'plat_koubei_right'");
    target.plat_koubei_right = finder.castView(view, R.id.plat_koubei_right, "field 'plat_koubei_right'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.platImg = null;
    target.platItemName = null;
    target.platItemRate = null;
    target.platPinglunNum = null;
    target.plat_item_inter = null;
    target.plat_koubei_left = null;
    target.plat_koubei_lyt = null;
    target.plat_koubei_right = null;
  }
}
