/*
 * Lists the reviews of one platform under a header that shows the good-rate bar, the review count
 * and a tag flow. initParams builds that header and reads the platform id and rate. initView then
 * sets up a load-more-only list, adds the header to the adapter and asks the server for the first
 * comment page and the tag list. pageNum and currentTag are the paging state shared by
 * loadComments, the load-more callback and onActivityResult, and the helper classes given this
 * fragment handle clicks, tags and server replies.
 */
package com.brisalia.wdty.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.ltest.R;
import com.brisalia.wdty.base.BaseFragment;
import com.brisalia.wdty.base.adapter.recycler.CommonAdapter;
import com.brisalia.wdty.http.http.HttpClient;
import com.brisalia.wdty.model.PlatformWomData;
import com.brisalia.wdty.ui.PlatFormActivity;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.widget.flowlayout.TagAdapter;
import com.brisalia.wdty.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;

public class Plat_KoubeiFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.error_layout)
    EmptyLayout error_layout;
    TextView rateOutText;
    PlatFormActivity platformActivity;
    BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    CommonAdapter<PlatformWomData> adapter;
    private View headerView;
    /* 评价数*/
    TextView remarkNumText;
    /**
     * Taken from the host activity's intent extra "id" and sent as pid with every request.
     */
    String platformId;
    TagAdapter tagAdapter;
    TagFlowLayout tagFlowLayout;
    /* 好评度灰色背景*/
    RelativeLayout haopingGrayLayout;
    /* 好评度进度*/
    RelativeLayout haopingProLayout;
    /*评论*/
    RelativeLayout remLayout;
    LinearLayout remLinear;
    /* 存放flow 标签数组*/
    List tags;
    /* 好评度*/
    TextView haopinduInText;
    List<Map<String, String>> paramList = new ArrayList<>();

    /**
     * Either "all" or the last tag id passed to loadComments, reused when loading more.
     */
    String currentTag = "all";
    List<PlatformWomData> dataItems = new ArrayList<>();
    /**
     * Page numbers start at 1; callers reset this before requesting a fresh list.
     */
    int pageNum = 1;
    /**
     * A percentage from the fragment arguments, falling back to 0 when good_rate cannot be read.
     */
    int goodRate = 0;

    /**
     * Needs headerView and platformActivity already set, which initParams does before calling
     * this.
     */
    private void initRemarkView() {
        remarkNumText = ((TextView) headerView.findViewById(R.id.tv_remak_num));
        platformActivity.rl_pinglun.setOnClickListener(new KoubeiClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            switch (resultCode) {
                case 202:
                    // Resetting the page first makes loadComments ask for page 1 across all tags.
                    pageNum = 1;
                    loadComments("all");
                    // The posted review counts at once; the reload then shows the server's total.
                    remarkNumText.setText(String.valueOf(NumberUtils.toInt(remarkNumText.getText().toString()) + 1));
                    loadTags();
                    break;
            }
        }
    }

    //1.解析好评率
    private void parseGoodRate() {
        JSONObject data = JSON.parseObject(getArguments().getString("data"));
        try {
            // A missing key, or a value such as "85.5" that Integer.parseInt rejects, leaves the
            // rate at 0.
            goodRate = Integer.parseInt(data.getJSONObject("comment").getString("good_rate"));
        } catch (Exception e) {
            goodRate = 0;
        }
    }

    private void initTagFlow() {
        tags = new ArrayList();
        try {
            // The adapter starts from an empty tags list; the click and select listeners both
            // receive this fragment.
            tagAdapter = new FlowTagAdapter(this, tags);
            tagFlowLayout.setAdapter(tagAdapter);
            tagFlowLayout.setOnTagClickListener(new TagClickListener(this));
            tagFlowLayout.setOnSelectListener(new TagSelectedListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initParams(Bundle params) {
        initContentView(R.layout.fragment_front_column);
        platformId = getActivity().getIntent().getStringExtra("id");
        error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        refreshLayout = ((BGARefreshLayout) findView(R.id.column_listview_refresh));
        recyclerView = ((RecyclerView) findView(R.id.column_listview_data));
        //头部信息
        headerView = View.inflate(app, R.layout.header_koubei_layout2, null);
        haopingGrayLayout = ((RelativeLayout) headerView.findViewById(R.id.koubei_header_haoping_gray));
        haopingProLayout = ((RelativeLayout) headerView.findViewById(R.id.koubei_header_haoping_pro));
        haopinduInText = ((TextView) headerView.findViewById(R.id.koubei_header_haopingdu_in));
        rateOutText = ((TextView) headerView.findViewById(R.id.koubei_haopingdu_out));
        remLayout = ((RelativeLayout) headerView.findViewById(R.id.koubei_header_rem_rel));
        remLinear = ((LinearLayout) headerView.findViewById(R.id.koubei_header_rem_lin));
        tagFlowLayout = ((TagFlowLayout) headerView.findViewById(R.id.koubei_header_tags));
        tagFlowLayout.setVisiableLines(2);
        recyclerView.setLayoutManager(new LinearLayoutManager(app, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // platformActivity must be assigned before initRemarkView uses it, and the rate must be
        // parsed before showGoodRate reads it.
        platformActivity = ((PlatFormActivity) getActivity());
        initRemarkView();
        parseGoodRate();
        showGoodRate();
        initTagFlow();
    }

    @Override
    protected void initData(Bundle params) {

    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView() {
        // Pull-down refresh is off, so the list grows only through load more.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setIsShowLoadingMoreView(true);
        try {
            // If configuring the custom refresh holder throws, the error is printed and the layout
            // keeps its previous holder.
            cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder labelTopMoocRefreshViewHolder = new cn
                    .bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder(app, true);
            labelTopMoocRefreshViewHolder.setUltimateColor(R.color.custom_imoocstyle);
            labelTopMoocRefreshViewHolder.setOriginalImage(R.mipmap.custom_mooc_icon);
            labelTopMoocRefreshViewHolder.setSpringDistanceScale(0.2f);
            refreshLayout.setRefreshViewHolder(labelTopMoocRefreshViewHolder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshLayout.setDelegate(this);

        adapter = new PlatformWomAdapter(this, app, R.layout.item_koubei_layout, dataItems);
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        loadComments("all");
        loadTags();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNum = 1;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, after page 1 of tag 7 the next call asks for page 2 of tag 7. Returning
        // true tells the layout that loading more has started.
        pageNum++;
        loadComments(currentTag);
        return true;
    }

    /**
     * 加载评论内容
     */
    void loadComments(String tagId) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", platformId);
        params.put("p", "" + pageNum);
        // Any id other than "all" becomes the current filter and is sent as tagid, while "all"
        // sends no tagid. pageNum is not changed here, so switching tags needs a reset first.
        if (!"all".equals(tagId)) {
            currentTag = tagId;
            params.put("tagid", tagId);
        } else {
            currentTag = "all";
        }
        HttpClient.request("http://api.service.example/Platform/commentlist",
                params, new KoubeiListCallback(this));
    }

    /**
     * 加载标签
     */
    private void loadTags() {
        Map<String, String> params = new HashMap<>();
        params.put("pid", platformId);
        params.put("t", "2");
        HttpClient.request("http://api.service.example/Platform/taglist",
                params, new KoubeiTagCallback(this));
    }

    /**
     * 显示好评率
     */
    private void showGoodRate() {
        try {
            // Any positive rate shows the progress layout and waits for the gray background's
            // layout pass through GlobalLayoutWidthListener.
            if (goodRate > 0) {
                haopingProLayout.setVisibility(View.VISIBLE);
                haopingGrayLayout.getViewTreeObserver().addOnGlobalLayoutListener(new
                        GlobalLayoutWidthListener(this));
            }
            // At 40 or more the rate is written inside the bar, otherwise outside: 85 shows "85%"
            // inside, 25 shows "25%" outside, and 0 shows "0%" outside with no progress layout.
            if (goodRate >= 40) {
                haopinduInText.setVisibility(View.VISIBLE);
                haopinduInText.setText(goodRate + "%");
            } else {
                rateOutText.setVisibility(View.VISIBLE);
                rateOutText.setText(goodRate + "%");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
