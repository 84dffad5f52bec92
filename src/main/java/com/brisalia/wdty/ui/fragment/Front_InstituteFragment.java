/*
 * Lists news articles in one of two modes, picked from the fragment arguments. With type
 * MY_COLLECT it shows the entries from CollectStore.queryAll, with refresh and load-more turned
 * off. In the other mode it posts page requests to an endpoint chosen by titleId, reloading page 1
 * on pull-down and requesting the next page on pull-up. Both modes share newsList, which the
 * adapter displays and onItemClick indexes: ad items report the click and open by uid, and other
 * items go through openDetail. The CollectStore opened in initParams is closed in
 * onFragmentDestroy.
 */
package com.brisalia.wdty.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.ltest.R;
import com.brisalia.wdty.adapter.NewListAdapter;
import com.brisalia.wdty.base.BaseFragment;
import com.brisalia.wdty.database.CollectStore;
import com.brisalia.wdty.http.http.HttpClient;
import com.brisalia.wdty.model.NewsConsultData;
import com.brisalia.wdty.ui.FrontDetailActivity;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class Front_InstituteFragment extends BaseFragment implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate
{

    @Bind(R.id.data_listview_refresh)
    BGARefreshLayout mRefreshLayout;
    @Bind(R.id.data_listview_data)
    ListView mDataLv;
    @Bind(R.id.error_layout)
    EmptyLayout error_layout;

    private int titleId;
    CollectStore collectStore;
    NewListAdapter adapter;
    /**
     * Starts as the empty string but is replaced in initParams, where a missing type argument
     * becomes default.
     */
    String listType = "";

    @Override
    protected void initParams(Bundle parms)
    {
        initContentView(R.layout.fragment_front_data);
        // getArguments must be non-null here; a missing titleId means 0, for which loadData picks
        // no endpoint and loadAd returns early.
        titleId = getArguments().getInt("titleId", 0);
        listType = getArguments().getString("type", "default");
        collectStore = new CollectStore(activity);
    }

    @Override
    protected void initView()
    {

        if(listType.equals("MY_COLLECT"))
        {
            // newsList is replaced by the stored list, and the same object goes to the adapter, so
            // onItemClick positions match the rows.
            newsList = collectStore.queryAll();
            error_layout.setViewBackground(R.color.white);
            error_layout.setErrorImag(0);
            // The no-data state is set only for an empty list; the message is set either way.
            if(newsList.size() == 0)
            {
                error_layout.setErrorType(EmptyLayout.NODATA);
            }
            error_layout.setErrorMessage("您还未收藏过新闻");

            // The refresh delegate is never set in this mode, so page and the load methods stay
            // unused.
            mRefreshLayout.setPullDownRefreshEnable(false);
            mRefreshLayout.setIsShowLoadingMoreView(false);

            adapter = new NewListAdapter(app, newsList, 0);
            mDataLv.setAdapter(adapter);
        }
        else
        {


            adapter = new NewListAdapter(app, newsList, 0);
            mDataLv.setAdapter(adapter);
            cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder holder = new cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder(app, true);
            holder.setUltimateColor(R.color.custom_imoocstyle);
            holder.setOriginalImage(R.mipmap.custom_mooc_icon);
            holder.setSpringDistanceScale(0.2f);
            mRefreshLayout.setRefreshViewHolder(holder);
            mRefreshLayout.setDelegate(this);
            mRefreshLayout.setIsShowLoadingMoreView(true);
            error_layout.setOnLayoutClickListener(new InstituteRetryClickListener(Front_InstituteFragment.this));

            // The request starts before the loading state is shown; InstituteListCallback receives
            // the page-1 result.
            loadData();
            error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }

        mDataLv.setOnItemClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {

    }

    @Override
    protected void lazyLoad()
    {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout)
    {
        // Resetting page to 1 matches the fixed page sent by loadData, so the next pull-up asks
        // for page 2.
        page = 1;
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout)
    {
        // page is incremented before the request: after a refresh, the first pull-up sends page=2.
        page++;
        loadMoreData();
        // Returning true keeps the load-more view in its loading state while the request runs.
        return true;
    }

    int page = 1;

    List<NewsConsultData> newsList = new ArrayList<>();

    public void loadData()
    {
        String url = "";
        // titleId 2 and 1 pick the endpoint; any other value leaves url as the empty string.
        if(titleId == 2)
        {
            url = "http://api.loanwatch.example/article/getzl";

        }
        else if(titleId == 1)
        {
            url = "http://api.loanwatch.example/article/reportdata";
        }

        Map<String, String> map = new HashMap<>();
        // Always page 1, whatever the page field holds.
        map.put("page", "1");

        HttpClient.post(url, map, new InstituteListCallback(Front_InstituteFragment.this));
    }

    public void loadMoreData()
    {
        String url = "";
        if(titleId == 2)
        {
            url = "http://api.loanwatch.example/article/getzl";

        }
        else if(titleId == 1)
        {
            url = "http://api.loanwatch.example/article/reportdata";
        }

        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");

        HttpClient.post(url, map, new InstituteLoadMoreCallback(Front_InstituteFragment.this));
    }

    public void loadAd()
    {
        String url = "";
        // Unlike the list requests, an unknown titleId returns before any request; ids 2 and 1
        // send different aid values.
        if(titleId == 2)
        {
            url = "http://api.loanwatch.example/ad/getAd?aid=5";
        }
        else if(titleId == 1)
        {
            url = "http://api.loanwatch.example/ad/getAd?aid=6";
        }
        else
        {
            return;
        }

        HttpClient.get(url, new HashMap(), new InstituteAdvertCallback(Front_InstituteFragment.this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {

        try
        {
            // The item opens only when isFastClick returns false.
            if(!UiUtils.isFastClick())
            {
                NewsConsultData newData = newsList.get(position);
                // An author of 广告 marks an ad: the click is reported by aid, and the page opens
                // from uid instead of the article address.
                if(StringUtils.isNotEmpty(newData.getAuthor()) && newData.getAuthor().equals("广告"))
                {
                    reportAdClick(newData.getAid());
                    ActivityNavigator.startWebForResult(activity, FrontDetailActivity.class, newData.getUid(), "");
                }
                else
                {
                    openDetail(newData);
                }
            }
        }
        catch(Exception ex)
        {
            // An out-of-range position or any other failure is only logged.
            ex.printStackTrace();
        }

    }

    public void openDetail(NewsConsultData newData)
    {
        Bundle bundle = new Bundle();
        // The username becomes the author unless it is already 新闻; a null or empty username is
        // always replaced.
        if(StringUtils.isNotEmpty(newData.getUsername()))
        {
            if(!newData.getUsername().equals("新闻"))
            {
                newData.setUsername(newData.getAuthor());
            }
        }
        else
        {
            newData.setUsername(newData.getAuthor());
        }

        bundle.putSerializable("BUNDLE_DATA", newData);
        // The detail page address is built from the item's aid, and the title and the bundle with
        // the serialized item are passed along.
        ActivityNavigator.startWebWithBundle(activity, FrontDetailActivity.class, "http://www.loanwatch.example/article-" + newData.getAid() + "-1.html?v=licai", newData.getTitle(), bundle);
    }

    @Override
    public void onFragmentDestroy()
    {
        super.onFragmentDestroy();

        // A failure while closing the store is only logged, so fragment teardown goes on.
        try
        {
            collectStore.close();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

}
