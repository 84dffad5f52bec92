/*
 * Lists a platform's questions and answers page by page in a RecyclerView inside a
 * BGARefreshLayout, set up the same way as in the posts fragment. initParams inflates the layout,
 * configures the views through initViews, and reads the platform name from the activity's intent.
 * initView sends the first request, builds the WendaAdapter over dataList, attaches it to the list
 * straight away and wires up the retry and item listeners. Replies go to a WendaListCallback that
 * holds this fragment. page tracks which page the next request asks for.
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
import com.brisalia.wdty.model.PlatWendaData;
import com.brisalia.wdty.ui.empty.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*问答界面*/
@SuppressWarnings("ALL")
public class Plat_WendaFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.error_layout)
    EmptyLayout error_layout;
    BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private String platName;
    CommonAdapter<PlatWendaData> adapter;
    int page = 1;
    /**
     * The WendaAdapter built in initView shares this list, so it holds the rows shown on screen.
     */
    List<PlatWendaData> dataList = new ArrayList<>();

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
        adapter = new WendaAdapter(this, app, R.layout.item_wenda_layout, dataList);
        // The adapter is set right after it is created, so the list never sees a null adapter and
        // initData has nothing left to do.
        recyclerView.setAdapter(adapter);
        error_layout.setOnLayoutClickListener(new WendaRetryClickListener(this));
        adapter.setOnItemClickListener(new WendaItemClickListener(this));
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
        refreshLayout.setIsShowLoadingMoreView(true);
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(app, true);
        refreshViewHolder.setUltimateColor(R.color.custom_imoocstyle);
        refreshViewHolder.setOriginalImage(R.mipmap.custom_mooc_icon);
        refreshViewHolder.setSpringDistanceScale(0.2f);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);
    }

    @Override
    protected void initData(Bundle paramBundle) {

    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Only the counter is reset here and no request is sent. A load-more that follows raises
        // page to 2 before it loads.
        page = 1;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, starting from page 1, one load-more sets page to 2 and the request carries
        // page=2. Returning true tells the refresh layout that loading more has begun.
        page += 1;
        loadData();
        return true;
    }

    //Http获取网络请求数据实现
    final void loadData() {
        // This endpoint takes the platform name under the key platname, unlike the key name used
        // in the posts fragment.
        Map<String, String> params = new HashMap<>();
        params.put("platname", platName);
        params.put("page", page + "");
        HttpHelper.request("http://api.lending.example/platform/userask", params, new WendaListCallback(this));
    }
}
