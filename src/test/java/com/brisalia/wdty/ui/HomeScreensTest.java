/*
 * Robolectric tests that open the home tab's activities with intents, wait for data from
 * BackendServer, and check what the screens show and which activities they start. BackendServer is
 * started before each test and stopped after it, so every test begins with a fresh backend. The
 * static helpers tap, text and finishLoading stand in for a user's click and for the WebView's own
 * page events. They are public or package-visible so other tests in the package can reuse them.
 * Every test runs on one tall, density-1 screen set by the class's qualifiers.
 */
package com.brisalia.wdty.ui;

import static com.brisalia.wdty.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.brisalia.wdty.AppContext;
import com.brisalia.wdty.database.CollectStore;
import com.brisalia.wdty.model.NewsConsultData;
import com.brisalia.wdty.util.RxBus;
import com.brisalia.wdty.widget.CommentDialogFragment;
import com.example.ltest.R;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.nineoldandroids.view.ViewHelper;

import backend.BackendServer;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/**
 * The home tab's own screens: 7-day ranking, problem platforms, article detail and the web page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp-mdpi")
public class HomeScreensTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }


    /**
     * Clicks a view the way a user would, then idles the main looper so work the click posted
     * (dialogs, animations, intents) has run before the caller asserts. The 510 ms wait is real
     * wall-clock time, not looper time, so each call slows the test by about half a second.
     */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(510);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike tap(View), this one does not idle the main looper afterwards. Callers read the
     * started intent straight away, which works only because the item click starts the activity
     * synchronously. The position counts header rows, so position 1 is the first data row when a
     * list has one header.
     */
    public static void tap(ListView list, int position) throws InterruptedException {
        Thread.sleep(510);
        list.performItemClick(null, position, position);
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView, and
     * NullPointerException if the row has no such id.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Ends the page load as the WebView would: its client hears the page finish. */
    static void finishLoading(WebView web) {
        // Needs a WebViewClient already set on the view and a URL already loaded, since both
        // callbacks are handed the last loaded URL from the shadow.
        ShadowWebView shadow = shadowOf(web);
        // onPageStarted is sent before onPageFinished so that screens which reset state on start
        // see the same order as a real load.
        shadow.getWebViewClient().onPageStarted(web, shadow.getLastLoadedUrl(), null);
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sevenDayRankingListsTheWholeRankingForItsKey() throws Exception {
        // The "key" extra chooses which ranking is loaded; "rate" makes the screen show the rate
        // ranking that the header check below expects.
        Intent intent = new Intent(AppContext.getInstance(), SevenDayDataActivity.class).putExtra("key", "rate");
        SevenDayDataActivity screen = Robolectric.buildActivity(SevenDayDataActivity.class, intent).setup().get();
        await(() -> screen.sevenDayList.size() > 0);
        assertEquals("排行榜", screen.toolbar.getText().toString());
        // Child 0 of the list is the header row, so child 1 is the first ranking entry.
        View first = screen.mDataLv.getChildAt(1);
        assertEquals("综合利率：", text(first, R.id.item_data_money));
        assertTrue(text(first, R.id.item_data_moneynum).endsWith("%"));
        assertEquals("7日利率排行", text(screen.mDataLv.getChildAt(0), R.id.data_sevenday));
        // Position 1 skips the header, so the started intent must carry the id of sevenDayList
        // item 0.
        tap(screen.mDataLv, 1);
        Intent platform = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlatFormActivity.class.getName(), platform.getComponent().getClassName());
        assertEquals(screen.sevenDayList.get(0).getId(), platform.getStringExtra("id"));
        // Tapping the toolbar acts as the back action and finishes the screen.
        tap(screen.toolbar);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void problemPlatformsShowCountRefreshLoadMoreAndOpenAPlatform() throws Exception {
        Plat_DataProblemActivity screen = Robolectric.setupActivity(Plat_DataProblemActivity.class);
        // The first page holds 5 rows while the header counts 6 platforms in all. Loading more
        // therefore brings the list to 6, and refreshing goes back to the first page of 5.
        await(() -> screen.problemDataList.size() == 5);
        assertEquals("6", screen.headerNumText.getText().toString());
        screen.onBGARefreshLayoutBeginLoadingMore(screen.mRefreshLayout);
        await(() -> screen.problemDataList.size() == 6);
        screen.onBGARefreshLayoutBeginRefreshing(screen.mRefreshLayout);
        await(() -> screen.problemDataList.size() == 5);
        // Position 1 again maps to item 0 because the list has a header row.
        tap(screen.columnListviewData, 1);
        Intent platform = shadowOf(screen).getNextStartedActivity();
        assertEquals(screen.problemDataList.get(0).getId(), platform.getStringExtra("id"));
        assertEquals(screen.problemDataList.get(0).getName(), platform.getStringExtra("name"));
    }

    @Test
    public void problemPlatformsErrorReplyEndsRefreshAndLoadMoreAndKeepsThePage() throws Exception {
        Plat_DataProblemActivity screen = Robolectric.setupActivity(Plat_DataProblemActivity.class);
        await(() -> screen.problemDataList.size() == 5);
        // A reply shaped like a server error. The callbacks are called directly with it, so the
        // test does not depend on the backend failing.
        String error = "{\"code\":\"500\",\"message\":\"服务繁忙\"}";
        screen.mRefreshLayout.beginRefreshing();
        new DataProblemRefreshCallback(screen).onSuccess(error);
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, screen.mRefreshLayout.getCurrentRefreshStatus());
        // without the footer view the load-more ends at once, not 300 ms later
        screen.mRefreshLayout.setIsShowLoadingMoreView(false);
        screen.mRefreshLayout.beginLoadingMore();
        new DataProblemLoadMoreCallback(screen).onSuccess(error);
        assertFalse(screen.mRefreshLayout.isLoadingMore());
        // A failed load-more must not advance the page counter, which stays at the first page.
        assertEquals(1, screen.pageIndex);
    }

    private FrontDetailActivity openArticle(NewsConsultData news) {
        // The article URL is built from the aid: aid "113" gives article-113-1.html?v=licai, which
        // is the URL the next test expects the WebView to load.
        Intent intent = new Intent(AppContext.getInstance(), FrontDetailActivity.class)
                .putExtra("path", "http://www.loanportal.example/article-" + news.getAid() + "-1.html?v=licai")
                .putExtra("webtitle", news.getTitle())
                .putExtra("BUNDLE_DATA", news);
        return Robolectric.buildActivity(FrontDetailActivity.class, intent).setup().get();
    }

    private static NewsConsultData news() {
        // Only the fields the detail screen reads are set: the aid drives the URL and the collect
        // store key, and the title becomes the first toolbar text.
        NewsConsultData news = new NewsConsultData();
        news.setAid("113");
        news.setTitle("监管细则落地");
        news.setPic("201606/27/n113.jpg");
        news.setUsername("新闻");
        return news;
    }

    @Test
    public void articleDetailLoadsThePageThenSharesAndAsksForLogin() throws Exception {
        // A uid of "0" means no user is signed in, so collecting below must send the user to the
        // login screen.
        AppContext.getInstance().uid = "0";
        FrontDetailActivity screen = openArticle(news());
        assertEquals("http://www.loanportal.example/article-113-1.html?v=licai", shadowOf(screen.mWebView).getLastLoadedUrl());
        assertEquals("监管细则落地", screen.toolbar.getText().toString());
        // The bottom bar stays hidden until the page has finished loading.
        assertEquals(View.GONE, screen.mBottomView.getVisibility());
        finishLoading(screen.mWebView);
        assertEquals(View.VISIBLE, screen.mBottomView.getVisibility());
        assertEquals(screen.mWebView.getTitle(), screen.toolbar.getText().toString());
        // scrolling up slides the toolbar and the bottom bar away, scrolling down brings them back
        assertEquals(48, screen.mToolbarView.getHeight());
        screen.onUpOrCancelMotionEvent(ScrollState.UP);
        // 500 ms of looper time lets the hide animation run to its end before the translations are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(-screen.mToolbarView.getHeight(), ViewHelper.getTranslationY(screen.mToolbarView), 0.5);
        // The bottom bar slides down by its own height while the toolbar slides up by its height;
        // both are checked within half a pixel.
        assertEquals(screen.mBottomView.getHeight(), ViewHelper.getTranslationY(screen.mBottomView), 0.5);
        screen.onUpOrCancelMotionEvent(ScrollState.DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, ViewHelper.getTranslationY(screen.mToolbarView), 0.5);
        tap(screen.say_share);
        assertNotNull(ShadowDialog.getLatestDialog());
        tap(screen.say_collect);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // the login screen posts WEBMESSAGE 2: the page reloads
        RxBus.getInstance().post("WEBMESSAGE", 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(screen.mWebView).getReloadInvocations());
    }

    @Test
    public void articleDetailCollectsLikesAndCommentsWhenLoggedIn() throws Exception {
        // A non-zero uid counts as signed in, so collect saves to the local store instead of
        // opening login.
        AppContext.getInstance().uid = "1001";
        FrontDetailActivity screen = openArticle(news());
        finishLoading(screen.mWebView);
        tap(screen.say_collect);
        // A second CollectStore is opened on the same database so the test can watch the screen's
        // writes. It is closed below, once the checks no longer need it.
        CollectStore store = new CollectStore(screen);
        await(() -> store.queryByAid("113").size() == 1);
        // A second tap on collect toggles it off and removes the stored row for aid 113.
        tap(screen.say_collect);
        await(() -> store.queryByAid("113").isEmpty());
        store.close();

        tap(screen.ivLike);
        // The like button does not call the server itself; it runs script in the page that clicks
        // the page's own like link.
        assertEquals("javascript:$('td.bro').eq(0).find('a').click()", shadowOf(screen.mWebView).getLastLoadedUrl());
        FrontDetailActivity.WebJsBridge bridge = (FrontDetailActivity.WebJsBridge) shadowOf(screen.mWebView).getJavascriptInterface("androidgeturl");
        // the page calls the bridge on the WebView's own thread
        Thread js = new Thread(() -> bridge.likeClick("表态成功~"));
        js.start();
        js.join();
        await(() -> !screen.canLike);
        // Once liked, the icon switches to the selected drawable and canLike turns false, which
        // blocks a second like.
        assertEquals(R.drawable.bottom_support_selected, shadowOf(screen.ivLike.getDrawable()).getCreatedFromResId());

        tap(screen.ed_assess);
        // Tapping the comment box shows the comment dialog under the fragment tag "custom".
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("custom") instanceof CommentDialogFragment);
    }

    @Test
    public void webPageTakesThePageTitleSharesAfterLoadingAndGoesBackInItsHistory() throws Exception {
        Intent intent = new Intent(AppContext.getInstance(), WebActivity.class).putExtra("path", "http://www.loanview.example/terminal.php");
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The toolbar shows a loading text until the page finishes and its title replaces it.
        assertEquals("加载中...", screen.toolbar.getText().toString());
        // The share icon stays hidden until loading ends, so sharing is only offered for a loaded
        // page.
        assertEquals(View.GONE, screen.toolbarImaRight.getVisibility());
        finishLoading(screen.mWebView);
        assertEquals(View.VISIBLE, screen.toolbarImaRight.getVisibility());
        assertEquals(screen.mWebView.getTitle(), screen.toolbar.getText().toString());
        tap(screen.toolbarImaRight);
        assertNotNull(ShadowDialog.getLatestDialog());
        screen.onUpOrCancelMotionEvent(ScrollState.UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(-screen.mToolbarView.getHeight(), ViewHelper.getTranslationY(screen.mToolbarView), 0.5);

        // With history present, the back key-down is consumed and sent to goBack. The screen stays
        // open.
        shadowOf(screen.mWebView).setCanGoBack(true);
        assertTrue(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The matching key-up is sent so that the earlier key-down is not left pending.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(screen.mWebView).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        shadowOf(screen.mWebView).setCanGoBack(false);
        // With no history left, the same key-down finishes the screen instead.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }
}
