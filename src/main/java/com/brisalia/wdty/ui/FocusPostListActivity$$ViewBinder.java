/*
 * Binds five views of FocusPostListActivity: the list, the refresh layout, the error layout, the
 * title text and the whole toolbar container. bind finds each required id in the source and stores
 * the view in its field, and unbind nulls all five.
 */
package com.brisalia.wdty.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.ltest.R;
import com.brisalia.wdty.ui.empty.EmptyLayout;

public class FocusPostListActivity$$ViewBinder<T extends FocusPostListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The data_listview ids go into fields named column..., so the description strings carry
        // the field names, not the ids.
        view = finder.findRequiredView(source, R.id.data_listview_data, "field 'columnListviewData'");
        target.columnListviewData = finder.castView(view, R.id.data_listview_data, "field 'columnListviewData'");
        view = finder.findRequiredView(source, R.id.data_listview_refresh, "field 'columnListviewRefresh'");
        target.columnListviewRefresh = finder.castView(view, R.id.data_listview_refresh, "field 'columnListviewRefresh'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // castView is not used here because toolbarView is a plain View and needs no cast.
        view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarView'");
        target.toolbarView = view;
    }

    @Override public void unbind(T target) {
        target.columnListviewData = null;
        target.columnListviewRefresh = null;
        target.errorLayout = null;
        target.toolbar = null;
        target.toolbarView = null;
    }
}
