/*
 * Binds the title text and the right-hand image of CommunityMoreActivity. bind assigns both fields
 * from the source by id, and unbind clears them.
 */
package com.brisalia.wdty.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.ltest.R;

public class CommunityMoreActivity$$ViewBinder<T extends CommunityMoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_ima_right, "field 'toolbar_ima_right'");
        target.toolbar_ima_right = finder.castView(view, R.id.toolbar_ima_right, "field 'toolbar_ima_right'");
    }

    /**
     * After unbind the activity must not touch either field, because both are null.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.toolbar_ima_right = null;
    }
}
