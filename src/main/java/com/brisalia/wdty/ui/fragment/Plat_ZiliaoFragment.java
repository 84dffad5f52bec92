/*
 * Shows the basic profile of one platform from a JSON object that the host page passes in as the
 * "data" argument. initContentView sets the layout, wires the scroll view and reads the platform
 * id from the activity intent. initView then shows a loading state, hides the content and hands
 * the parsed object to showPlatformInfo. That method fills each field and finally swaps the
 * loading view for the content. Plat_ZiliaoFragment$$ViewBinder fills the annotated view fields.
 */
package com.brisalia.wdty.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.ltest.R;
import com.brisalia.wdty.base.BaseFragment;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 *
 * 平台详情 − 基本资料模块
 */
public class Plat_ZiliaoFragment extends BaseFragment {

    /**
     * Looked up by hand in initScrollView rather than bound, and kept hidden until
     * showPlatformInfo has filled every field.
     */
    private ScrollView scrollView;

    /**
     * Platform id taken from the intent extra "id".
     */
    String platformId;

    @Bind(R.id.tv_company_name)
     TextView tv_company_name;
    @Bind(R.id.tv_represent)
     TextView tv_represent;
    @Bind(R.id.tv_district)
     TextView tv_district;
    @Bind(R.id.tv_capital)
     TextView tv_capital;

    @Bind(R.id.tv_style)
     TextView tv_style;
    @Bind(R.id.tv_range)
     TextView tv_range;
    @Bind(R.id.tv_scale)
     TextView tv_scale;
    @Bind(R.id.tv_Q)
     TextView tv_Q;

    @Bind(R.id.tv_tel)
     TextView tv_tel;
    @Bind(R.id.tv_pla)
     TextView tv_pla;

    @Bind(R.id.tv_combg)
     TextView tv_combg;
    @Bind(R.id.tv_guanli_num)
     TextView tv_guanli_num;
    @Bind(R.id.tv_vipyear_num)
     TextView tv_vipyear_num;
    @Bind(R.id.tv_vipcontent_infor)
     TextView tv_vipcontent_infor;
    @Bind(R.id.tv_czrule_infor)
     TextView tv_czrule_infor;
    @Bind(R.id.tv_txrule_infor)
     TextView tv_txrule_infor;
    /**
     * A WebView despite its prefix, since the introduction is rendered as HTML.
     */
    @Bind(R.id.tv_jianjie_infor)
     WebView tv_jianjie_infor;


    @Bind(R.id.error_layout)
    EmptyLayout error_layout;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        initContentView(R.layout.fragment_ziliao_layout);
        // initScrollView looks the view up in rootView, so it follows the layout call.
        initScrollView();
        platformId = getHostActivity().getIntent().getStringExtra("id");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

        error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        error_layout.setErrorImag(0);
        scrollView.setVisibility(View.GONE);

        // The page arguments must carry "data" as a JSON object string; this fragment makes no
        // request of its own.
        JSONObject jsonObject = JSON.parseObject(getPageArgs().getString("data"));
        showPlatformInfo(jsonObject);

    }


    private void initScrollView() {
        scrollView = (ScrollView) rootView.findViewById(R.id.scroll_view);
        scrollView.setOnTouchListener(new ZiliaoTouchListener(this));
    }

    public void showPlatformInfo(JSONObject object) {
        // A missing or empty company name means no such platform: a toast is shown, the activity
        // is closed, and the return keeps the views from being filled.
        if(StringUtil.isEmpty(object.getString("c_name"))){
            showToast("无此平台");
            activity.finish();
            return;
        }
        tv_company_name.setText(StringUtil.isEmpty(object.getString("c_name")) ? "--" : object.getString("c_name"));
        tv_represent.setText(StringUtil.isEmpty(object.getString("corporate")) ? "--" : object.getString("corporate"));
        tv_district.setText(StringUtil.isEmpty(object.getString("city_name")) ? "--" : object.getString("city_name"));
        // Each field shows "--" when its value is empty, and some add a unit: a regist_money of
        // "5000" shows as "5000万" and a member_count of "120" as "120人".
        tv_capital.setText(StringUtil.isEmpty(object.getString("regist_money")) ? "--" : object.getString("regist_money") + "万");


        // project_type is an array of integer codes; each code is looked up in dic and the names
        // are joined by StringUtil.joinNames, with "--" shown when the result is empty.
        JSONArray jsons = object.getJSONArray("project_type");
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < jsons.size(); i++) {
            list.add(jsons.getInteger(i));
        }
        Map<Integer,String> dic = new HashMap<>();
        dic.put(1,"车贷");
        dic.put(2,"房贷");
        dic.put(3,"个人信用贷");
        dic.put(4,"中小企业贷");
        dic.put(5,"债权流转");
        dic.put(6,"票据抵押");
        dic.put(7,"优选理财");
        dic.put(8,"其他");

        String str = StringUtil.joinNames(dic,list);
        tv_style.setText(StringUtil.isEmpty(str) ? "--" : str);

        tv_range.setText(StringUtil.isEmpty(object.getString("interval")) ? "--" : object.getString("interval"));

        tv_scale.setText(StringUtil.isEmpty(object.getString("member_count")) ? "--" : object.getString("member_count") + "人");
        tv_Q.setText(StringUtil.isEmpty(object.getString("qq_group_num")) ? "--" : object.getString("qq_group_num"));
        tv_tel.setText(StringUtil.isEmpty(object.getString("tel")) ? "--" : object.getString("tel"));
        tv_pla.setText(StringUtil.isEmpty(object.getString("address")) ? "--" : object.getString("address"));
        tv_guanli_num.setText(StringUtil.isEmpty(object.getString("manage")) ? "--" : object.getString("manage"));
        tv_vipyear_num.setText(StringUtil.isEmpty(object.getString("vip")) ? "--" : object.getString("vip"));
        tv_vipcontent_infor.setText(StringUtil.isEmpty(object.getString("vip_desc")) ? "--" : object.getString("vip_desc"));
        tv_czrule_infor.setText(StringUtil.isEmpty(object.getString("recharge_desc")) ? "--" : object.getString("recharge_desc"));
        tv_txrule_infor.setText(StringUtil.isEmpty(object.getString("withdraw_cash_desc")) ? "--" : object.getString("withdraw_cash_desc"));
        // The description is HTML-unescaped before loading, so entity-encoded markup renders as
        // markup; it is loaded as text/html in UTF-8 with a null base URL.
        String jieshaoStr = StringUtil.isEmpty(object.getString("desc")) ? "--" : object.getString("desc");
        tv_jianjie_infor.loadDataWithBaseURL(null,StringEscapeUtils.unescapeHtml4(jieshaoStr), "text/html", "UTF-8", null);

        // background codes map to names the same way as project_type, through their own five-entry
        // table.
        JSONArray jsons1 = object.getJSONArray("background");
        List<Integer> list1 = new ArrayList<>();
        for (int i = 0; i < jsons1.size(); i++) {
            list1.add(jsons1.getInteger(i));
        }
        Map<Integer,String> dic1 = new HashMap<>();
        dic1.put(1,"银行背景");
        dic1.put(2," 国资背景");
        dic1.put(3,"上市公司背景");
        dic1.put(4,"VC/PE背景");
        dic1.put(5,"协会");

        String str1 = StringUtil.joinNames(dic1,list1);
        tv_combg.setText(StringUtil.isEmpty(str1) ? "--" : str1);

        // Reached only after every field is set, so the content appears fully filled.
        error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        scrollView.setVisibility(View.VISIBLE);

    }


}
