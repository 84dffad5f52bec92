/*
 * Fills MainActivity's view fields from the inflated layout and clears them again. bind looks up
 * each id with findRequiredView, casts the view to the field's declared type with castView, and
 * assigns it; the quoted "field '...'" text is what ButterKnife reports when an id is missing or
 * the view has the wrong type. unbind sets the same thirteen fields to null. bind must run after
 * setContentView, as MainActivity.initParams arranges, or no view can be found.
 */
package com.brisalia.wdty.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.widget.MyFragmentTabHost;

/**
 * ButterKnife.bind(this) reaches this class through the $$ViewBinder name suffix; bounding T by
 * MainActivity lets it write that activity's non-private fields directly.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // android.R.id.tabhost is the platform id, so the layout's tab host must carry that id rather
    // than an app-defined one.
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
    target.mTabHost = finder.<MyFragmentTabHost>castView(view, android.R.id.tabhost, "field 'mTabHost'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.<DrawerLayout>castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.infor_right_layout, "field 'infor_right_layout'");
    // infor_right_layout is declared as a plain View, so it is assigned without castView.
    target.infor_right_layout = view;
    view = finder.findRequiredView(source, R.id.infor_right_layout_option, "field 'infor_right_layout_option'");
    target.infor_right_layout_option = finder.<ListView>castView(view, R.id.infor_right_layout_option, "field 'infor_right_layout_option'");
    view = finder.findRequiredView(source, R.id.infor_right_option_layout, "field 'infor_right_option_layout'");
    target.infor_right_option_layout = finder.<LinearLayout>castView(view, R.id.infor_right_option_layout, "field 'infor_right_option_layout'");
    view = finder.findRequiredView(source, R.id.infor_right_layout_listview, "field 'infor_right_layout_listview'");
    target.infor_right_layout_listview = finder.<ListView>castView(view, R.id.infor_right_layout_listview, "field 'infor_right_layout_listview'");
    view = finder.findRequiredView(source, R.id.infor_right_layout__ok, "field 'infor_right_layout__ok'");
    target.infor_right_layout__ok = finder.<TextView>castView(view, R.id.infor_right_layout__ok, "field 'infor_right_layout__ok'");
    view = finder.findRequiredView(source, R.id.infor_right_layout_back, "field 'infor_right_layout_back'");
    target.infor_right_layout_back = finder.<TextView>castView(view, R.id.infor_right_layout_back, "field 'infor_right_layout_back'");
    view = finder.findRequiredView(source, R.id.infor_right_layout_clear_option, "field 'infor_right_layout_clear_option'");
    target.infor_right_layout_clear_option = finder.<TextView>castView(view, R.id.infor_right_layout_clear_option, "field 'infor_right_layout_clear_option'");
    view = finder.findRequiredView(source, R.id.infomation_error_layout, "field 'infomation_error_layout'");
    // EmptyLayout is an app class; castView fails with the field description if the view at this
    // id is of another type.
    target.infomation_error_layout = finder.<EmptyLayout>castView(view, R.id.infomation_error_layout, "field 'infomation_error_layout'");
    view = finder.findRequiredView(source, R.id.navigation_ok, "field 'navigation_ok'");
    target.navigation_ok = finder.<TextView>castView(view, R.id.navigation_ok, "field 'navigation_ok'");
    view = finder.findRequiredView(source, R.id.navigation_name, "field 'navigation_name'");
    target.navigation_name = finder.<TextView>castView(view, R.id.navigation_name, "field 'navigation_name'");
    view = finder.findRequiredView(source, R.id.navigation_back, "field 'navigation_back'");
    target.navigation_back = finder.<TextView>castView(view, R.id.navigation_back, "field 'navigation_back'");
  }

  @Override public void unbind(T target) {
    // Nulls exactly the fields that bind assigned, releasing the activity's references to the
    // views.
    target.mTabHost = null;
    target.mDrawerLayout = null;
    target.infor_right_layout = null;
    target.infor_right_layout_option = null;
    target.infor_right_option_layout = null;
    target.infor_right_layout_listview = null;
    target.infor_right_layout__ok = null;
    target.infor_right_layout_back = null;
    target.infor_right_layout_clear_option = null;
    target.infomation_error_layout = null;
    target.navigation_ok = null;
    target.navigation_name = null;
    target.navigation_back = null;
  }
}
