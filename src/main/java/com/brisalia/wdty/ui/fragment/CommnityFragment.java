/*
 * Builds the community screen: a ViewPager of five Commnity_ListFragment tabs, each given its own
 * "fid" argument, linked to a SmartTabLayout, plus a toolbar and a drop-down top view. It requests
 * the forum plate list through HttpHelper with a ForumPlateCallback that holds this fragment. This
 * file only reads forumPlates. While that list is null or empty, lazyLoad, the more button and the
 * right toolbar image each send the request again instead of acting. initParams fills viewPager
 * and the static dropTopView, and initView, onClick and handleBackKey use them.
 */
package com.brisalia.wdty.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseFragment;
import com.brisalia.wdty.http.http.HttpHelper;
import com.brisalia.wdty.model.ForumplateData;
import com.brisalia.wdty.ui.SelectCommentActivity;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.widget.MainFgDorpTopView;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

public class CommnityFragment extends BaseFragment implements View.OnClickListener {


    @Bind(R.id.viewpagertab)
    com.ogaclejapan.smarttablayout.SmartTabLayout viewPagerTab;
    /**
     * Not bound by annotation; initParams looks it up by id after the content view is set.
     */
    ViewPager viewPager;
    @Bind(R.id.frag_more_btn)
    ImageView frag_more_btn;
    @Bind(R.id.toolbar_ima_right)
    ImageView toolbar_ima_right;
    @Bind(R.id.toolbar)
    TextView toolbar;
    @Bind(R.id.show_view)
    View show_view;

    /**
     * Static, so each initParams overwrites it with the newest instance's view, and the static
     * handleBackKey works on that view.
     */
    static  MainFgDorpTopView dropTopView;

  /**
   * Forum plate list. The more-button toggle and the navigation to SelectCommentActivity run only
   * when it holds at least one entry.
   */
  List<ForumplateData> forumPlates;
    @Override
    protected void initParams(Bundle savedInstanceState) {
        initContentView(R.layout.fragment_home_page);
        //头部控制
        toolbar.setText("社区");
        // Removes every compound drawable from the title TextView.
        toolbar.setCompoundDrawables(null,null,null,null);
        toolbar_ima_right.setImageDrawable(getResources().getDrawable(R.drawable.colmun_fatie));

        //标签页列表
        FragmentPagerItems pages = new FragmentPagerItems(activity);
        //加载传递参数
        Bundle bundle_all = new Bundle();
        Bundle bundle_home = new Bundle();
        Bundle bundle_regulation = new Bundle();
        Bundle bundle_investor = new Bundle();
        Bundle bundle_loaner = new Bundle();
        // "-1" and "-2" make Commnity_ListFragment.loadData switch to its index request with type
        // 1 or 2. The other ids are sent as plain section ids.
        bundle_all.putString("fid", "-1");
        bundle_home.putString("fid", "-2");
        bundle_regulation.putString("fid", "60");
        bundle_investor.putString("fid", "42");
        bundle_loaner.putString("fid", "65");

        pages.add(FragmentPagerItem.of("最新", Commnity_ListFragment.class, bundle_all));
        pages.add(FragmentPagerItem.of("最热", Commnity_ListFragment.class, bundle_home));
        pages.add(FragmentPagerItem.of("曝光", Commnity_ListFragment.class, bundle_regulation));
        pages.add(FragmentPagerItem.of("交流", Commnity_ListFragment.class, bundle_investor));
        pages.add(FragmentPagerItem.of("精华", Commnity_ListFragment.class, bundle_loaner));


        // The adapter uses the activity's support fragment manager, not this fragment's child
        // manager.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(activity.getSupportFragmentManager(), pages);

        viewPager = (ViewPager) findView(R.id.frag_Pager);
        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);

        // Looked up from rootView and stored in the static field so that handleBackKey can reach
        // it.
        dropTopView = (MainFgDorpTopView) rootView.findViewById(R.id.frag_more_top_view);
        /////加载栏目单
        loadForumPlates();
    }

    private void loadForumPlates() {
        // Sends no parameters. The callback receives this fragment so it can act on the result.
        HttpHelper.request("http://api.netloan.example/thread/getforumplate", null, new ForumPlateCallback(this));
    }

    @Override
    protected void initView() {
        frag_more_btn.setOnClickListener(this);
        toolbar_ima_right.setOnClickListener(this);

        // Gives the drop-down view a listener that holds this fragment.
        dropTopView.setiMainFgTopLister(new CommunityRetryListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {
        // Requests the plates again only when no data is held, so a repeat lazyLoad does not send
        // a second request once the list is filled.
        if (forumPlates == null || forumPlates.size() == 0) {
            loadForumPlates();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frag_more_btn: {
                // With no plates loaded, a tap only retries the load and returns without opening
                // the drop-down.
                if (forumPlates == null || forumPlates.size() == 0) {
                    loadForumPlates();
                    return;
                }
                if (dropTopView != null) {
                    // Toggles the drop-down and fades show_view in or out to match it.
                    if (dropTopView.isShowing()) {
                        dropTopView.hide();
                        hideBottomView();
                    } else {
                        dropTopView.show();
                        showBottomView();
                    }
                }
            }
            break;
            case R.id.toolbar_ima_right: {
                // With no plates loaded, a tap retries the load. Otherwise it opens
                // SelectCommentActivity with the plate list.
                if ( forumPlates == null || forumPlates.size() == 0){
                    loadForumPlates();
                }else {
                    ActivityNavigator.startWithList(activity, SelectCommentActivity.class,forumPlates);
                }
            }

        }
    }

    /**
     * Makes show_view visible, then fades its alpha from 0 to 1 over 500 ms. fillAfter keeps the
     * final alpha once the animation ends.
     */
    public void showBottomView() {
        show_view.setVisibility(View.VISIBLE);
        AlphaAnimation aa1 = new AlphaAnimation(0.0f,1.0f);
        aa1.setDuration(500);
        aa1.setFillAfter(true);
        show_view.startAnimation(aa1);
    }
    /**
     * Sets show_view to GONE and starts a 500 ms fade from alpha 1 to 0, held at its end by
     * fillAfter.
     */
    public void hideBottomView() {
        show_view.setVisibility(View.GONE);
        AlphaAnimation aa1 = new AlphaAnimation(1.0f,0.0f);
        aa1.setDuration(500);
        aa1.setFillAfter(true);
        show_view.startAnimation(aa1);

    }
    /**
     * Returns true to consume a back press only when the drop-down is showing, after hiding it.
     * Any other key, or a hidden drop-down, returns false. It needs dropTopView to have been set
     * by an earlier initParams.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && dropTopView.isShowing()) {
            dropTopView.hide();
            return true;
        }
        return false;
    }
}
