/*
 * Looks up each settings-screen view by its resource id through the ButterKnife Finder, casts it
 * to the type of the matching activity field and stores it there; unbind later clears those same
 * ten fields. findRequiredView fails when an id is missing from the inflated layout, so bind works
 * only on a layout that holds every id listed here.
 */
package com.brisalia.wdty.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.ltest.R;

public class PersonalSettingActivity$$ViewBinder<T extends PersonalSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs one find-then-cast pair per field; the quoted text names the target field and is used
   * only to describe a failed lookup or cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_text_right, "field 'toolbar_text_right'");
    target.toolbar_text_right = finder.castView(view, R.id.toolbar_text_right, "field 'toolbar_text_right'");
    view = finder.findRequiredView(source, R.id.rela_setting_share, "field 'rela_setting_share'");
    target.rela_setting_share = finder.castView(view, R.id.rela_setting_share, "field 'rela_setting_share'");
    view = finder.findRequiredView(source, R.id.rela_setting_market, "field 'rela_setting_market'");
    target.rela_setting_market = finder.castView(view, R.id.rela_setting_market, "field 'rela_setting_market'");
    view = finder.findRequiredView(source, R.id.rela_setting_feedback, "field 'rela_setting_feedback'");
    target.rela_setting_feedback = finder.castView(view, R.id.rela_setting_feedback, "field 'rela_setting_feedback'");
    view = finder.findRequiredView(source, R.id.rela_setting_about, "field 'rela_setting_about'");
    target.rela_setting_about = finder.castView(view, R.id.rela_setting_about, "field 'rela_setting_about'");
    view = finder.findRequiredView(source, R.id.rela_setting_exit, "field 'rela_setting_exit'");
    target.rela_setting_exit = finder.castView(view, R.id.rela_setting_exit, "field 'rela_setting_exit'");
    view = finder.findRequiredView(source, R.id.rela_setting_update, "field 'rela_setting_update'");
    target.rela_setting_update = finder.castView(view, R.id.rela_setting_update, "field 'rela_setting_update'");
    // Unlike the other rows, this field is declared as a RelativeLayout, so castView gives back
    // that type here; the layout view with this id must be one for the cast to succeed.
    view = finder.findRequiredView(source, R.id.rela_setting_cleancache, "field 'rela_setting_cleancache'");
    target.rela_setting_cleancache = finder.castView(view, R.id.rela_setting_cleancache, "field 'rela_setting_cleancache'");
    // The field name differs from the id (tv_cache_size to mTvCacheSize), so the description
    // quotes the field name rather than the id.
    view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'mTvCacheSize'");
    target.mTvCacheSize = finder.castView(view, R.id.tv_cache_size, "field 'mTvCacheSize'");
  }

  /**
   * Sets every field assigned in bind back to null, dropping the activity's references to the
   * views; any handler that reads these fields after this call would see null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_text_right = null;
    target.rela_setting_share = null;
    target.rela_setting_market = null;
    target.rela_setting_feedback = null;
    target.rela_setting_about = null;
    target.rela_setting_exit = null;
    target.rela_setting_update = null;
    target.rela_setting_cleancache = null;
    target.mTvCacheSize = null;
  }
}
