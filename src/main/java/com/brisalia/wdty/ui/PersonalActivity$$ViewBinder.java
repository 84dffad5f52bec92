/*
 * Connects PersonalActivity's view fields to the views in its layout, and releases them again.
 * bind looks up each id under source with findRequiredView, which fails with an error naming the
 * quoted field when that view is absent. It then casts the view to the field's type through
 * castView and stores it on the target. unbind sets the same eleven fields back to null.
 */
package com.brisalia.wdty.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.ltest.R;

public class PersonalActivity$$ViewBinder<T extends com.brisalia.wdty.ui.PersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup reuses the one local view variable; the quoted text serves only in the error
    // message of a failed find or cast.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_text_right, "field 'toolbar_text_right'");
    target.toolbar_text_right = finder.castView(view, R.id.toolbar_text_right, "field 'toolbar_text_right'");
    view = finder.findRequiredView(source, R.id.tv_personal_name, "field 'tv_personal_name'");
    target.tv_personal_name = finder.castView(view, R.id.tv_personal_name, "field 'tv_personal_name'");
    view = finder.findRequiredView(source, R.id.tv_personal_sex, "field 'tv_personal_sex'");
    target.tv_personal_sex = finder.castView(view, R.id.tv_personal_sex, "field 'tv_personal_sex'");
    view = finder.findRequiredView(source, R.id.tv_personal_place, "field 'tv_personal_place'");
    target.tv_personal_place = finder.castView(view, R.id.tv_personal_place, "field 'tv_personal_place'");
    view = finder.findRequiredView(source, R.id.tv_person_brief, "field 'tv_person_brief'");
    target.tv_person_brief = finder.castView(view, R.id.tv_person_brief, "field 'tv_person_brief'");
    view = finder.findRequiredView(source, R.id.personinfo_img, "field 'personinfo_img'");
    target.personinfo_img = finder.castView(view, R.id.personinfo_img, "field 'personinfo_img'");
    view = finder.findRequiredView(source, R.id.rl_person_sex, "field 'rl_person_sex'");
    target.rl_person_sex = finder.castView(view, R.id.rl_person_sex, "field 'rl_person_sex'");
    view = finder.findRequiredView(source, R.id.rl_person_place, "field 'rl_person_place'");
    target.rl_person_place = finder.castView(view, R.id.rl_person_place, "field 'rl_person_place'");
    view = finder.findRequiredView(source, R.id.rl_personinfo_introduction, "field 'rl_personinfo_introduction'");
    target.rl_personinfo_introduction = finder.castView(view, R.id.rl_personinfo_introduction, "field 'rl_personinfo_introduction'");
    // No castView here, because the target field is a plain View, so the found view is stored
    // directly.
    view = finder.findRequiredView(source, R.id.personinfo_changephoto, "field 'personinfo_changephoto'");
    target.personinfo_changephoto = view;
  }

  /**
   * Clears every reference that bind set, so the target no longer holds the views after unbinding;
   * calling it before bind only writes nulls.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_text_right = null;
    target.tv_personal_name = null;
    target.tv_personal_sex = null;
    target.tv_personal_place = null;
    target.tv_person_brief = null;
    target.personinfo_img = null;
    target.rl_person_sex = null;
    target.rl_person_place = null;
    target.rl_personinfo_introduction = null;
    target.personinfo_changephoto = null;
  }
}
