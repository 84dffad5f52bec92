/*
 * Lists a platform's posts page by page in a RecyclerView inside a BGARefreshLayout. initParams
 * inflates the layout, configures the list and refresh views through initViews, and reads the
 * platform name from the activity's intent. initView sends the first request, builds the
 * TieziAdapter over dataList and wires up the retry and item listeners. initData then attaches
 * that adapter to the list. Replies go to a TieziListCallback that holds this fragment.
 */
package com.brisalia.wdty.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseFragment;
import com.brisalia.wdty.base.adapter.recyclerview.CommonAdapter;
import com.brisalia.wdty.http.http.HttpHelper;
import com.brisalia.wdty.model.PlatFormTieziData;
import com.brisalia.wdty.ui.empty.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class Plat_TieziFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    BGARefreshLayout refreshLayout;
    /*平台帖子*/
    private RecyclerView recyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout error_layout;
    private String platName;
    CommonAdapter<PlatFormTieziData> adapter;
    /**
     * The adapter receives this same list instance, so the list holds the rows the adapter shows.
     * Replacing the reference, instead of changing the list's contents, would break that link.
     */
    List<PlatFormTieziData> dataList = new ArrayList<>();
    int page = 1;

    @Override
    protected void initParams(Bundle paramBundle) {
        initContentView(R.layout.fragment_front_column);
        initViews();
        platName = getActivity().getIntent().getStringExtra("name");
    }

    @Override
    protected void initView() {
        loadData();
        error_layout.setViewBackground(R.color.white);
        error_layout.setErrorImag(0);
        adapter = new TieziAdapter(this, app, R.layout.item_commun_list, dataList);
        error_layout.setOnLayoutClickListener(new TieziRetryClickListener(this));
        adapter.setOnItemClickListener(new TieziItemClickListener(this));
    }

    private void initViews() {
        refreshLayout = (BGARefreshLayout) findView(R.id.column_listview_refresh);
        recyclerView = (RecyclerView) findView(R.id.column_listview_data);
        error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        recyclerView.setLayoutManager(new LinearLayoutManager(app, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置下拉刷新和上拉加载更多的风格
        refreshLayout.setPullDownRefreshEnable(false);
        // Pull-down refresh is off, but the footer shown while loading more stays on.
        refreshLayout.setIsShowLoadingMoreView(true);
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(app, true);
        refreshViewHolder.setUltimateColor(R.color.custom_imoocstyle);
        refreshViewHolder.setOriginalImage(R.mipmap.custom_mooc_icon);
        refreshViewHolder.setSpringDistanceScale(0.2f);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Registering this fragment as the delegate is what routes the two callbacks below back
        // into page and loadData.
        refreshLayout.setDelegate(this);
    }

    @Override
    protected void initData(Bundle paramBundle) {
        // This relies on adapter having been created in initView. If initData ran first, the list
        // would get a null adapter.
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Because pull-down refresh is disabled, this runs only when a refresh is started by other
        // means. It restarts from page 1 and requests that page again.
        page = 1;
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, after the first page, one load-more sets page to 2 and the request carries
        // page=2. Returning true tells the layout that loading more has begun.
        page += 1;
        loadData();
        return true;
    }

    final void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("name", platName);
        params.put("page", page + "");
        HttpHelper.request("http://api.lending.example/Platform/getThreadSolr", params, new TieziListCallback(this));
    }

}
