/*
 * Copies eleven views from an inflated PersonalFragment layout into the fragment's matching
 * fields, and clears them again on unbind. bind looks up each id with findRequiredView and narrows
 * it with castView to the field's declared type. The quoted field name is what the error message
 * reports if the view is absent or of the wrong type. unbind sets the same eleven fields back to
 * null, so the fragment stops pointing at views after it is unbound.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.ltest.R;

public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The single view variable is reused for every lookup, so each pair of lines must use the same
     * id for the cast to be checked against the view just found.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.personal_name, "field 'personal_name'");
        target.personal_name = finder.castView(view, R.id.personal_name, "field 'personal_name'");
        view = finder.findRequiredView(source, R.id.personal_motto, "field 'personal_motto'");
        target.personal_motto = finder.castView(view, R.id.personal_motto, "field 'personal_motto'");
        view = finder.findRequiredView(source, R.id.personal_imagelogo, "field 'personal_imagelogo'");
        target.personal_imagelogo = finder.castView(view, R.id.personal_imagelogo, "field 'personal_imagelogo'");
        view = finder.findRequiredView(source, R.id.personal_mypage, "field 'personal_mypage'");
        target.personal_mypage = finder.castView(view, R.id.personal_mypage, "field 'personal_mypage'");
        view = finder.findRequiredView(source, R.id.personal_collect, "field 'personal_collect'");
        target.personal_collect = finder.castView(view, R.id.personal_collect, "field 'personal_collect'");
        view = finder.findRequiredView(source, R.id.personal_setting, "field 'personal_setting'");
        target.personal_setting = finder.castView(view, R.id.personal_setting, "field 'personal_setting'");
        // The toolbar, toolbar_text_right and toolbar_ima_right ids are looked up in the same
        // source as the personal_ ids, so the fragment layout has to include the title bar views.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_text_right, "field 'toolbar_text_right'");
        target.toolbar_text_right = finder.castView(view, R.id.toolbar_text_right, "field 'toolbar_text_right'");
        view = finder.findRequiredView(source, R.id.personal_login, "field 'personal_login'");
        target.personal_login = finder.castView(view, R.id.personal_login, "field 'personal_login'");
        view = finder.findRequiredView(source, R.id.toolbar_ima_right, "field 'toolbar_ima_right'");
        target.toolbar_ima_right = finder.castView(view, R.id.toolbar_ima_right, "field 'toolbar_ima_right'");
        view = finder.findRequiredView(source, R.id.personal_unlogin, "field 'personal_unlogin'");
        target.personal_unlogin = finder.castView(view, R.id.personal_unlogin, "field 'personal_unlogin'");
    }

    /**
     * Nulls exactly the fields bind assigned, in the same order; a field added to bind needs a
     * matching line here.
     */
    @Override public void unbind(T target) {
        target.personal_name = null;
        target.personal_motto = null;
        target.personal_imagelogo = null;
        target.personal_mypage = null;
        target.personal_collect = null;
        target.personal_setting = null;
        target.toolbar = null;
        target.toolbar_text_right = null;
        target.personal_login = null;
        target.toolbar_ima_right = null;
        target.personal_unlogin = null;
    }
}
