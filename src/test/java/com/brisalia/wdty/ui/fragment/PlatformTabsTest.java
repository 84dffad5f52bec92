package com.brisalia.wdty.ui.fragment;

import static com.brisalia.wdty.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brisalia.wdty.AppContext;
import com.brisalia.wdty.ui.AddCommentActivity;
import com.brisalia.wdty.ui.ForumDetailActivity;
import com.brisalia.wdty.ui.LoginActivity;
import com.brisalia.wdty.ui.PlatFormActivity;
import com.brisalia.wdty.ui.WebActivity;
import com.example.ltest.R;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * The platform detail screen and its five tabs against the backend stand-in (platform 1 安信贷).
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformTabsTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }


    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PlatFormActivity openPlatform(String status) throws InterruptedException {
        return openPlatform("1", "安信贷", status);
    }

    private static PlatFormActivity openPlatform(String id, String name, String status) throws InterruptedException {
        Intent intent = new Intent(AppContext.getInstance(), PlatFormActivity.class)
                .putExtra("id", id).putExtra("name", name).putExtra("satuts", status);
        PlatFormActivity platform = Robolectric.buildActivity(PlatFormActivity.class, intent).setup().get();
        await(() -> platform.findViewById(R.id.rl_plat_layout).getVisibility() == View.VISIBLE);
        return platform;
    }

    private static ViewPager pager(PlatFormActivity platform) {
        return (ViewPager) platform.findViewById(R.id.view_pager);
    }

    /** Shows tab i and returns its fragment. */
    @SuppressWarnings("unchecked")
    private static <T> T tab(PlatFormActivity platform, int i) {
        pager(platform).setCurrentItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) ((FragmentPagerItemAdapter) pager(platform).getAdapter()).getPage(i);
    }

    private static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(i);
    }

    private static String text(PlatFormActivity platform, int id) {
        return ((TextView) platform.findViewById(id)).getText().toString();
    }

    @Test
    public void platformDetailShowsHeaderFiveTabsProfileAndItsButtons() throws InterruptedException {
        AppContext.getInstance().uid = "0";
        PlatFormActivity platform = openPlatform(null);
        assertEquals("安信贷", text(platform, R.id.tv_header_title));
        assertEquals("利率范围:8%-12%", text(platform, R.id.tv_header_rate));
        assertTrue(text(platform, R.id.tv_header_com).startsWith("保障类型:"));
        assertEquals("银行背景", text(platform, R.id.tv_header_bg));
        assertEquals(View.GONE, platform.findViewById(R.id.tv_problen).getVisibility());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) platform.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(5, tabs.getChildCount());
        assertEquals("口碑", ((TextView) tabs.getChildAt(2)).getText().toString());
        Plat_ZiliaoFragment profile = tab(platform, 0);
        assertEquals(View.VISIBLE, profile.getView().findViewById(R.id.scroll_view).getVisibility());
        assertTrue(profile.tv_capital.getText().toString().endsWith("万"));
        click(platform.findViewById(R.id.tv_header_goplat));
        assertEquals(WebActivity.class.getName(), shadowOf(platform).getNextStartedActivity().getComponent().getClassName());
        click(platform.rl_pinglun);                                   // logged out: login first
        assertEquals(LoginActivity.class.getName(), shadowOf(platform).getNextStartedActivity().getComponent().getClassName());
        click(platform.findViewById(R.id.rl_fenxiang));
        assertNotNull(ShadowDialog.getLatestDialog());
        click(platform.findViewById(R.id.rl_shangyiji));
        assertTrue(platform.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheNetworkErrorAndATapLoadsAgain() throws InterruptedException {
        BackendServer.stop();
        Intent intent = new Intent(AppContext.getInstance(), PlatFormActivity.class).putExtra("id", "1").putExtra("name", "安信贷");
        PlatFormActivity platform = Robolectric.buildActivity(PlatFormActivity.class, intent).setup().get();
        TextView message = platform.findViewById(R.id.tv_error_layout);
        await(() -> platform.getString(R.string.empty_network_error).equals(message.getText().toString()));
        assertEquals(View.GONE, platform.findViewById(R.id.rl_plat_layout).getVisibility());
        BackendServer.start();
        click(platform.findViewById(R.id.error_layout));
        assertEquals(platform.getString(R.string.empty_loading), message.getText().toString());
        await(() -> platform.findViewById(R.id.rl_plat_layout).getVisibility() == View.VISIBLE);
        assertEquals(5, pager(platform).getAdapter().getCount());
    }

    @Test
    public void aPlatformWithoutCompanyNameClosesWithNoSuchPlatform() throws InterruptedException {
        PlatFormActivity platform = openPlatform(null);
        Plat_ZiliaoFragment profile = tab(platform, 0);
        profile.showPlatformInfo(JSON.parseObject("{\"name\":\"安信贷\"}"));
        assertEquals("无此平台", ShadowToast.getTextOfLatestToast());
        assertTrue(platform.isFinishing());
    }

    @Test
    public void dataTabShowsFourFiguresWithRanksAndTrendIcons() throws InterruptedException {
        Plat_ShujuFragment data = tab(openPlatform(null), 1);
        await(() -> data.tv_jknum_grade.getText().length() > 0);
        assertTrue(data.tv_chengjiao_num.getText().toString().endsWith("万"));
        assertTrue(data.tv_zhll_num.getText().toString().endsWith("%"));
        assertTrue(data.tv_tznum_grade.getText().toString().endsWith("名"));
        assertNotNull(data.iv1.getBackground());
        assertNotNull(data.iv4.getBackground());
    }

    @Test
    public void reviewsTabOpensFromStatusWithRateCountTagsAndPagedComments() throws InterruptedException {
        PlatFormActivity platform = openPlatform("Koubei");
        assertEquals(2, pager(platform).getCurrentItem());
        Plat_KoubeiFragment reviews = tab(platform, 2);
        await(() -> reviews.dataItems.size() == 5 && reviews.tagFlowLayout.getChildCount() == 5);
        assertEquals("6", reviews.remarkNumText.getText().toString());
        assertEquals("安全(3)", ((TextView) ((ViewGroup) reviews.tagFlowLayout.getChildAt(0)).getChildAt(0)).getText().toString());
        reviews.onBGARefreshLayoutBeginLoadingMore(reviews.refreshLayout);
        await(() -> reviews.dataItems.size() == 6);
    }

    @Test
    public void choosingATagFiltersCommentsByItsTagIdAndUnchoosingShowsAll() throws InterruptedException {
        Plat_KoubeiFragment reviews = tab(openPlatform("Koubei"), 2);
        await(() -> reviews.dataItems.size() == 5 && reviews.tagFlowLayout.getChildCount() == 5);
        click(reviews.tagFlowLayout.getChildAt(2));                  // 提现快, tag_id 3
        assertEquals("3", reviews.currentTag);
        await(() -> reviews.dataItems.size() == 2);
        assertEquals("2", reviews.remarkNumText.getText().toString());
        click(reviews.tagFlowLayout.getChildAt(2));
        assertEquals("all", reviews.currentTag);
        await(() -> reviews.dataItems.size() == 5);
    }

    @Test
    public void aPostedReviewReloadsTheReviewsTab() throws InterruptedException {
        AppContext app = AppContext.getInstance();
        app.uid = "1001";
        app.getUserInfo().setUid("1001");
        app.getUserInfo().setUsername("张三");
        PlatFormActivity platform = openPlatform("Koubei");
        Plat_KoubeiFragment reviews = tab(platform, 2);
        await(() -> reviews.tagFlowLayout.getChildCount() == 5 && "6".equals(reviews.remarkNumText.getText().toString()));
        click(platform.rl_pinglun);
        Intent form = shadowOf(platform).getNextStartedActivity();
        assertEquals(AddCommentActivity.class.getName(), form.getComponent().getClassName());
        AddCommentActivity add = Robolectric.buildActivity(AddCommentActivity.class, form).setup().get();
        await(() -> ((ViewGroup) add.findViewById(R.id.flexbox_layout_id)).getChildCount() == 6);
        click(((ViewGroup) add.findViewById(R.id.flexbox_layout_id)).getChildAt(1));   // 收益高
        ((TextView) add.findViewById(R.id.et_saycontent)).setText("收益稳定，推荐");
        click(add.findViewById(R.id.toolbar_text_right));
        await(add::isFinishing);
        shadowOf(platform).receiveResult(form, 202, null);
        assertEquals("7", reviews.remarkNumText.getText().toString());   // a count, not the 67% rate
        await(() -> "收益稳定，推荐".equals(reviews.dataItems.get(0).getContent())
                && "2".equals(reviews.paramList.get(1).get("hit")) && reviews.paramList.size() == 5);
        assertEquals("7", reviews.remarkNumText.getText().toString());
        assertEquals("收益高(2)", ((TextView) ((ViewGroup) reviews.tagFlowLayout.getChildAt(1)).getChildAt(0)).getText().toString());
    }

    @Test
    public void postsTabListsThreadsThatOpenTheForumPage() throws InterruptedException {
        PlatFormActivity platform = openPlatform(null);
        Plat_TieziFragment posts = tab(platform, 3);
        await(() -> posts.dataList.size() == 2);
        RecyclerView list = (RecyclerView) posts.getView().findViewById(R.id.column_listview_data);
        click(row(list, 0));
        Intent thread = shadowOf(platform).getNextStartedActivity();
        assertEquals(ForumDetailActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("http://www.lending-portal.example/thread-9008-1-1.html?_isapp=1", thread.getStringExtra("path"));
    }

    @Test
    public void questionsTabPagesAndOpensTheQuestionPage() throws InterruptedException {
        PlatFormActivity platform = openPlatform(null);
        Plat_WendaFragment questions = tab(platform, 4);
        await(() -> questions.dataList.size() == 5);
        questions.onBGARefreshLayoutBeginLoadingMore(questions.refreshLayout);
        await(() -> questions.dataList.size() == 6);
        click(row((RecyclerView) questions.getView().findViewById(R.id.column_listview_data), 0));
        Intent page = shadowOf(platform).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.lending-portal.example/ask/detail/77.html", page.getStringExtra("path"));
        // Started for a result in this task: a new task would cancel the result at once.
        assertEquals(0, page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void aRefusedOrFailedNextPageStopsLoadingAndAsksForThatPageAgain() throws InterruptedException {
        PlatFormActivity platform = openPlatform(null);
        Plat_TieziFragment posts = tab(platform, 3);
        await(() -> posts.dataList.size() == 2);
        Plat_WendaFragment questions = tab(platform, 4);
        await(() -> questions.dataList.size() == 5);
        String refused = "{\"code\":\"4001\",\"message\":\"请稍后再试\"}";
        posts.page = 2;                                               // as a load-more sets it
        new TieziListCallback(posts).onSuccess(refused);
        assertEquals(1, posts.page);
        questions.page = 2;
        new WendaListCallback(questions).onSuccess("{\"code\":\"200\"}");   // no data array
        assertEquals(View.VISIBLE, questions.error_layout.getVisibility());
        assertEquals(1, questions.page);
        questions.page = 2;
        new WendaListCallback(questions).onSuccess(refused);
        assertEquals(1, questions.page);
        BackendServer.stop();
        questions.refreshLayout.beginLoadingMore();                   // the backend is down
        await(() -> !questions.refreshLayout.isLoadingMore());
        assertEquals(1, questions.page);
    }

    @Test
    public void goodRateBarLabelsInsideFromFortyPercentAndOutsideBelow() throws InterruptedException {
        Plat_KoubeiFragment reviews = tab(openPlatform("Koubei"), 2);
        assertEquals(67, reviews.goodRate);
        assertEquals(View.VISIBLE, reviews.haopinduInText.getVisibility());
        assertEquals("67%", reviews.haopinduInText.getText().toString());
        assertEquals(View.GONE, reviews.rateOutText.getVisibility());
        assertEquals(View.VISIBLE, reviews.haopingProLayout.getVisibility());
        reviews.haopingGrayLayout.layout(0, 0, 300, 20);
        new GlobalLayoutWidthListener(reviews).onGlobalLayout();
        assertEquals(201, reviews.haopingProLayout.getLayoutParams().width);
        Plat_KoubeiFragment soSo = tab(openPlatform("3", "创利网", "Koubei"), 2);   // one so-so review: 0%
        assertEquals(View.GONE, soSo.haopingProLayout.getVisibility());
        assertEquals(View.VISIBLE, soSo.rateOutText.getVisibility());
        assertEquals("0%", soSo.rateOutText.getText().toString());
    }
}
