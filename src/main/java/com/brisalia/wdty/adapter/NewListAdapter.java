/*
 * Binds NewsConsultData entries into news rows, skipping the first difference entries so that row
 * 0 shows dataList item difference. With difference 0, username decides the layout: news items
 * show a picture, and other rows show an author name and the user's avatar. With any other
 * difference, every row takes the picture path. Rows whose author equals 广告 show the spread label
 * and load pic as given. Each row also gets the title and a time string, and a failure while
 * binding leaves the row partly filled but still returned.
 */
package com.brisalia.wdty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ltest.R;
import com.brisalia.wdty.model.NewsConsultData;
import com.brisalia.wdty.util.DateUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NewListAdapter extends BaseAdapter {

    Context context;
    List<NewsConsultData> dataList;
    /**
     * Count of leading dataList items that are not shown.
     */
    int difference;

    public NewListAdapter(Context context, List<NewsConsultData> dataList,int difference) {
        this.context = context;
        this.dataList = dataList;
        this.difference=difference;
    }

    @Override
    public int getCount() {
        if (dataList == null || dataList.size() == 0) {
            return 0;
        }

        // For example, 10 items with difference 3 give 7 rows.
        return dataList.size() - difference;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; row data is read only inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ConsultViewHolder holder = null;
        try {
            if (view == null) {
                view = View.inflate(context, R.layout.item_consult_detail, null);
                holder = new ConsultViewHolder();

                holder.icon = (ImageView) view.findViewById(R.id.iv_consult_icon);
                holder.title = (TextView) view.findViewById(R.id.tv_consult_title);
                holder.desc = (TextView) view.findViewById(R.id.tv_consult_desc);
                holder.author = (TextView) view.findViewById(R.id.tv_consult_author);
                holder.spread = (TextView) view.findViewById(R.id.tv_consult_spread);
                holder.topView=view.findViewById(R.id.top_view);
                view.setTag(holder);
            } else {
               holder = (ConsultViewHolder) view.getTag();
            }

            NewsConsultData data = dataList.get(difference + position);
            if(difference==0){
                // Only the very first row of an unshifted list shows the top spacer.
                if(position==0){
                    holder.topView.setVisibility(View.VISIBLE);
                }else{
                    holder.topView.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(data.getUsername()) && data.getUsername().equals("新闻")) {
                    if(StringUtils.isNotEmpty(data.getAuthor()) && data.getAuthor().equals("广告")){
                        // News ads load pic as given and show the spread label.
                        Glide.with(context).load(data.getPic()).placeholder(R.drawable.default_img).into(holder.icon);
                        holder.spread.setVisibility(View.VISIBLE);
                    }else{
                        holder.spread.setVisibility(View.GONE);
                        // A picture value that already contains http loads as given; any other
                        // value is treated as a path under the site's attachment folder.
                        if (data.getPic().contains("http")) {
                            Glide.with(context).load(data.getPic()).placeholder(R.drawable.default_img).into(holder.icon);
                        } else {
                            Glide.with(context).load("http://www.portal.example/data/attachment/" + data.getPic()).placeholder(R.drawable.default_img).into(holder.icon);
                        }
                    }

                } else {
                    // The author text falls back from username to author, and then to an empty
                    // string.
                    if (data.getUsername() != null) {
                        holder.author.setText(data.getUsername());
                    } else {
                        if (data.getAuthor() != null) {
                            holder.author.setText(data.getAuthor());
                        } else {
                            holder.author.setText("");
                        }
                    }
                    if(StringUtils.isNotEmpty(data.getAuthor()) && data.getAuthor().equals("广告")){
                        // Ad rows clear the author text that was set just above.
                        holder.author.setText("");
                        Glide.with(context).load(data.getPic()).placeholder(R.drawable.default_img).into(holder.icon);
                        holder.spread.setVisibility(View.VISIBLE);
                    }else{
                        // Non-ad rows hide the spread label and load upic: values that contain
                        // http are used as is, others get the site root prefixed, with user_icon
                        // as the placeholder.
                        holder.spread.setVisibility(View.GONE);
                        //加载头像
                        if (data.getUpic().contains("http")) {
                            Glide.with(context).load(data.getUpic()).placeholder(R.drawable.user_icon).into(holder.icon);
                        } else {
                            Glide.with(context).load("http://www.portal.example/" + data.getUpic()).placeholder(R.drawable.user_icon).into(holder.icon);
                        }
                    }
                }
            }else{
                // With a nonzero difference, only the icon and the spread label are set here;
                // topView and author are not touched.
                if(StringUtils.isNotEmpty(data.getAuthor()) && data.getAuthor().equals("广告")){
                    Glide.with(context).load(data.getPic()).placeholder(R.drawable.default_img).into(holder.icon);
                    holder.spread.setVisibility(View.VISIBLE);
                }else{
                    holder.spread.setVisibility(View.GONE);
                    if (data.getPic().contains("http")) {
                        Glide.with(context).load(data.getPic()).placeholder(R.drawable.default_img).into(holder.icon);
                    } else {
                        Glide.with(context).load("http://www.portal.example/data/attachment/" + data.getPic()).placeholder(R.drawable.default_img).into(holder.icon);
                    }
                }
            }

            holder.title.setText(data.getTitle());

            String time="";
            try {
                // Without createtime, DateUtils formats the dateline to minute precision.
                if (StringUtils.isEmpty(data.getCreatetime())) {
                    time = DateUtils.formatTimestampToMinute(data.getDateline());
                } else {
                    // Drops the seconds by cutting at the last colon, so 12:30:45 becomes 12:30.
                    // With no colon, substring(0, -1) throws, the catch runs and time stays empty.
                    int lastIndex = data.getCreatetime().lastIndexOf(":");
                     time= data.getCreatetime().substring(0, lastIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.desc.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view is returned even after a caught exception, and may be only partly bound.
        return view;
    }

    private class ConsultViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView desc;
        private TextView author;
        private TextView spread;
        private View topView;
    }
}
