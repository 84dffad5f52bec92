/*
 * Requests one platform's figures from the sevendaysdata endpoint. On start it reads the platform
 * name from the hosting activity's intent, puts the EmptyLayout into its loading state and sends
 * one HTTP request whose reply goes to a ShujuDataCallback that holds this fragment. The retry
 * listener also receives the fragment. setTrendIcon turns a trend flag into an icon on the
 * ImageView it is given. platformName is written in initParams and read in loadData, so initParams
 * must run before the first load.
 */
package com.brisalia.wdty.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseFragment;
import com.brisalia.wdty.http.http.HttpHelper;
import com.brisalia.wdty.ui.empty.EmptyLayout;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class Plat_ShujuFragment extends BaseFragment {

    @Bind(R.id.tv_chengjiao)
    TextView tv_chengjiao;
    @Bind(R.id.tv_chengjiao_num)
    TextView tv_chengjiao_num;
    @Bind(R.id.tv_chengjiao_grade)
    TextView tv_chengjiao_grade;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.tv_zhll)
    TextView tv_zhll;
    @Bind(R.id.tv_zhll_num)
    TextView tv_zhll_num;
    @Bind(R.id.tv_zhll_grade)
    TextView tv_zhll_grade;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.tv_tznum)
    TextView tv_tznum;
    @Bind(R.id.tv_tznum_num)
    TextView tv_tznum_num;
    @Bind(R.id.tv_tznum_grade)
    TextView tv_tznum_grade;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.tv_jknum)
    TextView tv_jknum;
    @Bind(R.id.tv_jknum_num)
    TextView tv_jknum_num;
    @Bind(R.id.tv_jknum_grade)
    TextView tv_jknum_grade;
    @Bind(R.id.iv4)
    ImageView iv4;
    @Bind(R.id.error_layout)
    EmptyLayout error_layout;
    private String platformName;

    @Override
    protected void initParams(Bundle paramBundle) {
        initContentView(R.layout.fragment_shuju_fragment);
        initViews();
        // The name comes from the activity's intent, not from fragment arguments, so every
        // instance inside the same activity uses the same name. A missing extra leaves it null.
        platformName = getActivity().getIntent().getStringExtra("name");
    }

    @Override
    protected void initView() {
        // The overlay is put into the loading state before the request is sent, so it is showing
        // while the reply is pending.
        error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        error_layout.setViewBackground(R.color.white);
        error_layout.setErrorImag(0);
        loadData();
        error_layout.setOnLayoutClickListener(new ShujuRetryClickListener(this));
    }

    @Override
    protected void initData(Bundle paramBundle) {

    }

    @Override
    protected void lazyLoad() {
    }

    private void initViews() {

    }

    /**
     * This is package-private rather than private, so classes in this package can call it again,
     * such as the callback and retry listener that receive this fragment.
     */
    final void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("plat_form_name", platformName);
        // The map carries a single key, plat_form_name. If platformName is null, the map holds a
        // null value.
        HttpHelper.request("http://api.lending.example/platform/sevendaysdata", params, new ShujuDataCallback(this));
    }

    // Shows the trend icon for the flag "0" (fixed), "1" (up) or "-1" (down)
    void setTrendIcon(String trend, final ImageView imageView) {

        // Calling equals on the constant keeps a null trend from throwing. Any value other than
        // the three flags, null included, leaves the background as it was.
        if ("0".equals(trend)) {
            imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.plat_fixed));
        } else if ("1".equals(trend)) {
            imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.plat_up));
        } else if ("-1".equals(trend)) {
            imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.plat_down));
        }

    }

}
