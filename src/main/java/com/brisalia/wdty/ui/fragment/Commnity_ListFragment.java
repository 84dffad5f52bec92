/*
 * Shows a RecyclerView list of CommntyData posts in one of two modes, chosen by the "type"
 * argument. In "MY_COLLECT" mode the list is filled once from the local FavoriteStore, with
 * pull-to-refresh and load-more disabled. In any other mode, loadData requests one page from the
 * server using the "fid" argument and the page counter, and hands the response to a
 * CommunityListCallback that holds this fragment. Pull-to-refresh resets page to 1, and load-more
 * advances it. Tapping an item opens ForumDetailActivity for that post.
 */
package com.brisalia.wdty.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseFragment;
import com.brisalia.wdty.base.adapter.recyclerview.CommonAdapter;
import com.brisalia.wdty.base.adapter.recyclerview.ItemClickListener;
import com.brisalia.wdty.database.FavoriteStore;
import com.brisalia.wdty.http.http.HttpHelper;
import com.brisalia.wdty.model.CommntyData;
import com.brisalia.wdty.ui.ForumDetailActivity;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Commnity_ListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, ItemClickListener {
    @Bind(R.id.error_layout)
    EmptyLayout error_layout;
    BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    CommonAdapter adapter;
    /**
     * Page number sent to the server, starting at 1. Refresh resets it to 1, and each load-more
     * raises it before the request is sent.
     */
    int page = 1;
    /**
     * The adapter is built on this same list instance, so the list should be mutated in place
     * rather than replaced.
     */
    List<CommntyData> dataList = new ArrayList<>();

    private String listType  ,forumId;
    FavoriteStore favoriteStore;
    @Override
    protected void initParams(Bundle savedInstanceState) {
        initContentView(R.layout.fragment_front_column);
        refreshLayout = (BGARefreshLayout) findView(R.id.column_listview_refresh);
        //设置listView
        recyclerView = (RecyclerView) findView(R.id.column_listview_data);

        favoriteStore = new FavoriteStore(activity);
        // A missing "type" falls back to "default", which selects the network mode.
        // CommnityFragment passes no "type", so its tabs all load from the server. A missing "fid"
        // falls back to "42".
        listType =getArguments().getString("type", "default");
        forumId = getArguments().getString("fid", "42");

    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(app, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());

        adapter = new CommunityListAdapter(this, activity, R.layout.item_commun_list, dataList);

        if (listType.equals("MY_COLLECT")) {

            try {
                // If queryAll throws, the error is only printed, and the list keeps whatever it
                // already held.
                dataList.addAll(favoriteStore.queryAll());
            } catch (Exception e) {
                e.printStackTrace();
            }


            error_layout.setViewBackground(R.color.white);
            error_layout.setErrorImag(0);
            refreshLayout.setPullDownRefreshEnable(false);
            refreshLayout.setIsShowLoadingMoreView(false);
            if (dataList == null) {
                return;
            }
            // With no saved posts, the layout shows its NODATA state. The message is set either
            // way.
            if (dataList.size() == 0) {
                error_layout.setErrorType(EmptyLayout.NODATA);
            }
            error_layout.setErrorMessage("您还未收藏过帖子");
            recyclerView.setAdapter(adapter);
        } else {
            // The header view is added before the adapter is attached to the RecyclerView.
            View head = View.inflate(activity, R.layout.view_head_textview, null);
            adapter.addHeaderView(head);
            recyclerView.setAdapter(adapter);

            BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(app, true);
            refreshViewHolder.setUltimateColor(R.color.custom_imoocstyle);
            refreshViewHolder.setOriginalImage(R.mipmap.custom_mooc_icon);
            refreshViewHolder.setSpringDistanceScale(0.2f);
            refreshLayout.setRefreshViewHolder(refreshViewHolder);


            // Shows the loading state before the first request of page 1 is sent.
            error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadData();


            refreshLayout.setDelegate(this);
            refreshLayout.setIsShowLoadingMoreView(true);

            // Tapping the error layout runs a retry listener that holds this fragment.
            error_layout.setOnLayoutClickListener(new CommunityRetryClickListener(this));
        }
        adapter.setOnItemClickListener(this);

    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }



    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadData();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

            // Returning true tells the refresh layout that a load has started.
            page++;
            loadData();
            return true;
    }

    public void loadData() {
        String url = "http://api.netloan.example/Thread/getThreadSection";
        Map<String, String> params = new HashMap<>();
        try {
            // Example: fid "-2" switches to the index request with type "2". Fid "60" keeps the
            // section request, with only fid and page sent. Only "-1" and "-2" are parsed, so
            // parseInt sees valid numbers here.
            if (forumId.equals("-1") || forumId.equals("-2")) {
                url = "http://api.netloan.example/Thread/getThreadIndex";
                params.put("type", Math.abs(Integer.parseInt(forumId)) + "");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
               }

        // fid and page are sent on both requests, including the index one.
        params.put("fid", forumId);
        params.put("page", page + "");
        HttpHelper.request(url, params, new CommunityListCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Closes the favourites store when the fragment is destroyed. Any failure is printed
            // and otherwise ignored.
            favoriteStore.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        try {
            // Taps that UiUtils.isFastClick reports are ignored, so rapid taps do not open the
            // detail screen more than once.
            if (!UiUtils.isFastClick()) {
                Bundle bundle = new Bundle();

                // The adapter position is used directly as an index into dataList.
                CommntyData itemData = dataList.get(position);
                bundle.putSerializable("BUNDLE_DATA", itemData);
                // The detail address is built from the post's tid. The post itself is also passed
                // in the bundle under "BUNDLE_DATA", and its subject serves as the title.
                String url = "http://www.netloan.example/thread-" + itemData.getTid() + "-1-1.html?_isapp=1";
                ActivityNavigator.startWebWithBundle(activity, ForumDetailActivity.class, url, itemData.getSubject(), bundle);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Returns false, so long presses are not consumed.
        return false;
    }
}
