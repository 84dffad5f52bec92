/*
 * Shows the archive screen with a title bar, a search box and a sticky-header list. initParams
 * sets the bar texts and requests platform items, whose response goes to InformationCallback with
 * this fragment; initView makes the search box and the right-hand text clickable, and onClick
 * routes those two views.
 */
package com.brisalia.wdty.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseFragment;
import com.brisalia.wdty.http.http.HttpClient;
import com.brisalia.wdty.ui.InformationSearchListActivity;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.RxBus;
import com.brisalia.wdty.widget.SearchEditText;

import java.util.HashMap;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 档案模块
 */
public class InformationFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.toolbar)
    TextView toolbar ;
    @Bind(R.id.toolbar_text_right)
    TextView toolbar_text_right ;
    @Bind(R.id.infor_record_search_edit)
    SearchEditText infor_record_search_edit;
    @Bind(R.id.infor_list)
    StickyListHeadersListView infor_list;
    @Bind(R.id.error_layout)
    EmptyLayout error_layout;
    Map<Integer, String[]> platformItems = new HashMap<>();
    Map<Integer, String[]> filterItems = new HashMap<>();
    @Override
    protected void initParams(Bundle savedInstanceState) {
        initContentView(R.layout.fragment_my_information);
        toolbar.setText("档案");
        // Removes every compound drawable from the title view, leaving only its text.
        toolbar.setCompoundDrawables(null, null, null, null);
        toolbar_text_right.setText("筛选");
        loadPlatformItems();
    }

    @Override
    protected void initView() {
        infor_record_search_edit.setOnClickListener(this);
        toolbar_text_right.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.infor_record_search_edit:
                // The search box acts only as a button here, opening InformationSearchListActivity
                // with 0 and an empty string as extras.
                ActivityNavigator.startWithExtras(activity, InformationSearchListActivity.class, 0, "");
                break;
            case R.id.toolbar_text_right:
                // The filter is not opened here; an OPEN_DRAWER event with value "1" goes out on
                // the RxBus singleton for a subscriber elsewhere.
                RxBus.getInstance().post("OPEN_DRAWER", "1");
                break;
            default:
                 break;
        }
    }

    //###########  网络请求数据  ############
    private void loadPlatformItems(){
        HttpClient.get("http://api.loanportal.example/Platform/platitem", null, new InformationCallback(this));
    }

    /**
     * Requests an ad and passes both this fragment and the given result string to
     * InfoListCallback, so that string is available when the ad response arrives.
     */
    protected void loadAdThen(final String result) {
        HttpClient.get("http://api.loanportal.example/ad/getAd?aid=4", null, new InfoListCallback(this, result));
    }

}
