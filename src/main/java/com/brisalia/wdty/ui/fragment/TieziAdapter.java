/*
 * Binds one PlatFormTieziData post into a list row: the author name, the reply count, the subject,
 * a circular avatar and the formatted post time. The avatar URL is built from the author id and
 * loaded through Glide with the fragment's app context. The same user icon is used both while the
 * image loads and when it fails.
 */
package com.brisalia.wdty.ui.fragment;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ltest.R;
import com.brisalia.wdty.base.adapter.ViewHolder;
import com.brisalia.wdty.base.adapter.recyclerview.CommonAdapter;
import com.brisalia.wdty.model.PlatFormTieziData;
import com.brisalia.wdty.util.CircleTransformation;
import com.brisalia.wdty.util.DateUtils;

import java.util.List;

/**
 * 帖子列表
 */
class TieziAdapter extends CommonAdapter<PlatFormTieziData> {
    final Plat_TieziFragment fragment;

    TieziAdapter(Plat_TieziFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, PlatFormTieziData platFormTieziData) {
        ImageView imageView = holder.getView(R.id.commun_headimage);
        TextView nameText = holder.getView(R.id.commun_headname);
        TextView numText = holder.getView(R.id.commun_num);
        TextView commenText = holder.getView(R.id.commun_text);
        TextView timeText = holder.getView(R.id.commun_time);
        nameText.setText(platFormTieziData.getAuthor());
        numText.setText(platFormTieziData.getReplies());
        commenText.setText(platFormTieziData.getSubject());
        // Only the author id varies in the URL, so posts by the same author share one avatar
        // request.
        String imageUrl = "http://www.lending-portal.example/uc_server/avatar.php?uid=" + platFormTieziData.getAuthor_id() + "&size=middle";
        Glide.with(fragment.app)
                .load(imageUrl)
                .transform(new CircleTransformation(fragment.app))
                .placeholder(R.drawable.user_icon)
                .error(R.drawable.user_icon)
                .into(imageView);
        // dateline is passed to DateUtils as a timestamp and shown in its formatted form.
        timeText.setText(DateUtils.formatTimestampToDate(platFormTieziData.getDateline()));
    }
}
