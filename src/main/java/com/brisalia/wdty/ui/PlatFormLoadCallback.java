/*
 * Fills PlatFormActivity from the reply to its platform detail request. For a "200" result, the
 * data JSON is parsed, the five-tab pager is rebuilt, and the header gets title, protection types,
 * rate, background, problem marker and icon. shareUrl, goPlatUrl and goPlatTitle are stored on the
 * activity. The content layout is shown at once and the error layout hidden a second later. A
 * network failure or any exception shows the network error and hides the content, while a blank
 * reply or non-200 code leaves the screen unchanged.
 */
package com.brisalia.wdty.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.ltest.R;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.ui.fragment.Plat_KoubeiFragment;
import com.brisalia.wdty.ui.fragment.Plat_ShujuFragment;
import com.brisalia.wdty.ui.fragment.Plat_TieziFragment;
import com.brisalia.wdty.ui.fragment.Plat_WendaFragment;
import com.brisalia.wdty.ui.fragment.Plat_ZiliaoFragment;
import com.brisalia.wdty.util.GetResultParser;
import com.brisalia.wdty.util.StringUtil;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

class PlatFormLoadCallback extends HttpCallback {

    final PlatFormActivity platformActivity;


    PlatFormLoadCallback(PlatFormActivity platformActivity) {
        this.platformActivity = platformActivity;
    }


    @Override
    public void onFailure(Exception exception) {
        // The content is hidden so only the error layout is visible.
        platformActivity.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        platformActivity.rl_plat_layout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(String t) {
        try {
            if (StringUtils.isNotBlank(t)) {
                // Only the code and data of the parsed result are used; data is parsed again as a
                // JSON object below.
                GetResult result = GetResultParser.parseGetResult(t);
                if ("200".equals(result.getCode())) {

                    String data = result.getData();
                    JSONObject jsonObject = JSON.parseObject(data);


                    platformActivity.shareUrl = jsonObject.getString("h5url");
                    Bundle bundle = new Bundle();
                    // The same raw data string is passed to the Plat_ZiliaoFragment and
                    // Plat_KoubeiFragment tabs; the other three tabs get no arguments.
                    bundle.putString("data", data);
                    // Cleared first so that a repeated load yields exactly five tabs instead of
                    // ten.
                    platformActivity.pagerItems.clear();
                    // 资料
                    platformActivity.pagerItems.add(FragmentPagerItem.of("资料", Plat_ZiliaoFragment.class, bundle));
                    // 数据
                    platformActivity.pagerItems.add(FragmentPagerItem.of("数据", Plat_ShujuFragment.class));
                    // 口碑
                    platformActivity.pagerItems.add(FragmentPagerItem.of("口碑", Plat_KoubeiFragment.class, bundle));
                    // 帖子
                    platformActivity.pagerItems.add(FragmentPagerItem.of("帖子", Plat_TieziFragment.class));
                    // 问答
                    platformActivity.pagerItems.add(FragmentPagerItem.of("问答", Plat_WendaFragment.class));

                    // Both the pager adapter and the tab strip are notified so that the pages and
                    // the tab titles reflect the new list.
                    platformActivity.pagerAdapter.notifyDataSetChanged();
                    platformActivity.tabStrip.notifyDataSetChanged();

                    // A status of "Koubei" opens on index 2, the third tab added above.
                    if ("Koubei".equals(platformActivity.status)) {
                        platformActivity.viewPager.setCurrentItem(2);
                    }

                    platformActivity.goPlatUrl = jsonObject.getString("url");
                    platformActivity.goPlatTitle = jsonObject.getString("name");
                    platformActivity.tv_header_title.setText(platformActivity.goPlatTitle);

                    // 保障类型
                    List<Integer> protection = new ArrayList<Integer>();
                    // A missing or malformed support_mode is caught locally and leaves protection
                    // empty or partial, so the rest of the header still loads.
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("support_mode");
                        for (int i = 0; i < jsonArray.size(); i++) {
                            protection.add(jsonArray.getInteger(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Label table for support_mode codes, e.g. 20 maps to the bank label and 1 to
                    // "other".
                    Map<Integer, String> proMap = new HashMap<Integer, String>();
                    proMap.put(1, "其他");
                    proMap.put(10, "平台自有资金");
                    proMap.put(11, "平台风险准备金");
                    proMap.put(20, "银行");
                    proMap.put(21, "保险公司");
                    proMap.put(22, "小贷公司");
                    proMap.put(23, "融资性担保公司");
                    proMap.put(24, "非融资性担保公司");
                    String level = StringUtil.join(proMap, protection);
                    // An empty joined string shows the "none" text after the prefix rather than a
                    // bare prefix.
                    level = StringUtil.isEmpty(level) ? "保障类型:无" : "保障类型:" + level;
                    platformActivity.tv_header_com.setText(level);

                    // 利率范围
                    String rate = jsonObject.getString("interest_rate");
                    // A missing or empty rate shows "--" after the prefix.
                    platformActivity.tv_header_rate.setText(StringUtil.isEmpty(rate) ? "利率范围:--" : "利率范围:" + rate);


                    // 平台背景
                    JSONArray jsonArray = jsonObject.getJSONArray("background");
                    // Unlike support_mode, background has no try of its own, so a missing array
                    // reaches the outer catch and the whole screen shows the network error.
                    List<Integer> bg = new ArrayList<Integer>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        bg.add(jsonArray.getInteger(i));
                    }
                    Map<Integer, String> bgMap = new HashMap<Integer, String>();
                    bgMap.put(1, "银行背景");
                    bgMap.put(2, " 国资背景");
                    bgMap.put(3, "上市公司背景");
                    bgMap.put(4, "VC/PE背景");
                    bgMap.put(5, "协会");
                    String background = StringUtil.join(bgMap, bg);
                    // Only an exactly empty join hides the background line; otherwise the joined
                    // labels are shown.
                    if ("".equals(background)) {
                        platformActivity.tv_header_bg.setVisibility(View.GONE);
                    } else {
                        platformActivity.tv_header_bg.setVisibility(View.VISIBLE);
                        platformActivity.tv_header_bg.setText(background);
                    }


                    // 是否有问题
                    String isBlack = jsonObject.getString("is_black");
                    // is_black "1" hides the problem marker and "2" shows it; any other value
                    // leaves its current visibility.
                    if ("1".equals(isBlack)) {
                        platformActivity.tv_problen.setVisibility(View.GONE);
                    } else if ("2".equals(isBlack)) {
                        platformActivity.tv_problen.setVisibility(View.VISIBLE);
                    }

                    // The icon path from the reply is appended to a fixed host. The default holder
                    // drawable covers loading and errors, and a thumbnail at 10% size loads first.
                    Glide.with(platformActivity.mactivity)
                            .load("http://www.portal.example/" +
                                    jsonObject.getString("icon"))
                            .placeholder(R.drawable.holder_moren)
                            .error(R.drawable.holder_moren)
                            .crossFade()
                            .thumbnail(0.1f)
                            .into(platformActivity.header_platform_icon);

                    // The error layout is hidden after one second, while the content layout is
                    // made visible immediately below.
                    new Handler().postDelayed(new PlatFormContentRunnable(this), 1000);

                    platformActivity.rl_plat_layout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // When error_layout is null, neither view is changed after an exception.
            if (platformActivity.error_layout != null) {
                platformActivity.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
                platformActivity.rl_plat_layout.setVisibility(View.GONE);
            }
        }
    }
}
