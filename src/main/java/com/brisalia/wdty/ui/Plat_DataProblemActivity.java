/*
 * Shows a paged list of problem platforms under a header view, with pull-to-refresh and load-more,
 * and opens a platform's detail screen when a row is tapped. initParams inflates the layout, binds
 * the views and sets up the refresh holder, header and adapter; initView then wires the listeners
 * and sends the first request. Both request methods send the current pageIndex to the same
 * endpoint and differ only in the callback, which receives this activity. The adapter keeps no
 * copy of the data: it reads problemDataList on every call, so the rows show whatever that field
 * holds when the adapter is next asked.
 */
package com.brisalia.wdty.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseSwipeActivity;
import com.brisalia.wdty.http.http.HttpClient;
import com.brisalia.wdty.model.ProblemData;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.ToastUtils;
import com.brisalia.wdty.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题平台数据
 */

public class Plat_DataProblemActivity extends BaseSwipeActivity implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.data_listview_data)
    ListView columnListviewData;
    @Bind(R.id.data_listview_refresh)
    BGARefreshLayout mRefreshLayout;
    @Bind(R.id.error_layout)
    EmptyLayout errorLayout;
    @Bind(R.id.toolbar)
    TextView toolbar;
    @Bind(R.id.toolbar_layout)
    View toolbar_layout;
    MyProblemListAdapter problemAdapter;
    TextView headerNumText;
    List<ProblemData> problemDataList = new ArrayList<ProblemData>();

    int pageIndex = 1;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_front_data);
        // Binding must come after setContentView, because the binder looks the views up in the
        // content just set.
        ButterKnife.bind(this);
        // Starts in the loading state while the first page is fetched.
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        toolbar.setText("问题平台");
        // The second argument turns on load-more in the holder; it works together with
        // setIsShowLoadingMoreView in initView.
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(mactivity, true);
        refreshViewHolder.setUltimateColor(R.color.custom_imoocstyle);
        refreshViewHolder.setOriginalImage(R.mipmap.custom_mooc_icon);
        refreshViewHolder.setSpringDistanceScale(.2f);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The header takes list position 0, so each data row sits one position after its index in
        // problemDataList, and onItemClick subtracts 1 to match. headerNumText is kept as a field
        // so other code can write to the header.
        View header = View.inflate(mApp, R.layout.header_problem_list, null);
        headerNumText = header.findViewById(R.id.header_problem_num);
        // The header is added before setAdapter, which ListView requires on older platform
        // versions.
        columnListviewData.addHeaderView(header);
        problemAdapter = new MyProblemListAdapter(mApp);
        columnListviewData.setAdapter(problemAdapter);

        toolbar_layout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        // Registers this activity for the refresh and load-more events that are handled below.
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setIsShowLoadingMoreView(true);

        toolbar.setOnClickListener(this);
        columnListviewData.setOnItemClickListener(this);
        // A tap on the error layout retries through a listener that holds this activity.
        errorLayout.setOnLayoutClickListener(new DataProblemRetryListener(this));
        // First request; pageIndex is still 1 at this point.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; here only the toolbar id is handled, and it
        // closes the screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar:
                finish();
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

        try {
            // Ignores quick repeat taps, taps before any data has arrived, and position 0, which
            // is the header. Example: tapping the third data row gives position 3, which reads
            // problemDataList index 2.
            if (!UiUtils.isFastClick() && problemDataList.size() != 0 && position > 0) {
                ActivityNavigator.startWithIdAndName(this, PlatFormActivity.class, problemDataList.get(position - 1).getId(), problemDataList.get(position - 1).getName());
            }
        } catch (Exception e) {
            // Any exception while reading the tapped item, such as an index past the end of the
            // list, becomes a toast instead of a crash.
            ToastUtils.showToast("数据有误");
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh always starts again at page 1.
        pageIndex = 1;
        refreshData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // pageIndex goes up before the request, so after page 1 the next call asks for page 2.
        // Returning true tells the layout that loading more has begun.
        pageIndex++;
        loadMoreData();
        return true;
    }

    public void refreshData() {
        Map<String, String> params = new HashMap<>();
        // The page number is sent as a string parameter.
        params.put("page", pageIndex + "");

        // The callback receives this activity and handles the response; loadMoreData differs only
        // in which callback it passes.
        HttpClient.get("http://api.lendwatch.example/platform/platfigure", params, new DataProblemRefreshCallback(this));
    }

    public void loadMoreData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", pageIndex + "");
        HttpClient.get("http://api.lendwatch.example/platform/platfigure", params, new DataProblemLoadMoreCallback(this));
    }

    /**
     * Adapter over the outer problemDataList; because it holds no list of its own, getCount and
     * getView always reflect the field's current contents.
     */
    public class MyProblemListAdapter extends BaseAdapter {
        Context context;

        public MyProblemListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {

            return problemDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The row position also serves as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ProblemViewHolder holder;
            // Recycled rows carry their holder as the tag, so the findViewById lookups run only
            // once per inflated row.
            if (convertView != null) {
                holder = (ProblemViewHolder) convertView.getTag();
            } else {
                convertView = View.inflate(context, R.layout.item_problem_list, null);
                holder = new ProblemViewHolder();
                holder.companyText = convertView.findViewById(R.id.tv_problem_company);
                holder.addressText = convertView.findViewById(R.id.tv_problem_address);
                holder.timeText = convertView.findViewById(R.id.tv_problem_time);
                convertView.setTag(holder);
            }
            // ListView passes adapter positions that already exclude the header, so position
            // indexes problemDataList directly.
            if (problemDataList.size() != 0) {
                holder.companyText.setText(problemDataList.get(position).getName());
                holder.addressText.setText(problemDataList.get(position).getCity_name());
                holder.timeText.setText(problemDataList.get(position).getBlack_time());
            }
            return convertView;
        }

        /**
         * Caches the three text views of one row so that recycled rows skip the lookups.
         */
        private class ProblemViewHolder {
            private TextView companyText;
            private TextView addressText;
            private TextView timeText;
        }
    }
}
