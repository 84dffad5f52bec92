/*
 * Binds one PlatformWomData comment into a list row: the avatar image, the commenter name, the
 * formatted date and the comment text. Glide fetches the avatar from a URL built from the
 * comment's uid and draws it as a circle.
 */
package com.brisalia.wdty.ui.fragment;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ltest.R;
import com.brisalia.wdty.base.adapter.ViewHolder;
import com.brisalia.wdty.base.adapter.recyclerview.CommonAdapter;
import com.brisalia.wdty.model.PlatformWomData;
import com.brisalia.wdty.util.CircleTransformation;
import com.brisalia.wdty.util.DateUtils;

import java.util.List;

/**
 * 评论列表的适配器
 */
class PlatformWomAdapter extends CommonAdapter<PlatformWomData> {
    final Plat_KoubeiFragment fragment;

    PlatformWomAdapter(Plat_KoubeiFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, PlatformWomData platformWomData) {
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_date = holder.getView(R.id.tv_date);

        // Only the uid varies in the URL, so rows with the same uid request the same image.
        String imageUrl = "http://www.lending-portal.example/uc_server/avatar.php?uid=" + platformWomData.getUid() + "&size=middle";
        // Glide is tied to the fragment's app context; the user icon shows while the image loads,
        // and the launcher icon shows if the load fails.
        Glide.with(fragment.app)
                .load(imageUrl)
                .transform(new CircleTransformation(fragment.app))
                .placeholder(R.drawable.user_icon)
                .error(R.mipmap.ic_launcher)
                .into(iv_icon);
        tv_name.setText(platformWomData.getUname());
        // create_time is passed to DateUtils as a timestamp and shown in its formatted form.
        tv_date.setText(DateUtils.formatTimestampToDate(platformWomData.getCreate_time()));
        tv_content.setText(platformWomData.getContent());
    }
}
