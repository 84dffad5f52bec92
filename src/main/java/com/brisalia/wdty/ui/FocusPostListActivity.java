/*
 * Shows the current user's own posts in a paged list with pull-to-refresh and pull-up paging. The
 * first load in initView and both gestures go through loadPosts, which sends the uid and the
 * current page. page is reset to 1 on refresh and raised by one before each further load. The
 * adapter and onItemClick read posts by position, and a tap opens the post's page in WebActivity.
 */
package com.brisalia.wdty.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseSwipeActivity;
import com.brisalia.wdty.http.http.HttpHelper;
import com.brisalia.wdty.model.CommntyData;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.DateUtils;
import com.brisalia.wdty.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FocusPostListActivity extends BaseSwipeActivity implements AdapterView.OnItemClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    @Override
    public void initParams(Bundle state) {
        setContentView(R.layout.fragment_front_data);
        // ButterKnife.bind must follow setContentView, and every use of a bound field in this
        // method comes after it.
        ButterKnife.bind(this);
        /**
         * 初始化下拉刷新控件
         */
        cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder(mApp, true);
        refreshViewHolder.setUltimateColor(R.color.custom_imoocstyle);
        refreshViewHolder.setOriginalImage(R.mipmap.custom_mooc_icon);
        refreshViewHolder.setSpringDistanceScale(0.2f);
        columnListviewRefresh.setRefreshViewHolder(refreshViewHolder);
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        adapter = new MyAdapter();
        columnListviewData.setAdapter(adapter);
        toolbar.setText("我的帖子");
        toolbarView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        errorLayout.setErrorImag(0);
        // The delegate must be set before any gesture; otherwise the two refresh callbacks below
        // are never called.
        columnListviewRefresh.setDelegate(this);
        columnListviewRefresh.setIsShowLoadingMoreView(true);
        //错误信息点击重试
        errorLayout.setOnLayoutClickListener(new RetryClickListener(this));
        //列表点击事件
        columnListviewData.setOnItemClickListener(this);
        //页面关闭按钮点击事件
        toolbar.setOnClickListener(new BackClickListener(this));
        // The first request runs last, after the listeners are in place, and page is still 1.
        loadPosts();
    }

    @Override
    protected void initData(Bundle state) {

    }


    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 makes a refresh fetch the first page again, whatever page paging had
        // reached.
        page = 1;
        loadPosts();

    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is raised before the request, so after two load-more pulls from the start the
        // request sends page "3". The method returns true each time, whether or not more posts
        // exist.
        page++;
        loadPosts();
        return true;
    }

    /**
     * 请求我的帖子列表
     */
    final void loadPosts() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", mApp.uid);
        // The page number is sent as text, for example "1" on the first load.
        params.put("page", page + "");
        HttpHelper.post("http://api.lending-forum.example/Auth/getThreadInfo", params, new FocusListCallback(this));
    }

    /**
     * 列表 Item 点击事件
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // A post opens only when UiUtils.isFastClick() returns false; a tap it reports as fast
            // does nothing.
            if (!UiUtils.isFastClick()) {
                CommntyData postData = posts.get(position);
                // For a tid of 123 the path becomes thread-123-1-1.html with _isapp=1 as the
                // query, and the subject is passed along with it.
                ActivityNavigator.startWebForResult(this, WebActivity.class,
                        "http://www.lending-forum.example/thread-" + postData.getTid() + "-1-1.html?_isapp=1", postData.getSubject());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Bind(R.id.data_listview_data)
    ListView columnListviewData;
    @Bind(R.id.data_listview_refresh)
    BGARefreshLayout columnListviewRefresh;
    @Bind(R.id.error_layout)
    EmptyLayout errorLayout;
    @Bind(R.id.toolbar)
    TextView toolbar;

    @Bind(R.id.toolbar_layout)
    View toolbarView;

    MyAdapter adapter;
    /**
     * posts starts empty, so the list shows no rows until entries are added.
     */
    List<CommntyData> posts = new ArrayList<CommntyData>();
    int page = 1;

    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            // An empty list gives 0 rows, so the list never asks getView for a row and its null
            // return is not reached.
            if (posts != null && posts.size() > 0) {
                return posts.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the post, so callers look up posts themselves, as
            // onItemClick does.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (posts == null || posts.size() == 0)
                return null;
            TopicViewHolder holder;
            if (convertView != null) {
                holder = (TopicViewHolder) convertView.getTag();
            } else {
                holder = new TopicViewHolder();
                convertView = View.inflate(FocusPostListActivity.this, R.layout.item_focuspost, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_focuspost_title);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_focuspost_time);
                holder.replyCountView = (TextView) convertView.findViewById(R.id.tv_focuspost_num);
                convertView.setTag(holder);
            }
            CommntyData post = posts.get(position);
            holder.titleView.setText(post.getSubject());
            // Long.parseLong needs a numeric dateline; a blank or non-numeric value throws
            // NumberFormatException and the row is not built.
            holder.timeView.setText(DateUtils.formatTimestampToMinute(Long.parseLong(post.getDateline())));
            // A reply count of 5 shows as "5评论".
            holder.replyCountView.setText(post.getReplies() + "评论");
            return convertView;
        }

        class TopicViewHolder {
            private TextView titleView;
            private TextView timeView;
            private TextView replyCountView;
        }

    }
}
