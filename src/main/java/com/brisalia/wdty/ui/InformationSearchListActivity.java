/*
 * Shows a paged list of platform search results, either for a keyword typed into the search box
 * (mode 0) or as a filter result described by intent extras (any other mode). initParams reads the
 * extras and builds the pull-to-refresh layout, list and adapter. Pull-down resets page to 1 and
 * load-more increments it. Both then call loadResults, which sends a GET whose callback receives
 * this activity. The results list is shared with the adapter, and item clicks read "id" and "name"
 * from it to open PlatFormActivity.
 */
package com.brisalia.wdty.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseSwipeActivity;
import com.brisalia.wdty.base.adapter.recyclerview.CommonAdapter;
import com.brisalia.wdty.base.adapter.recyclerview.ItemClickListener;
import com.brisalia.wdty.http.http.HttpClient;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.CommonUtil;
import com.brisalia.wdty.util.DensityUtil;
import com.brisalia.wdty.util.ScreenUtils;
import com.brisalia.wdty.util.UiUtils;
import com.brisalia.wdty.widget.EditTextWithDelete;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.apache.commons.lang3.StringUtils;

public class InformationSearchListActivity extends BaseSwipeActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, ItemClickListener {

    @Bind(R.id.toolbar)
    TextView toolbar;
    @Bind(R.id.column_listview_data)
    RecyclerView columnListviewData;
    @Bind(R.id.column_listview_refresh)
    BGARefreshLayout columnListviewRefresh;
    @Bind(R.id.infomation_search_edt)
    EditTextWithDelete infomation_search_edt;
    @Bind(R.id.error_layout)
    EmptyLayout error_layout;

    CommonAdapter<Map<String, String>> searchAdapter;
    /**
     * Appended to the request URL right after the page number with no separator, so a non-empty
     * value has to carry its own leading "&".
     */
    String extraParam;
    /**
     * Screen width minus 182dp; for example, a 1080px-wide screen at 3x density gives 1080 - 546 =
     * 534px.
     */
    int contentWidth;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place rather than
     * replaced for the adapter to see new rows.
     */
    List<Map<String, String>> results = new ArrayList<Map<String, String>>();
    /**
     * 1-based page sent as the "p" query parameter.
     */
    int page = 1;
    private int searchType = 0;   //0: 搜索   1：筛选结果
    String keyword = "";
    String illegalFileNameChars = "/\\:*?<>|\"\n\t";

    @Override
    protected void initParams(Bundle savedInstanceState) {
        setContentView(R.layout.activity_information_search_list);
        ButterKnife.bind(this);
        // When "extra1" is missing the mode falls back to 0, the keyword search.
        searchType = this.getIntent().getIntExtra("extra1", 0);
        extraParam = this.getIntent().getStringExtra("extra2");
        if (extraParam == null) {
            extraParam = "";
        }
        contentWidth = ScreenUtils.getScreenWidth(mactivity) - DensityUtil.dp2px(mactivity, 182.0F);
        // 设置下拉刷新和加载更多的风格
        cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder(mApp, true);
        refreshViewHolder.setUltimateColor(R.color.custom_imoocstyle);
        refreshViewHolder.setOriginalImage(R.mipmap.custom_mooc_icon);
        refreshViewHolder.setSpringDistanceScale(0.2f);
        columnListviewRefresh.setRefreshViewHolder(refreshViewHolder);
        columnListviewRefresh.setDelegate(this);
        // 设置正在加载更多时显示加载更多控件
        columnListviewRefresh.setIsShowLoadingMoreView(true);
        columnListviewData.setLayoutManager(new LinearLayoutManager(mactivity));
        // 添加头布局
        View headLayout = View.inflate(InformationSearchListActivity.this, R.layout.view_head_textview, null);
        // The adapter gets this activity and the shared results list; the text header is added
        // before the adapter is attached to the list.
        searchAdapter = new PlatFormAdapter(this, mactivity,
                R.layout.item_information_search_result_list, results);
        searchAdapter.addHeaderView(headLayout);
        columnListviewData.setAdapter(searchAdapter);
        error_layout.setNoDataContent("无数据");
        // Search mode opens the keyboard after a 600 ms delay. Filter mode hides the search box,
        // retitles the screen, shows the loading state and fetches page 1 at once with an empty
        // keyword.
        if (searchType == 0) {
            new Timer().schedule(new ShowKeyboardTask(this), 600);
        } else {
            infomation_search_edt.setVisibility(View.GONE);
            infomation_search_edt.setFocusable(false);
            toolbar.setText("筛选结果");
            error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadResults();
            CommonUtil.hideSoftInput(infomation_search_edt);
        }
        // Runs in both modes, after the branch has set the layout's state.
        error_layout.setErrorImag(0);
    }

    @Override
    protected void initView() {
        // A toolbar tap reaches onClick below, which closes the screen.
        toolbar.setOnClickListener(this);
        searchAdapter.setOnItemClickListener(this);
        infomation_search_edt.addTextChangedListener(new SearchTextWatcher(this));
        infomation_search_edt.setOnEditorActionListener(new SearchEditorActionListener(this));
        error_layout.setOnLayoutClickListener(new SearchErrorRetryListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    // 按关键字和页码请求平台搜索结果
    public void loadResults() {
        // The keyword is trimmed and URI-encoded; with keyword " abc ", page 2 and an empty
        // extraParam the query ends "name=abc&p=2". The response goes to
        // InformationSearchCallback.
        HttpClient.get(
                "http://api.lending-portal.example/platform/searchnew?name=" + Uri.encode(keyword.trim()) + "&p=" + page + extraParam,
                null, new InformationSearchCallback(this));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The page is reset even when no request follows, so a later search starts from page 1.
        page = 1;
        // In search mode a blank keyword sends nothing; ending the refresh at once stops the
        // header spinner from staying visible.
        if (searchType == 0 && StringUtils.isEmpty(keyword.trim())) {
            columnListviewRefresh.endRefreshing();
        } else {
            loadResults();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean result = true;
        // Returning false tells the refresh layout that nothing is loading, and page is left
        // unchanged.
        if (searchType == 0 && StringUtils.isEmpty(keyword.trim())) {
            columnListviewRefresh.endLoadingMore();
            result = false;
        } else {
            // The page moves forward before the request, so page 1 becomes 2 and the URL asks for
            // "p=2".
            page++;
            loadResults();
        }
        return result;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // Any exception from the list lookup or the navigation is printed and swallowed.
        try {
            // Rapid repeat taps are ignored so the detail screen is not opened twice.
            if (UiUtils.isFastClick()) return;
            ActivityNavigator.startWithIdAndName(mactivity, PlatFormActivity.class,
                    results.get(position).get("id"), results.get(position).get("name"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
