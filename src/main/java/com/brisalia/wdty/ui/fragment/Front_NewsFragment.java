/*
 * Shows a news list below a banner header, with pull-down refresh and automatic load-more.
 * initParams builds the list, header and refresh visuals, sets the error layout to loading and
 * requests the first page; initView wires the refresh delegate, item taps and retry taps. The page
 * field is shared by both refresh paths and every news request, and each request's response goes
 * to a callback object built with this fragment.
 */
package com.brisalia.wdty.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.example.ltest.R;
import com.brisalia.wdty.adapter.NewListAdapter;
import com.brisalia.wdty.base.BaseFragment;
import com.brisalia.wdty.http.http.HttpClient;
import com.brisalia.wdty.model.AdvortData;
import com.brisalia.wdty.model.NewsConsultData;
import com.brisalia.wdty.ui.FrontDetailActivity;
import com.brisalia.wdty.ui.banner.BGABanner;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 新闻数据的展示
 */
public class Front_NewsFragment extends BaseFragment implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    BGABanner banner;
    BGARefreshLayout refreshLayout;
    @Bind(R.id.error_layout)
    EmptyLayout error_layout;
    private ListView listView;
    NewListAdapter adapter;
    int page = 1;
    List<NewsConsultData> newsList = new ArrayList<>();
    List<View> bannerViews = new ArrayList<>();
    List<String> bannerTitles = new ArrayList<>();
    /**
     * The adapter receives the same offset, and onItemClick adds it when mapping a row back into
     * newsList.
     */
    int itemOffset = 3;  //顶部加了几条view的偏差
    @Override
    protected void initParams(Bundle savedInstanceState) {
        initContentView(R.layout.fragment_front_data);
        refreshLayout = (BGARefreshLayout) findView(R.id.data_listview_refresh);
        listView = (ListView) findView(R.id.data_listview_data);
        View header = activity.getLayoutInflater().inflate(R.layout.view_custom_header, null);
        banner = (BGABanner) header.findViewById(R.id.banner);
        adapter = new NewListAdapter(app, newsList , itemOffset);
        // Adding the header before setAdapter matters, since older ListView versions reject
        // headers added afterwards.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);
        // 为BGARefreshLayout设置自定义的下拉刷新和上拉加载更多时的视图
        BGAMoocStyleRefreshViewHolder customRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(app, true);
        customRefreshViewHolder.setUltimateColor(R.color.custom_imoocstyle);
        customRefreshViewHolder.setOriginalImage(R.mipmap.custom_mooc_icon);
        customRefreshViewHolder.setSpringDistanceScale(0.2f);
        refreshLayout.setRefreshViewHolder(customRefreshViewHolder);
        error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadNewsList();  //加载新闻数据
    }

    @Override
    protected void initView() {
        refreshLayout.setDelegate(this);
        refreshLayout.setIsShowLoadingMoreView(true);  //开启自动加载更多
        listView.setOnItemClickListener(this);
        error_layout.setOnLayoutClickListener(new NewsRetryClickListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }

    //########  Refresh  ########
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh starts over at page 1, so a following load-more asks for page 2.
        page = 1;
        loadNewsList();
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The counter advances before the request; returning true tells the refresh layout that
        // loading more is under way.
        page++;
        loadMoreNews();
        return true;
    }

    //######## 网络请求数据  ########
    public void  loadNewsList(){
        // Same endpoint and page parameter as loadMoreNews; only the callback differs,
        // NewsListCallback here and NewsLoadMoreCallback there.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("page", String.valueOf(page));
        HttpClient.post("http://api.loanportal.example/article/getinfomation", paramsMap,  new NewsListCallback(this));
    }


    public void  loadMoreNews(){
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("page", String.valueOf(page));
        HttpClient.post("http://api.loanportal.example/article/getinfomation", paramsMap, new NewsLoadMoreCallback(this));
    }
    //取得广告的banner图
    protected void loadTopAd() {
        HttpClient.get("http://api.loanportal.example/ad/getAd?aid=2", null, new BannerCallback(this));
    }

    //添加数据到banner
    public void bindBannerItem(AdvortData advortData , int i){
        bannerTitles.add(i,advortData.getTitle());
        bannerViews.add(i, View.inflate(activity, R.layout.view_image, null));
        if(advortData.getPic().contains("http")){
            Glide.with(activity).load(advortData.getPic()).placeholder(R.drawable.banner_moren).error(R.drawable.banner_moren).into((ImageView) bannerViews.get(i));
        }else{
            Glide.with(activity).load(advortData.getPic()).placeholder(R.drawable.banner_moren).error(R.drawable.banner_moren).into((ImageView) bannerViews.get(i));
        }

        bannerViews.get(i).setOnClickListener(new AdvertClickListener(this, advortData));
    }


    protected void loadBottomAd() {
        HttpClient.get("http://api.loanportal.example/ad/getAd?aid=3", null, new NewsAdvertCallback(this));
    }

    //item点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Position 0 is the banner header; rapid repeat taps are dropped too.
            if (UiUtils.isFastClick() || position == 0) {
                return;
            }
            // With itemOffset 3, row position 1 maps to newsList index 3; an out-of-range index
            // throws and is only logged by the catch.
            NewsConsultData newsData = newsList.get(itemOffset+position-1);
            // Entries whose author equals the ad marker are reported as ad clicks and open
            // FrontDetailActivity by uid; all others open as news.
            if (StringUtils.isNotEmpty(newsData.getAuthor()) && newsData.getAuthor().equals("广告")) {
                reportAdClick(newsData.getAid());
                ActivityNavigator.startWebForResult(activity, FrontDetailActivity.class, newsData.getUid(), "");
            } else {
                openNewsDetail(newsData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public  void  openNewsDetail(NewsConsultData consultData) {
        Bundle bundle = new Bundle();
        // This overwrites the username on the same object held in newsList before it is serialized
        // under BUNDLE_DATA.
        consultData.setUsername("新闻");
        bundle.putSerializable("BUNDLE_DATA", consultData);
        // The detail URL is built from the article aid.
        ActivityNavigator.startWebWithBundle(activity, FrontDetailActivity.class,
                "http://www.loanportal.example/article-"+consultData.getAid()+"-1.html?v=licai", consultData.getTitle(), bundle);
    }
}
