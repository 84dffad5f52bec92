/*
 * Copies the EmptyLayout with id error_layout from the inflated layout into a Plat_KoubeiFragment,
 * failing in bind if it is missing or of another type, and clears the field on unbind.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.ui.empty.EmptyLayout;

public class Plat_KoubeiFragment$$ViewBinder<T extends Plat_KoubeiFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.error_layout, "field 'error_layout'");
        target.error_layout = finder.castView(view, R.id.error_layout, "field 'error_layout'");
    }

    @Override public void unbind(T target) {
        target.error_layout = null;
    }
}
