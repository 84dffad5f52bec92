/*
 * Shows a platform rating list with a header row and pull-down refresh only. initParams sets the
 * layout, loading state, refresh visuals and header; initView issues the rating request, wires the
 * refresh delegate and click handling and attaches the inner adapter. The inner adapter reads the
 * fragment's ratingList directly, so whatever RatingCallback stores there is what the rows show;
 * tapping a row opens that platform's page by id and name.
 */
package com.brisalia.wdty.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseFragment;
import com.brisalia.wdty.http.http.HttpClient;
import com.brisalia.wdty.model.FrontRatinfData;
import com.brisalia.wdty.ui.PlatFormActivity;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.ToastUtils;
import com.brisalia.wdty.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台评级
 */
public class Front_RatingFragment extends BaseFragment implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    BGARefreshLayout refreshLayout;
    @Bind(R.id.error_layout)
    EmptyLayout error_layout;
    private  ListView listView;
    //标题
    TextView headerTitleView;
    //数据列表
    List<FrontRatinfData> ratingList = new ArrayList<>();
    //刷新adapter
    MyRatingListAdapter adapter;
    @Override
    protected void initParams(Bundle savedInstanceState) {
        initContentView(R.layout.fragment_front_data);
        error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        refreshLayout = (BGARefreshLayout) findView(R.id.data_listview_refresh);
        listView = (ListView) findView(R.id.data_listview_data);
        // 为BGARefreshLayout设置自定义的下拉刷新和上拉加载更多时的视图
        BGAMoocStyleRefreshViewHolder customRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(app, true);
        customRefreshViewHolder.setUltimateColor(R.color.custom_imoocstyle);
        customRefreshViewHolder.setOriginalImage(R.mipmap.custom_mooc_icon);
        customRefreshViewHolder.setSpringDistanceScale(0.2f);
        refreshLayout.setRefreshViewHolder(customRefreshViewHolder);
        // The header is added here in initParams, before initView calls setAdapter, which older
        // ListView versions require.
        View header = View.inflate(app, R.layout.header_rating_list, null);
        headerTitleView = (TextView)header.findViewById(R.id.header_rating_titlestime);
        listView.addHeaderView(header);
    }

    @Override
    protected void initView() {
        loadRatingList();
        refreshLayout.setDelegate(this);
        // Load-more is turned off; pull-down refresh is the only way to reload.
        refreshLayout.setIsShowLoadingMoreView(false);
        refreshLayout.setPullDownRefreshEnable(true);
        listView.setOnItemClickListener(this);
        adapter = new MyRatingListAdapter(app);
        listView.setAdapter(adapter);
        error_layout.setOnLayoutClickListener(new RatingRetryListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }

    //#######  Refresh  ########
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadRatingList();
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines every load-more request, since the whole rating list comes from
        // one request without paging.
        return false;
    }

    //item点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (UiUtils.isFastClick()) {
                return;
            }
            // Position 0 is the header, so row positions start at 1 and map to ratingList index
            // position-1; with an empty list taps are ignored.
            if(ratingList.size() == 0 || position <= 0){
                return;
            }
            // Any failure, such as an index past the list end, is caught below and shown as a
            // toast instead of crashing.
            ActivityNavigator.startWithIdAndName(activity, PlatFormActivity.class, ratingList.get(position-1).getPid(), ratingList.get(position-1).getPlat_name());
        } catch (Exception e) {
            ToastUtils.showToast("数据有误");
        }
    }

    final void loadRatingList(){
        HttpClient.get("http://api.loanportal.example/platform/pingji", null,  new RatingCallback(this));
    }

    /**
     * As an inner class the adapter reads the enclosing fragment's ratingList live, so getCount
     * and getItem reflect its current contents.
     */
    public class MyRatingListAdapter extends BaseAdapter{
        Context context;
        public MyRatingListAdapter(Context context){
            this.context = context;
        }
        @Override
        public int getCount() {
            return ratingList.size();
        }

        @Override
        public Object getItem(int position) {
            return ratingList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position itself serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            View view = null;
            try {
                // Recycled rows reuse the ViewHolder stored in their tag; new rows are inflated
                // and get a fresh holder.
                if (convertView != null) {
                    view = convertView;
                    viewHolder = (ViewHolder) convertView.getTag();
                } else {
                    view = View.inflate(context, R.layout.item_rating_listview, null);
                    viewHolder = new ViewHolder();
                    viewHolder.numView = (TextView) view.findViewById(R.id.item_rating_num);
                    viewHolder.companyView = (TextView) view.findViewById(R.id.item_rating_company);
                    viewHolder.gradeView = (TextView) view.findViewById(R.id.item_rating_grade);
                    viewHolder.scoreView = (TextView) view.findViewById(R.id.item_rating_score);
                    view.setTag(viewHolder);
                }
                // The rank badge is set before the empty check so recycled views never keep the
                // wrong color; positions 0 to 2 get the red background.
                if(position <3){
                    viewHolder.numView.setBackgroundResource(R.drawable.bg_reditem_data);
                }else{
                    viewHolder.numView.setBackgroundResource(R.drawable.bg_grayitem_data);
                }
                // With a null or empty list the row is returned without text.
                if(ratingList == null || ratingList.size() == 0){
                    return view;
                }
                FrontRatinfData rateData= ratingList.get(position);
                // Ranks are shown one-based, so position 0 displays 1.
                viewHolder.numView.setText(""+(position+1));
                viewHolder.companyView.setText(rateData.getPlat_name());
                viewHolder.gradeView.setText(rateData.getLevel());
                viewHolder.scoreView.setText(rateData.getScore());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        /**
         * Caches the four text views of a row so findViewById runs once per inflated row.
         */
        private class ViewHolder {
            private TextView numView;
            private TextView companyView;
            private TextView gradeView;
            private TextView scoreView;
        }
    }
}
