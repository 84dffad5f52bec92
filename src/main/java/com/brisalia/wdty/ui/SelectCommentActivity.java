/*
 * Lets the user pick a forum board for a new post from an expandable list built from a board list
 * passed in the intent. The adapter reports the pick through onBoardSelected. A user with no uid,
 * or with uid "0", is sent to login. Otherwise the loading dialog is shown and a permission
 * request goes out for that board; its callback receives this activity and the board id.
 */
package com.brisalia.wdty.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.adapter.ChannelExpandableAdapter;
import com.brisalia.wdty.base.BaseSwipeActivity;
import com.brisalia.wdty.http.http.HttpClient;
import com.brisalia.wdty.listener.BoardSelectListener;
import com.brisalia.wdty.model.ForumplateData;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 板块
 */

public class SelectCommentActivity extends BaseSwipeActivity implements BoardSelectListener {
    @Bind(R.id.toolbar)
    TextView toolbar;
    @Bind(R.id.toolbar_text_right)
    TextView rightTitle;
    @Bind(R.id.expandableListView)
    ExpandableListView expandableListView;
    ChannelExpandableAdapter boardAdapter;
    List<ForumplateData> boardList;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_comment_layout);
        ButterKnife.bind(this);
        // The list arrives as a Serializable extra under "BUNDLE_DATA". Without it there is
        // nothing to show, so the screen toasts and finishes, and the return skips the adapter
        // setup.
        boardList = (List<ForumplateData>) getIntent().getSerializableExtra("BUNDLE_DATA");
        if (boardList == null) {
            ToastUtils.showToast("加载板块失败");
            finish();
            return;
        }
        boardAdapter = new ChannelExpandableAdapter(mactivity, boardList);
        expandableListView.setAdapter(boardAdapter);
        expandableListView.expandGroup(0);
        boardAdapter.setItemClickListener(this);
        toolbar.setText("选择发帖板块");
    }

    @Override
    protected void initView() {
        // rightTitle also reports to onClick, but onClick handles only the toolbar id.
        toolbar.setOnClickListener(this);
        rightTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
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
    public void onBoardSelected(String fid, String name) {
        if (mApp.uid == null || (mApp.uid != null && mApp.uid.equals("0"))) {
            ActivityNavigator.startLogin(mactivity);
        } else {
            // The dialog is shown before the request is sent; closing it is left to the callback.
            showLoadingDialog();
            Map<String, String> param = new HashMap<String, String>();
            param.put("fid", fid);
            param.put("uid", mApp.uid);

            HttpClient.get("http://api.lendwatch.example/thread/useraccess", param, new ForumPostPermissionCallback(this, fid));
        }
    }
}
