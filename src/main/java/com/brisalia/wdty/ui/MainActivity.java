/*
 * Runs the main screen: a fragment tab bar built from MainTab plus a right-hand filter drawer
 * holding a grid header, a first-level condition list and a second-level option list. initParams
 * binds views, builds the tabs and the adapters over the shared gridData, listData and optionData
 * lists, subscribes to the OPEN_DRAWER bus event and starts the condition request; initView, which
 * must run afterwards, attaches the listeners. Selection lives in the "Isselect" entries of the
 * condition maps, which onClick reads to build a search query and clearSelection resets. Back
 * presses and outside touches close the second-level drawer before the first.
 */
package com.brisalia.wdty.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.AppContext;
import com.brisalia.wdty.adapter.InfoMationRightLGridAdapter;
import com.brisalia.wdty.adapter.InfoMationRightListAdapter;
import com.brisalia.wdty.adapter.InfoMationRightListOptionAdapter;
import com.brisalia.wdty.base.BaseActivity;
import com.brisalia.wdty.http.http.HttpClient;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.ui.fragment.CommnityFragment;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.RxBus;
import com.brisalia.wdty.widget.MyFragmentTabHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

public class MainActivity extends BaseActivity implements View.OnClickListener, TabHost.OnTabChangeListener {
    @Bind(android.R.id.tabhost)
    public MyFragmentTabHost mTabHost;
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @Bind(R.id.infor_right_layout)
    View infor_right_layout;//资讯筛选

    @Bind(R.id.infor_right_layout_option)
    ListView infor_right_layout_option;//资讯二级筛选

    @Bind(R.id.infor_right_option_layout)
    LinearLayout infor_right_option_layout;//资讯二级筛选

    @Bind(R.id.infor_right_layout_listview)
    ListView infor_right_layout_listview;//资讯筛选老爹

    @Bind(R.id.infor_right_layout__ok)
    TextView infor_right_layout__ok;

    @Bind(R.id.infor_right_layout_back)
    TextView infor_right_layout_back;

    @Bind(R.id.infor_right_layout_clear_option)
    TextView infor_right_layout_clear_option;

    @Bind(R.id.infomation_error_layout)
    EmptyLayout infomation_error_layout;

    @Bind(R.id.navigation_ok)
    TextView navigation_ok;

    @Bind(R.id.navigation_name)
    TextView navigation_name;

    @Bind(R.id.navigation_back)
    TextView navigation_back;

    /**
     * The three adapters wrap gridData, listData and optionData directly, so changing those lists
     * and notifying the adapter is how the drawer contents change.
     */
    InfoMationRightListAdapter listAdapter;
    InfoMationRightListOptionAdapter optionAdapter;
    InfoMationRightLGridAdapter gridAdapter;
    View gridHeaderView;
    GridView gridView;

    /**
     * Kept so onDestroy can unregister the same observable that RxBus listen returned.
     */
    Observable<String> openDrawerEvents;

    /**
     * Row of the first-level list whose options are being edited; navigation_ok writes into
     * listData at selectedPosition - 1.
     */
    int selectedPosition = 0;

    List<Map<String, String>> gridData = new ArrayList<>();
    List<Map<String, String>> listData = new ArrayList<>();
    List<Map<String, String>> optionData = new ArrayList<>();
    /**
     * Condition key to its option maps; each map holds "Isselect" ("1" selected, "0" not) and a
     * numeric "dec" string that onClick sums into the query.
     */
    HashMap<String, List<Map<String,String>>> selectedConditions = new HashMap<>();

    /**
     * onKeyDown hands back presses to it when KEY_DOUBLE_CLICK_EXIT is true and nothing else
     * consumed the key.
     */
    private DoubleBackExitHelper backKeyHelper;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_main);
        // Binding must come before setUpTabsAndFilterDrawer, which uses mTabHost, mDrawerLayout and the
        // list views.
        ButterKnife.bind(this);
        setUpTabsAndFilterDrawer();
        umengUpdate();
    }

    @Override
    protected void initView() {
        // gridView is created in setUpTabsAndFilterDrawer, called from initParams, so initParams must run
        // first or gridView is null here.
        navigation_ok.setOnClickListener(this);
        navigation_back.setOnClickListener(this);
        infor_right_layout__ok.setOnClickListener(this);
        infor_right_layout_back.setOnClickListener(this);
        infor_right_layout_clear_option.setOnClickListener(this);
        infomation_error_layout.setOnLayoutClickListener(new MainErrorRetryListener(MainActivity.this));
        // gridView lives inside the list's header view rather than the activity layout, so it is
        // wired here instead of by binding.
        gridView.setOnItemClickListener(new MainItemSelectListener(this));
        infor_right_layout_listview.setOnItemClickListener(new DrawerItemClickListener(MainActivity.this));
        infor_right_layout_option.setOnItemClickListener(new FilterItemClickListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Adds one tab per MainTab value in enum order, each with an inflated icon-and-title
     * indicator.
     */
    private void initTabs() {
        for (MainTab mainTab : MainTab.values()) {
            // The tab tag is the tab's name string; getCurrentFragment looks up the fragment by
            // this same tag.
            TabHost.TabSpec tab = mTabHost.newTabSpec(getString(mainTab.getResName()));
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_indicator, null);
            TextView textView = view.findViewById(R.id.tab_title);
            textView.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(mainTab.getResIcon()), null, null);

            textView.setText(getString(mainTab.getResName()));

            tab.setIndicator(view);
            tab.setContent(new EmptyTabContentFactory(this));
            // The page shown for the tab is the fragment class mainTab.getClz() passed here.
            mTabHost.addTab(tab, mainTab.getClz(), null);
        }
    }

    public void setUpTabsAndFilterDrawer() {
        backKeyHelper = new DoubleBackExitHelper(this);
        // setup must run before initTabs adds any tab; R.id.realtabcontent is the container the
        // tab fragments are placed in.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        initTabs();
        // The change listener is attached only after tab 0 is selected, so onTabChanged does not
        // run for the initial tab; the drawer lock set below covers that state.
        mTabHost.setCurrentTab(0);
        mTabHost.setOnTabChangedListener(this);

        // The grid becomes a header of the first-level list, so that list's position 0 is the grid
        // and data rows start at position 1.
        gridHeaderView = View.inflate(mactivity, R.layout.view_gridview_layout, null);
        gridView = gridHeaderView.findViewById(R.id.infor_right_layout_grid);

        gridAdapter = new InfoMationRightLGridAdapter(mactivity, gridData);
        listAdapter = new InfoMationRightListAdapter(mactivity, listData);
        optionAdapter = new InfoMationRightListOptionAdapter(mactivity, optionData);

        infor_right_layout_listview.addHeaderView(gridHeaderView);
        gridView.setAdapter(gridAdapter);
        infor_right_layout_option.setAdapter(optionAdapter);
        infor_right_layout_listview.setAdapter(listAdapter);

        // Locked closed until onTabChanged unlocks it on tab 2.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Starts in the NETWORK_LOADING state before loadSearchConditions is issued.
        infomation_error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        //打开右边的抽屉
        openDrawerEvents = RxBus.getInstance().listen("OPEN_DRAWER");
        // DrawerOpenListener receives each OPEN_DRAWER event until onDestroy unregisters the
        // observable.
        openDrawerEvents.subscribe(new DrawerOpenListener(this));
        loadSearchConditions();
    }

    @Override
    public void onTabChanged(String tabId) {
        // Marks only the current tab's indicator as selected; e.g. with current tab 2, child 2 is
        // selected and every other child cleared.
        int count = mTabHost.getTabWidget().getTabCount();
        for (int i = 0; i < count; i++) {
            View child = mTabHost.getTabWidget().getChildAt(i);
            if (i == mTabHost.getCurrentTab()) {
                child.setSelected(true);
            } else {
                child.setSelected(false);
            }
        }
        // Only tab index 2 may open the filter drawer; on every other tab it is locked closed,
        // which also shuts it if it was open.
        if (mTabHost.getCurrentTab() == 2) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        // Asks for the options menu to be rebuilt for the new tab.
        supportInvalidateOptionsMenu();
    }

    private Fragment getCurrentFragment() {
        // Returns null when no fragment with the current tab's tag is attached.
        return getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops OPEN_DRAWER events from reaching this destroyed activity.
        RxBus.getInstance().unregister("OPEN_DRAWER", openDrawerEvents);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the keyboard stays hidden on returning to this screen.
        adjustSoftInput();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected; every other action goes to the normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            float x = ev.getX();
            float y = ev.getY();
            // Window position of the group drawer's top-left corner. A touch left of drawerLocation[0]
            // and below drawerLocation[1] lands outside the drawer.
            int[] drawerLocation = new int[2];
            infor_right_layout.getLocationInWindow(drawerLocation);
            // 点击在抽屉左侧区域时关闭已打开的抽屉
            if (y > 0.0 && x > 0.0 && x < drawerLocation[0] && y > drawerLocation[1]) {
                //1、二级筛选已打开
                if (mDrawerLayout.isDrawerOpen(infor_right_option_layout)) {
                    // Returning true consumes the touch. E.g. with the drawer's left edge at x=300
                    // and top at y=80, a tap at (120, 400) closes the second-level drawer if open,
                    // otherwise the first-level one.
                    mDrawerLayout.closeDrawer(infor_right_option_layout);
                    return true;
                }
                //2、一级筛选已打开
                if (mDrawerLayout.isDrawerOpen(infor_right_layout)) {
                    mDrawerLayout.closeDrawer(infor_right_layout);
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void adjustSoftInput() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void loadSearchConditions() {
        // Requests the filter conditions with no parameters; FilterDataCallback receives the
        // response along with this activity.
        HttpClient.request("http://api.lendinginfo.example/platform/searchcond", null, new FilterDataCallback(this));
    }
    // 给List<Map<String, String>> 数据集合增加 ”Isselect”这个Key 其值为”0”未选中

    public void clearSelection(){
        // Only the data maps change here and no adapter is notified; an empty selectedConditions
        // leaves nothing to do.
        Set<String> keys = selectedConditions.keySet();
        for(String key : keys){
            List<Map<String,String>> condition = selectedConditions.get(key);
            for(Map<String,String> map : condition){
                map.put("Isselect","0");
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Back is handled in order: second-level drawer, first-level drawer,
            // CommnityFragment's static handleBackKey when that tab is current, then backKeyHelper
            // if KEY_DOUBLE_CLICK_EXIT (default true); otherwise the platform default runs.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                //1、二级筛选已打开
                if (mDrawerLayout.isDrawerOpen(infor_right_option_layout)) {
                    mDrawerLayout.closeDrawer(infor_right_option_layout);
                    return true;
                }
                //2、一级筛选已打开
                if (mDrawerLayout.isDrawerOpen(infor_right_layout)) {
                    mDrawerLayout.closeDrawer(infor_right_layout);
                    return true;
                }

                if(getCurrentFragment()  instanceof CommnityFragment){
                     if(CommnityFragment.handleBackKey(keyCode,event)){
                         return CommnityFragment.handleBackKey(keyCode,event);
                     }
                    if (AppContext.getBoolean(
                            "KEY_DOUBLE_CLICK_EXIT", true)) {
                      return backKeyHelper.handleKeyDown(keyCode, event);
                    }
                }

                // Reached on tabs other than CommnityFragment; with KEY_DOUBLE_CLICK_EXIT false,
                // back falls through to super.onKeyDown.
                if (AppContext.getBoolean(
                        "KEY_DOUBLE_CLICK_EXIT", true)) {
                    return backKeyHelper.handleKeyDown(keyCode, event);
                }
            }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // No click is handled while the drawer layout is not bound.
        if (null == mDrawerLayout) {
            return;
        }
        switch (v.getId()) {
            case R.id.infor_right_layout_back:
                mDrawerLayout.closeDrawer(infor_right_layout);
                break;
            case R.id.infor_right_layout__ok://搜索
                // Builds one "&key=sum" pair per condition key from the "dec" values of its
                // selected options.
                StringBuffer buffer = new StringBuffer();
                Set<String> keys = selectedConditions.keySet();
                for(String key : keys){
                    long dec = 0l;
                    for(int i = 0 ; i < selectedConditions.get(key).size() ; i++){
                        Map<String,String> map = selectedConditions.get(key).get(i);
                        if(map.get("Isselect").equals("1")){
                            dec += Long.parseLong(map.get("dec"));
                        }
                    }
                    if(dec != 0){
                        // E.g. key "type" with selected dec values "2" and "8" appends "&type=10";
                        // a key with nothing selected sums to 0 and is left out. HashMap key order
                        // is unspecified, so parameter order can vary.
                        buffer.append("&"+key+"="+dec);
                    }
                }
                // Starts the search list with the built string, then closes the first-level
                // drawer.
                ActivityNavigator.startWithExtras(mactivity, InformationSearchListActivity.class, 1,buffer.toString());
                mDrawerLayout.closeDrawer(infor_right_layout);
                break;
            case R.id.infor_right_layout_clear_option:
                // Clears both adapters' own selection, then resets "Isselect" in
                // selectedConditions.
                listAdapter.clearOption();
                gridAdapter.clearOption();
                clearSelection();
                break;
            case R.id.navigation_back:
                mDrawerLayout.closeDrawer(infor_right_option_layout);
                break;
            case R.id.navigation_ok:
                try {
                    StringBuffer optionBuffer = new StringBuffer();
                    // Joins the selected option names with a trailing comma, e.g. "A,B,"; when
                    // none is selected the row text becomes 不限.
                    for (int i = 0; i < optionData.size(); i++) {
                        if (optionData.get(i).get("Isselect").equals("1")) {
                            optionBuffer.append(optionData.get(i).get("name") + ",");
                        }
                    }
                    String selectedNames = optionBuffer.toString();
                    // The grid header occupies list position 0, so selectedPosition - 1 maps a
                    // list position to its listData index; any exception, such as a missing key or
                    // an out-of-range index, is caught and printed and the drawer stays open.
                    listData.get(selectedPosition - 1).put("text", selectedNames.equals("") ? "不限" : optionBuffer.toString());
                    listAdapter.notifyDataSetChanged();
                    if (null != mDrawerLayout) {
                        mDrawerLayout.closeDrawer(infor_right_option_layout);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }
}
