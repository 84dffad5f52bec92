/*
 * Connects a Plat_ShujuFragment to the views it shows and later lets go of them. bind finds each
 * view by its id in source through the ButterKnife finder, casts it to the type of the matching
 * field and stores it on the target. unbind sets the same seventeen fields back to null. The ids
 * and fields here must match the @Bind annotations in the fragment one for one, because nothing
 * else in this file checks them.
 */
package com.brisalia.wdty.ui.fragment;

import butterknife.ButterKnife;

import com.example.ltest.R;

@SuppressWarnings("ALL")
public class Plat_ShujuFragment$$ViewBinder<T extends Plat_ShujuFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Rows come in groups of three TextViews followed by one ImageView, iv1 to iv4, in the
        // same order as the fragment's fields.
        target.tv_chengjiao = finder.castView(finder.findRequiredView(source, R.id.tv_chengjiao, "field 'tv_chengjiao'"), R.id.tv_chengjiao, "field 'tv_chengjiao'");
        target.tv_chengjiao_num = finder.castView(finder.findRequiredView(source, R.id.tv_chengjiao_num, "field 'tv_chengjiao_num'"), R.id.tv_chengjiao_num, "field 'tv_chengjiao_num'");
        target.tv_chengjiao_grade = finder.castView(finder.findRequiredView(source, R.id.tv_chengjiao_grade, "field 'tv_chengjiao_grade'"), R.id.tv_chengjiao_grade, "field 'tv_chengjiao_grade'");
        target.iv1 = finder.castView(finder.findRequiredView(source, R.id.iv1, "field 'iv1'"), R.id.iv1, "field 'iv1'");
        target.tv_zhll = finder.castView(finder.findRequiredView(source, R.id.tv_zhll, "field 'tv_zhll'"), R.id.tv_zhll, "field 'tv_zhll'");
        target.tv_zhll_num = finder.castView(finder.findRequiredView(source, R.id.tv_zhll_num, "field 'tv_zhll_num'"), R.id.tv_zhll_num, "field 'tv_zhll_num'");
        target.tv_zhll_grade = finder.castView(finder.findRequiredView(source, R.id.tv_zhll_grade, "field 'tv_zhll_grade'"), R.id.tv_zhll_grade, "field 'tv_zhll_grade'");
        target.iv2 = finder.castView(finder.findRequiredView(source, R.id.iv2, "field 'iv2'"), R.id.iv2, "field 'iv2'");
        target.tv_tznum = finder.castView(finder.findRequiredView(source, R.id.tv_tznum, "field 'tv_tznum'"), R.id.tv_tznum, "field 'tv_tznum'");
        target.tv_tznum_num = finder.castView(finder.findRequiredView(source, R.id.tv_tznum_num, "field 'tv_tznum_num'"), R.id.tv_tznum_num, "field 'tv_tznum_num'");
        target.tv_tznum_grade = finder.castView(finder.findRequiredView(source, R.id.tv_tznum_grade, "field 'tv_tznum_grade'"), R.id.tv_tznum_grade, "field 'tv_tznum_grade'");
        target.iv3 = finder.castView(finder.findRequiredView(source, R.id.iv3, "field 'iv3'"), R.id.iv3, "field 'iv3'");
        target.tv_jknum = finder.castView(finder.findRequiredView(source, R.id.tv_jknum, "field 'tv_jknum'"), R.id.tv_jknum, "field 'tv_jknum'");
        target.tv_jknum_num = finder.castView(finder.findRequiredView(source, R.id.tv_jknum_num, "field 'tv_jknum_num'"), R.id.tv_jknum_num, "field 'tv_jknum_num'");
        target.tv_jknum_grade = finder.castView(finder.findRequiredView(source, R.id.tv_jknum_grade, "field 'tv_jknum_grade'"), R.id.tv_jknum_grade, "field 'tv_jknum_grade'");
        target.iv4 = finder.castView(finder.findRequiredView(source, R.id.iv4, "field 'iv4'"), R.id.iv4, "field 'iv4'");
        // The EmptyLayout is bound last; it is the loading and retry overlay that the fragment
        // sets up in initView.
        target.error_layout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'error_layout'"), R.id.error_layout, "field 'error_layout'");
    }

    @Override
    public void unbind(T target) {
        target.tv_chengjiao = null;
        target.tv_chengjiao_num = null;
        target.tv_chengjiao_grade = null;
        target.iv1 = null;
        target.tv_zhll = null;
        target.tv_zhll_num = null;
        target.tv_zhll_grade = null;
        target.iv2 = null;
        target.tv_tznum = null;
        target.tv_tznum_num = null;
        target.tv_tznum_grade = null;
        target.iv3 = null;
        target.tv_jknum = null;
        target.tv_jknum_num = null;
        target.tv_jknum_grade = null;
        target.iv4 = null;
        target.error_layout = null;
    }
}
