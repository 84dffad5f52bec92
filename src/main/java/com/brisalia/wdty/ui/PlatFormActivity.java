/*
 * Profile screen for one platform whose id, name and status arrive as intent extras. initParams
 * inflates and binds the layout, reads the extras, attaches an adapter over an initially empty
 * FragmentPagerItems to the ViewPager, links the tab strip to it, and posts the platform id to the
 * platforminfo endpoint with PlatFormLoadCallback handling the reply. initView starts in the
 * loading state with the content layout hidden and hands error-layout taps to
 * PlatFormRetryListener. shareUrl, goPlatUrl and goPlatTitle are read by the share and
 * go-to-platform clicks and stay null until assigned.
 */
package com.brisalia.wdty.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.example.ltest.R;
import com.brisalia.wdty.base.BaseSwipeActivity;
import com.brisalia.wdty.http.http.HttpHelper;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.UiUtils;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import github.chenupt.dragtoplayout.DragTopLayout;

import java.util.HashMap;
import java.util.Map;

public class PlatFormActivity extends BaseSwipeActivity {


    @Bind(R.id.tv_problen)
    TextView tv_problen;

    @Bind(R.id.rl_fenxiang)
    TextView rl_fenxiang;

    @Bind(R.id.rl_shangyiji)
    TextView rl_shangyiji;

    @Bind(R.id.rl_pinglun)
    public TextView rl_pinglun;

    @Bind(R.id.tv_header_title)
    TextView tv_header_title;

    @Bind(R.id.tv_header_com)
    TextView tv_header_com;

    @Bind(R.id.tv_header_rate)
    TextView tv_header_rate;

    @Bind(R.id.tv_header_bg)
    TextView tv_header_bg;

    @Bind(R.id.header_platform_icon)
    ImageView header_platform_icon;

    @Bind(R.id.tv_header_goplat)
    TextView tv_header_goplat;

//更新错误页面：
    @Bind(R.id.error_layout)
    EmptyLayout error_layout;
    @Bind(R.id.rl_plat_layout)
    RelativeLayout rl_plat_layout;

    FragmentPagerItems pagerItems;
    FragmentPagerItemAdapter pagerAdapter;
    PagerSlidingTabStrip tabStrip;
    private DragTopLayout dragTopLayout;
    /**
     * Sent as pid in the info request and passed as the key when opening AddCommentActivity.
     */
    private String platformId;
    ViewPager viewPager;



    public String platformName;
    String status;

    String shareUrl;


    String goPlatUrl;
    String goPlatTitle;


    @Override
    protected void initParams(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plat_form);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        platformId = intent.getStringExtra("id");
        platformName = intent.getStringExtra("name");
        // The extra key is spelled satuts, so callers must use that exact key or status stays
        // null.
        status = intent.getStringExtra("satuts");

        tabStrip = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        dragTopLayout = findViewById(R.id.drag_layout);
        dragTopLayout.ʿ(false);
        pagerItems = new FragmentPagerItems(mactivity);
        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerItems);
        viewPager.setAdapter(pagerAdapter);
        // The adapter must already be set on the ViewPager here; PagerSlidingTabStrip's
        // setViewPager throws when the pager has no adapter.
        tabStrip.setViewPager(viewPager);
        loadPlatformInfo();


    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initView() {
        //初始化错误布局页面：
        error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The content container stays hidden while the loading state shows.
        rl_plat_layout.setVisibility(View.GONE);

        // 刷新页面的代码逻辑
        error_layout.setOnLayoutClickListener(new PlatFormRetryListener(this));
        rl_shangyiji.setOnClickListener(this);
        rl_pinglun.setOnClickListener(this);
        rl_fenxiang.setOnClickListener(this);
        tv_header_goplat.setOnClickListener(this);
    }

    //设置分享
    public void sharePlatform() {

        // The share text is built from platformName, so opening with no name extra gives
        // 查看null平台档案 through Java string concatenation.
        OpenShareContent("汇信",shareUrl,"查看"+platformName+"平台档案");

    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_header_goplat:

                try{
                    // isFastClick filters repeated taps so a double tap does not open the web page
                    // twice.
                    if(!UiUtils.isFastClick()){
                        ActivityNavigator.startWebForResult(mactivity, WebActivity.class, goPlatUrl, goPlatTitle);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            case R.id.rl_shangyiji:
                finish();
                break;

            case R.id.rl_pinglun:

                // A null uid or the string 0 is treated as not logged in and sends the user to
                // login first; otherwise the comment page opens keyed by platformId.
                if (mApp.uid == null || mApp.uid.equals("0")) {
                    ActivityNavigator.startLogin(mactivity);
                } else {
                    ActivityNavigator.startWithKey(mactivity, AddCommentActivity.class, platformId);
                }

                break;
            case R.id.rl_fenxiang:
                sharePlatform();
                break;
            default:
                break;
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    /**
     * 获取平台头部数据
     */
    final void loadPlatformInfo() {
        // The only parameter is pid; if the id extra was missing, a null value is put into the
        // HashMap, which allows null values.
        Map<String, String> params = new HashMap<String,String>();
        params.put("pid",platformId);
        HttpHelper.post("http://api.loanview.example/Platform/platforminfo", params,
                new PlatFormLoadCallback(this));
    }
}
