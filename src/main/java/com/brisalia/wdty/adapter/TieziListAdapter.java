/*
 * Binds PlatFormTieziData posts into rows that show the author name, reply count, subject, a
 * circular avatar and a formatted date. Views come from a ButterKnife ViewHolder stored in each
 * row's tag. One try block covers all binding, so a failing row is returned partly filled.
 */
package com.brisalia.wdty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.ltest.R;
import com.brisalia.wdty.model.PlatFormTieziData;
import com.brisalia.wdty.util.CircleTransformation;
import com.brisalia.wdty.util.DateUtils;

import java.util.List;

public class TieziListAdapter extends BaseAdapter {

    Context context;
    List<PlatFormTieziData> dataList;

    public TieziListAdapter(Context context, List<PlatFormTieziData> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows rather than throwing.
        if (dataList == null || dataList.size() == 0) {
            return 0;
        }
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        View convertView = view;
        ViewHolder holder;
        try {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_commun_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            PlatFormTieziData data = dataList.get(i);

            // The three text fields come straight from the post. The avatar that follows is
            // fetched from the site's avatar endpoint by author id at middle size and cropped by
            // CircleTransformation, with user_icon shown while loading and on failure.
            holder.communHeadname.setText(data.getAuthor());
            holder.communNum.setText(data.getReplies());
            holder.communText.setText(data.getSubject());
            //加载头像
            Glide.with(context).load("http://www.portal.example/uc_server/avatar.php?uid=" + data.getAuthor_id() + "&size=middle")
                    .transform(new CircleTransformation(context)).placeholder(R.drawable.user_icon).error(R.drawable.user_icon).into(holder.communHeadimage);
            // The dateline goes through DateUtils.formatTimestampToDate, the same formatter
            // WendaListAdapter uses for its dates.
            holder.communTime.setText(DateUtils.formatTimestampToDate(data.getDateline()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills the fields in the constructor through
     * TieziListAdapter$ViewHolder$$ViewBinder, so the layout must contain all five ids.
     */
    class ViewHolder {

        @Bind(R.id.commun_headimage)
        ImageView communHeadimage;
        @Bind(R.id.commun_headname)
        TextView communHeadname;
        @Bind(R.id.commun_num)
        TextView communNum;
        @Bind(R.id.commun_text)
        TextView communText;
        @Bind(R.id.commun_time)
        TextView communTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
