/*
 * Fills search result rows from string maps. Each row shows the platform name, a logo loaded with
 * Glide from a fixed prefix plus the "logo" path, an average rate line, a review count, a marker
 * shown when "is_black" is "2", and a rating area driven by "good_rate". Views are recycled
 * through a ButterKnife ViewHolder kept in the row's tag, so each visibility check sets both
 * outcomes and no state carries over from an earlier row. Taps on the rating area go to a
 * PlatFormClickListener given this adapter and the row's map.
 */
package com.brisalia.wdty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.ltest.R;
import com.brisalia.wdty.util.SpanBuilder;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class InfoMationSearchResultListAdapter extends BaseAdapter {

    Context mContext;
    private List<Map<String, String>> datalist;

    public InfoMationSearchResultListAdapter(Context mContext, List<Map<String, String>> data) {
        this.datalist = data;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return ((datalist == null || datalist.size() == 0) ? 0 : datalist.size());
    }

    @Override
    public Object getItem(int position) {
        return datalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        InfoMationSearchResultListAdapter.ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_information_search_result_list, null);
            holder = new InfoMationSearchResultListAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (InfoMationSearchResultListAdapter.ViewHolder) view.getTag();
        }
        Map<String, String> map = datalist.get(position);
        holder.platItemName.setText(map.get("name"));
        // The placeholder image shows while the logo loads and replaces it if loading fails.
        Glide.with(mContext).load("http://www.lendingportal.example/" + map.get("logo"))
                .placeholder(R.drawable.holder_moren)
                .error(R.drawable.holder_moren)
                .into(holder.platImg);
        holder.platItemRate.setText("平均收益: " + map.get("interest_rate"));

        // The count is wrapped before it is handed to SpanBuilder. For example, a count of 12
        // becomes "(12人评价)".
        SpanBuilder sb = new SpanBuilder("(" + map.get("count") + "人评价)");

        holder.platPinglunNum.setText(sb);
        // A new listener is attached on every bind, replacing the one left from the row's previous
        // item.
        holder.plat_koubei_lyt.setOnClickListener(new PlatFormClickListener(this, map));
        if (map.get("is_black").equals("2")) {
            holder.plat_item_inter.setVisibility(View.VISIBLE);
        } else {
            holder.plat_item_inter.setVisibility(View.GONE);
        }
        // The right label is hidden first so a recycled row starts without it; only the low-rating
        // branch shows it again.
        holder.plat_koubei_right.setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(map.get("good_rate"))) {
            holder.plat_koubei_lyt.setVisibility(View.VISIBLE);
            // good_rate is a percentage: "45" gives 0.45, which takes the left-label path and
            // prints 好评度:45%. A value that is not a number throws NumberFormatException out of
            // getView.
            double rate = Double.parseDouble(map.get("good_rate")) / 100;
            // Only a positive rate registers a LeftWidthLayoutListener, given the holder and the
            // rate, on the rating area's view tree observer.
            if(rate > 0){
                holder.plat_koubei_lyt.getViewTreeObserver().addOnGlobalLayoutListener(new LeftWidthLayoutListener(this, holder, rate));
            }
            // At 0.3 and above, the rating text goes in the left label. Below that, the left label
            // is blanked and the right one shows the text; for example, 0.2 shows 好评度:20% on the
            // right.
            if (rate >= 0.3) {
                holder.plat_koubei_left.setText("好评度:" + Math.round(rate * 100) + "%");
                holder.plat_koubei_right.setVisibility(View.GONE);
            } else {
                holder.plat_koubei_right.setVisibility(View.VISIBLE);
                holder.plat_koubei_right.setText("好评度:" + Math.round(rate * 100) + "%");
                holder.plat_koubei_left.setText("");
            }
        } else {
            holder.plat_koubei_lyt.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * The fields are filled by the ViewBinder when the constructor calls ButterKnife.bind, so the
     * row layout must contain every bound id.
     */
    class ViewHolder {
        @Bind(R.id.plat_img)
        ImageView platImg;
        @Bind(R.id.plat_item_name)
        TextView platItemName;
        @Bind(R.id.plat_item_rate)
        TextView platItemRate;
        @Bind(R.id.plat_pinglun_num)
        TextView platPinglunNum;
        @Bind(R.id.plat_item_inter)
        TextView plat_item_inter;
        @Bind(R.id.plat_koubei_left)
        TextView plat_koubei_left;
        @Bind(R.id.plat_koubei_right)
        TextView plat_koubei_right;
        @Bind(R.id.plat_koubei_lyt)
        LinearLayout plat_koubei_lyt;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
