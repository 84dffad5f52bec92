/*
 * Fills one list row per platform map in the search list. Each row shows the name, a logo loaded
 * by Glide from a fixed host plus the logo path, the interest-rate text and a coloured review
 * count that opens the platform page. It also shows a flag when is_black is "2" and a good-rating
 * bar sized by the rate. Only number-format errors from good_rate are caught.
 */
package com.brisalia.wdty.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ltest.R;
import com.brisalia.wdty.base.adapter.ViewHolder;
import com.brisalia.wdty.base.adapter.common.CommonAdapter;
import com.brisalia.wdty.util.SpanBuilder;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

class PlatFormAdapter extends CommonAdapter<Map<String, String>> {

    /**
     * Supplies contentWidth, the pixel width a 100% rating bar would take.
     */
    final InformationSearchListActivity activity;

    PlatFormAdapter(InformationSearchListActivity parent, Context context, int layoutId, List<Map<String, String>> datas) {
        super(context, layoutId, datas);
        activity = parent;
    }

    @Override
    public void convert(ViewHolder holder, Map<String, String> arg) {
        ImageView platImg = holder.getView(R.id.plat_img);
        TextView platItemName = holder.getView(R.id.plat_item_name);
        TextView platItemInter = holder.getView(R.id.plat_item_rate);
        TextView platPinglunNum = holder.getView(R.id.plat_pinglun_num);
        TextView plat_item_black = holder.getView(R.id.plat_item_inter);
        TextView plat_koubei_left = holder.getView(R.id.plat_koubei_left);
        LinearLayout plat_koubei_lyt = holder.getView(R.id.plat_koubei_lyt);
        TextView plat_koubei_right = holder.getView(R.id.plat_koubei_right);
        try {
            platItemName.setText(arg.get("name"));
            // The same placeholder image is shown while the logo loads and again if the load
            // fails.
            Glide.with(mContext).load("http://www.lendinfo.example/" + arg.get("logo")).placeholder(R.drawable.holder_moren)
                    .error(R.drawable.holder_moren).into(platImg);
            platItemInter.setText("利率范围: " + arg.get("interest_rate"));
            SpanBuilder spanBuilder = new SpanBuilder("(");
            // Only the count is coloured, e.g. count "12" reads "(12人点评)" with just 12 in the
            // fixed colour.
            spanBuilder.appendSpan(arg.get("count"), new ForegroundColorSpan(Color.parseColor("#3987d5"))).append("人点评)");
            platPinglunNum.setText(spanBuilder);
            platPinglunNum.setOnClickListener(new PlatFormClickListener(this, arg));
            plat_item_black.setVisibility(arg.get("is_black").equals("2") ? View.VISIBLE : View.GONE);
            // The right label is hidden again on every bind because rows are reused and a previous
            // item may have shown it.
            plat_koubei_right.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(arg.get("good_rate"))) {
                // good_rate is a percentage. "85" gives rate 0.85 and shows 85% on the left bar.
                // "35" is below 40, so its text moves to the right label and the left bar stays
                // empty.
                double rate = Double.parseDouble(arg.get("good_rate")) / 100;
                plat_koubei_lyt.setVisibility(View.VISIBLE);
                if (rate * 100 >= 40) {
                    plat_koubei_left.setText("好评度:" + Math.round(rate * 100) + "%");
                    plat_koubei_right.setVisibility(View.GONE);
                } else {
                    plat_koubei_right.setVisibility(View.VISIBLE);
                    plat_koubei_right.setText("好评度:" + Math.round(rate * 100) + "%");
                    plat_koubei_left.setText("");
                }
                // Bar width scales the full width by the rate: contentWidth 600 and rate 0.35 give
                // 210 pixels.
                int barWidth = (int) (rate * activity.contentWidth);
                LinearLayout.LayoutParams rateParams = new LinearLayout.LayoutParams(barWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                plat_koubei_left.setLayoutParams(rateParams);
            } else {
                plat_koubei_lyt.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
