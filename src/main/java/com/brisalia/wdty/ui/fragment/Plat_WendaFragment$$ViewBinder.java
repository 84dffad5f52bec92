/*
 * Binds and clears the single error_layout field of a Plat_WendaFragment. bind fails through
 * ButterKnife if that id is missing from source, and unbind sets the field back to null.
 */
package com.brisalia.wdty.ui.fragment;

import butterknife.ButterKnife;

import com.example.ltest.R;

@SuppressWarnings("ALL")
public class Plat_WendaFragment$$ViewBinder<T extends Plat_WendaFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.error_layout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'error_layout'"), R.id.error_layout, "field 'error_layout'");
    }

    @Override
    public void unbind(T target) {
        target.error_layout = null;
    }
}
