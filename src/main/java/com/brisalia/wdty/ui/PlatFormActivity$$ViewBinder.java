/*
 * Looks up each platform-profile view by its resource id through the ButterKnife Finder, casts it
 * to the type of the matching PlatFormActivity field and stores it there; unbind clears the same
 * twelve fields. Since findRequiredView fails when an id is absent, the inflated layout must
 * contain every id listed, including the error layout and the content container.
 */
package com.brisalia.wdty.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.ui.empty.EmptyLayout;

public class PlatFormActivity$$ViewBinder<T extends PlatFormActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field gets one find-then-cast pair; the quoted text names the field and serves only to
   * describe a failed lookup or cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_shangyiji, "field 'rl_shangyiji'");
    target.rl_shangyiji = finder.castView(view, R.id.rl_shangyiji, "field 'rl_shangyiji'");
    view = finder.findRequiredView(source, R.id.rl_pinglun, "field 'rl_pinglun'");
    target.rl_pinglun = finder.castView(view, R.id.rl_pinglun, "field 'rl_pinglun'");
    view = finder.findRequiredView(source, R.id.rl_fenxiang, "field 'rl_fenxiang'");
    target.rl_fenxiang = finder.castView(view, R.id.rl_fenxiang, "field 'rl_fenxiang'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tv_header_title'");
    target.tv_header_title = finder.castView(view, R.id.tv_header_title, "field 'tv_header_title'");
    view = finder.findRequiredView(source, R.id.tv_header_com, "field 'tv_header_com'");
    target.tv_header_com = finder.castView(view, R.id.tv_header_com, "field 'tv_header_com'");
    view = finder.findRequiredView(source, R.id.tv_header_rate, "field 'tv_header_rate'");
    target.tv_header_rate = finder.castView(view, R.id.tv_header_rate, "field 'tv_header_rate'");
    // Despite its bg suffix, this field is declared as a TextView, so the view with this id must
    // be one for the cast to pass.
    view = finder.findRequiredView(source, R.id.tv_header_bg, "field 'tv_header_bg'");
    target.tv_header_bg = finder.castView(view, R.id.tv_header_bg, "field 'tv_header_bg'");
    // The one ImageView among these fields; the cast fails unless the layout view with this id is
    // an ImageView.
    view = finder.findRequiredView(source, R.id.header_platform_icon, "field 'header_platform_icon'");
    target.header_platform_icon = finder.castView(view, R.id.header_platform_icon, "field 'header_platform_icon'");
    view = finder.findRequiredView(source, R.id.tv_header_goplat, "field 'tv_header_goplat'");
    target.tv_header_goplat = finder.castView(view, R.id.tv_header_goplat, "field 'tv_header_goplat'");
    view = finder.findRequiredView(source, R.id.tv_problen, "field 'tv_problen'");
    target.tv_problen = finder.castView(view, R.id.tv_problen, "field 'tv_problen'");
    // Cast to the app's EmptyLayout, which PlatFormActivity uses to show the loading and error
    // states.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'error_layout'");
    target.error_layout = finder.castView(view, R.id.error_layout, "field 'error_layout'");
    view = finder.findRequiredView(source, R.id.rl_plat_layout, "field 'rl_plat_layout'");
    target.rl_plat_layout = finder.castView(view, R.id.rl_plat_layout, "field 'rl_plat_layout'");
  }

  /**
   * Nulls every field set in bind, so the activity no longer holds its views; handlers reading
   * them after this would see null.
   */
  @Override public void unbind(T target) {
    target.rl_shangyiji = null;
    target.rl_pinglun = null;
    target.rl_fenxiang = null;
    target.tv_header_title = null;
    target.tv_header_com = null;
    target.tv_header_rate = null;
    target.tv_header_bg = null;
    target.header_platform_icon = null;
    target.tv_header_goplat = null;
    target.tv_problen = null;
    target.error_layout = null;
    target.rl_plat_layout = null;
  }
}
