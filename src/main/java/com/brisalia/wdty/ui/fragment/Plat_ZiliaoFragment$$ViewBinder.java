/*
 * Binds the views of Plat_ZiliaoFragment's layout to its annotated fields and clears them again.
 * bind finds each resource id in source through the finder and casts the view to the declared type
 * of the matching field. So the same path yields TextViews, the WebView for tv_jianjie_infor and
 * the EmptyLayout for error_layout. unbind sets every field back to null. ButterKnife locates this
 * class by the fragment's class name plus the $$ViewBinder suffix.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.ltest.R;

/**
 * T may be any subclass of the fragment; the fields it assigns are package-private there and must
 * stay non-private for these assignments to compile.
 */
public class Plat_ZiliaoFragment$$ViewBinder<T extends Plat_ZiliaoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // layout, so every id here must exist in that layout; castView reports a view of the wrong
    // type the same way.
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tv_company_name'");
    target.tv_company_name = finder.castView(view, R.id.tv_company_name, "field 'tv_company_name'");
    view = finder.findRequiredView(source, R.id.tv_represent, "field 'tv_represent'");
    target.tv_represent = finder.castView(view, R.id.tv_represent, "field 'tv_represent'");
    view = finder.findRequiredView(source, R.id.tv_district, "field 'tv_district'");
    target.tv_district = finder.castView(view, R.id.tv_district, "field 'tv_district'");
    view = finder.findRequiredView(source, R.id.tv_capital, "field 'tv_capital'");
    target.tv_capital = finder.castView(view, R.id.tv_capital, "field 'tv_capital'");
    view = finder.findRequiredView(source, R.id.tv_style, "field 'tv_style'");
    target.tv_style = finder.castView(view, R.id.tv_style, "field 'tv_style'");
    view = finder.findRequiredView(source, R.id.tv_range, "field 'tv_range'");
    target.tv_range = finder.castView(view, R.id.tv_range, "field 'tv_range'");
    view = finder.findRequiredView(source, R.id.tv_scale, "field 'tv_scale'");
    target.tv_scale = finder.castView(view, R.id.tv_scale, "field 'tv_scale'");
    view = finder.findRequiredView(source, R.id.tv_Q, "field 'tv_Q'");
    target.tv_Q = finder.castView(view, R.id.tv_Q, "field 'tv_Q'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.tv_pla, "field 'tv_pla'");
    target.tv_pla = finder.castView(view, R.id.tv_pla, "field 'tv_pla'");
    view = finder.findRequiredView(source, R.id.tv_combg, "field 'tv_combg'");
    target.tv_combg = finder.castView(view, R.id.tv_combg, "field 'tv_combg'");
    view = finder.findRequiredView(source, R.id.tv_guanli_num, "field 'tv_guanli_num'");
    target.tv_guanli_num = finder.castView(view, R.id.tv_guanli_num, "field 'tv_guanli_num'");
    view = finder.findRequiredView(source, R.id.tv_vipyear_num, "field 'tv_vipyear_num'");
    target.tv_vipyear_num = finder.castView(view, R.id.tv_vipyear_num, "field 'tv_vipyear_num'");
    view = finder.findRequiredView(source, R.id.tv_vipcontent_infor, "field 'tv_vipcontent_infor'");
    target.tv_vipcontent_infor = finder.castView(view, R.id.tv_vipcontent_infor, "field 'tv_vipcontent_infor'");
    view = finder.findRequiredView(source, R.id.tv_czrule_infor, "field 'tv_czrule_infor'");
    target.tv_czrule_infor = finder.castView(view, R.id.tv_czrule_infor, "field 'tv_czrule_infor'");
    view = finder.findRequiredView(source, R.id.tv_txrule_infor, "field 'tv_txrule_infor'");
    target.tv_txrule_infor = finder.castView(view, R.id.tv_txrule_infor, "field 'tv_txrule_infor'");
    view = finder.findRequiredView(source, R.id.tv_jianjie_infor, "field 'tv_jianjie_infor'");
    target.tv_jianjie_infor = finder.castView(view, R.id.tv_jianjie_infor, "field 'tv_jianjie_infor'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'error_layout'");
    target.error_layout = finder.castView(view, R.id.error_layout, "field 'error_layout'");
  }

  /**
   * Nulling each field drops the view references once the views are gone; each field added to bind
   * needs a matching line here.
   */
  @Override public void unbind(final T target) {
    target.tv_company_name = null;
    target.tv_represent = null;
    target.tv_district = null;
    target.tv_capital = null;
    target.tv_style = null;
    target.tv_range = null;
    target.tv_scale = null;
    target.tv_Q = null;
    target.tv_tel = null;
    target.tv_pla = null;
    target.tv_combg = null;
    target.tv_guanli_num = null;
    target.tv_vipyear_num = null;
    target.tv_vipcontent_infor = null;
    target.tv_czrule_infor = null;
    target.tv_txrule_infor = null;
    target.tv_jianjie_infor = null;
    target.error_layout = null;
  }
}
