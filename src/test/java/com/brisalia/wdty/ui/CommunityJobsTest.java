/*
 * The community screens are driven end to end under Robolectric against BackendServer, which is
 * started before each test and stopped after it; the current user is set through AppContext's uid
 * and reset to "0" each time. Each screen is opened from the Intent the previous screen started,
 * after checking its target class. Network results arrive asynchronously, so list assertions poll
 * with await after forcing a layout. Views are read as their concatenated texts, each followed by
 * '|', so a run of cells can be matched as one substring. Detail tests start from threadIntent,
 * the same Intent a tap on the first row produces.
 */
package com.brisalia.wdty.ui;

import static com.brisalia.wdty.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.brisalia.wdty.AppContext;
import com.brisalia.wdty.database.FavoriteStore;
import com.brisalia.wdty.model.CommntyData;
import com.brisalia.wdty.util.RxBus;
import com.brisalia.wdty.widget.ProgressWebView;
import com.example.ltest.R;
import com.nineoldandroids.view.ViewHelper;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import backend.BackendServer;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The community jobs against the backend stand-in (seed boards 42/60/65/70, threads 9001-9008,
 * user 1001 level 1, 1002 level 0).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    @Before
    public void startBackend() {
        // With uid "0", the permission checks below treat the user as logged out, so a posting
        // attempt opens LoginActivity.
        BackendServer.start();
        login("0");
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** As the login page's bridge does. */
    private static void login(String uid) {
        // Setting the uid is all it takes for the screens below to act as that user; nothing else
        // is stored here.
        AppContext.getInstance().uid = uid;
    }


    /** The texts under v, in order, each followed by "|". */
    static String texts(View v) {
        // Walks the tree depth-first: a TextView adds its own text before its children's. For a
        // view that is not a ViewGroup, the loop ends at once. For example, a row showing a title
        // and a board name yields "title|board|".
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
        return s;
    }

    private static void layout(View v) {
        // Measures at exactly 480 by 4000 pixels and lays out, so lists create and bind their rows
        // without a window and their texts can be read.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
    }

    /** Taps the cell showing text in a grid under v. */
    private static boolean tapCell(View v, String text) {
        // Only the direct children of a GridView are compared, each cast to TextView. The matching
        // cell is clicked with its index as both position and id.
        if (v instanceof GridView) {
            GridView grid = (GridView) v;
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (text.equals(((TextView) grid.getChildAt(i)).getText().toString())) {
                    return grid.performItemClick(grid.getChildAt(i), i, i);
                }
            }
        }
        // Otherwise the children are searched depth-first, stopping at the first cell clicked. The
        // result is false when no cell shows the text or when performItemClick finds no click
        // listener.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (tapCell(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static MainActivity communityTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 is the community tab. Idling the main looper lets the tab switch and its
        // fragment work finish before the caller looks for views.
        main.mTabHost.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static RecyclerView posts(Fragment page) {
        // The list is laid out again on every call, so polling with await sees rows bound after
        // new data arrived.
        RecyclerView list = page.getView().findViewById(R.id.column_listview_data);
        layout(list);
        return list;
    }

    private static Intent next(Activity from) {
        // Pops the next started Intent from the shadow's queue, so two calls in a row return
        // different Intents. It returns null when nothing was started.
        return shadowOf(from).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails unless the Intent targets type, then builds the activity with that Intent and runs
        // it through setup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The dialog on top shows text. */
    private static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog's whole decor view is searched. Because '|' follows the text, it must match a
        // complete TextView entry, not part of one.
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text + "|");
    }

    /** The community tab with its boards loaded into the menu. */
    private static MainActivity communityTabWithBoards() throws InterruptedException {
        MainActivity main = communityTab();
        View menu = main.findViewById(R.id.frag_more_top_view);
        // The menu is filled from the network, so this waits, laying the menu out on each poll,
        // until the name listed last in the menu appears.
        await(() -> { layout(menu); return texts(menu).contains("意见建议|"); });
        return main;
    }

    private static CommunityMoreActivity board(int fid, String name) {
        // The board id goes in extra1 and its title in extra2; the board screen shows that title
        // in its toolbar.
        return open(CommunityMoreActivity.class, new Intent(AppContext.getInstance(), CommunityMoreActivity.class)
                .putExtra("extra1", fid).putExtra("extra2", name));
    }

    /** What a row tap of the list hands over (postListRefreshesLoadsMoreAndOpensTheThread). */
    private static Intent threadIntent() {
        // Mirrors the first post of the newest list (tid 9008 and its thread URL), so detail tests
        // begin exactly as a tap on that row would.
        CommntyData post = new CommntyData();
        post.tid = "9008";
        post.subject = "安信贷最近标的多吗";
        post.author = "张三";
        post.authorid = "1001";
        post.replies = "3";
        post.fname = "投资交流";
        post.dateline = "1467003000";
        return new Intent(AppContext.getInstance(), ForumDetailActivity.class)
                .putExtra("path", "http://www.netloan.example/thread-9008-1-1.html?_isapp=1")
                .putExtra("webtitle", post.subject)
                .putExtra("BUNDLE_DATA", post);
    }

    private static void swipe(View web, int toY) {
        // Sends a down at y 300, scrolls the page to toY, then sends an up at y 100. Idling 400 ms
        // lets whatever the gesture scheduled on the main looper run before the toolbar's
        // translation is read.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        web.scrollTo(0, toY);
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void communityTabShowsFiveBoardPagesAndTogglesTheBoardMenu() throws Exception {
        MainActivity main = communityTabWithBoards();
        // The pager's tab strip must begin with these five page titles, in this order.
        assertTrue(texts(main.findViewById(R.id.viewpagertab)).startsWith("最新|最热|曝光|交流|精华|"));
        ViewPager pager = main.findViewById(R.id.frag_Pager);
        Fragment newest = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(0);
        // The adapter counts one item besides the five posts, hence 1 + 5.
        await(() -> posts(newest).getAdapter().getItemCount() == 1 + 5);
        assertTrue(texts(posts(newest)).contains("安信贷最近标的多吗|投资交流|"));

        View menu = main.findViewById(R.id.frag_more_top_view);
        View dim = main.findViewById(R.id.show_view);
        assertTrue(texts(menu).contains("理财社区|投资交流|平台曝光|精华|站务|意见建议|"));
        // The more button shows both the board menu and the dim overlay behind it.
        main.findViewById(R.id.frag_more_btn).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(View.VISIBLE, dim.getVisibility());
        // A full press, down then up, must only close the menu and the overlay, leaving the
        // activity running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(View.GONE, dim.getVisibility());
        assertFalse(main.isFinishing());
    }

    @Test
    public void subBoardFromTheMenuListsItsPostsAndChecksPostPermission() throws Exception {
        MainActivity main = communityTabWithBoards();
        main.findViewById(R.id.frag_more_btn).performClick();
        // Tapping a cell in the opened menu starts the board screen, whose toolbar must show the
        // tapped name.
        assertTrue(tapCell(main.findViewById(R.id.frag_more_top_view), "平台曝光"));
        CommunityMoreActivity board = open(CommunityMoreActivity.class, next(main));
        assertEquals("平台曝光", ((TextView) board.findViewById(R.id.toolbar)).getText().toString());
        Fragment list = board.getSupportFragmentManager().findFragmentById(R.id.commun_content);
        // This board has two posts, plus the extra item.
        await(() -> posts(list).getAdapter().getItemCount() == 1 + 2);
        assertTrue(texts(posts(list)).contains("曝光：乐融宝提现困难|平台曝光|"));

        // While logged out, the new-post button only leads to login.
        board.findViewById(R.id.toolbar_ima_right).performClick();
        assertEquals(LoginActivity.class.getName(), next(board).getComponent().getClassName());
        login("1001");
        board.findViewById(R.id.toolbar_ima_right).performClick();
        // Once logged in, the permission check goes through the network, so the started activity
        // is awaited rather than read at once.
        await(() -> shadowOf(board).peekNextStartedActivity() != null);
        Intent post = next(board);
        assertEquals(ClomunPosteActivity.class.getName(), post.getComponent().getClassName());
        // The post page's URL carries fid=60, the board chosen from the menu above.
        assertEquals("http://www.community.example/forum.php?mod=post&action=newthread&fid=60", post.getStringExtra("path"));
    }

    @Test
    public void postListRefreshesLoadsMoreAndOpensTheThread() throws Exception {
        MainActivity main = communityTab();
        Fragment newest = ((FragmentPagerItemAdapter) ((ViewPager) main.findViewById(R.id.frag_Pager)).getAdapter()).getPage(0);
        await(() -> posts(newest).getAdapter().getItemCount() == 1 + 5);
        BGARefreshLayout refresh = newest.getView().findViewById(R.id.column_listview_refresh);
        // Loading more appends the next page, taking the list from 5 posts to 8.
        refresh.beginLoadingMore();
        await(() -> posts(newest).getAdapter().getItemCount() == 1 + 8);
        assertTrue(texts(posts(newest)).contains("张三|15|曝光：民安贷失联|平台曝光|"));
        // Refreshing replaces the list with the first page again, back to 5 posts.
        refresh.beginRefreshing();
        await(() -> posts(newest).getAdapter().getItemCount() == 1 + 5);

        // Child 0 is the extra item, so child 1 is the first post, tid 9008, whose thread the tap
        // must open.
        HomeScreensTest.tap(posts(newest).getChildAt(1));
        Intent thread = next(main);
        assertEquals(ForumDetailActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("http://www.netloan.example/thread-9008-1-1.html?_isapp=1", thread.getStringExtra("path"));
        assertEquals("安信贷最近标的多吗", thread.getStringExtra("webtitle"));
        assertEquals("9008", ((CommntyData) thread.getSerializableExtra("BUNDLE_DATA")).getTid());
    }


    @Test
    public void threadPageCommentsSharesCollectsAndReloadsAfterLogin() throws Exception {
        ForumDetailActivity detail = open(ForumDetailActivity.class, threadIntent());
        ProgressWebView web = detail.findViewById(R.id.webview_detail);
        // The page loads the path extra directly, and the toolbar first shows the webtitle extra.
        assertEquals("http://www.netloan.example/thread-9008-1-1.html?_isapp=1", shadowOf((WebView) web).getLastLoadedUrl());
        assertEquals("安信贷最近标的多吗", ((TextView) detail.findViewById(R.id.toolbar)).getText().toString());
        View bar = detail.findViewById(R.id.say_rl);
        // The comment bar stays hidden until the page has finished. onPageFinished is called by
        // hand because the Robolectric WebView loads nothing, and after it the toolbar takes the
        // page's title.
        assertEquals(View.GONE, bar.getVisibility());
        shadowOf((WebView) web).getWebViewClient().onPageFinished(web, web.getUrl());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(web.getTitle(), ((TextView) detail.findViewById(R.id.toolbar)).getText().toString());

        // While logged out, tapping the comment field opens login.
        detail.findViewById(R.id.ed_assess).performClick();
        assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());
        login("1001");
        // Posting 2 under WEBMESSAGE on RxBus, as after a login, must make the page reload exactly
        // once.
        RxBus.getInstance().post("WEBMESSAGE", 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf((WebView) web).getReloadInvocations());
        // Once logged in, the comment field opens a fragment tagged "custom".
        detail.findViewById(R.id.ed_assess).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("custom"));

        // Share opens a dialog containing the share_wechat view.
        detail.findViewById(R.id.say_share).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat));

        // The collect button toggles: the first tap stores the post under its tid, the second
        // removes it, and each shows its own toast. A separate FavoriteStore is used to read the
        // rows.
        FavoriteStore store = new FavoriteStore(detail);
        detail.findViewById(R.id.say_collect).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.queryByAid("9008").size());
        detail.findViewById(R.id.say_collect).performClick();
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store.queryByAid("9008").size());
        store.close();

        // Tapping the toolbar finishes the thread screen.
        detail.findViewById(R.id.toolbar).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void choosingABoardChecksPermissionThenTheNewPostPagePublishes() throws Exception {
        MainActivity main = communityTabWithBoards();
        // The new-post button of the main screen opens the board chooser, whose expandable list
        // shows the boards grouped under their section.
        main.findViewById(R.id.toolbar_ima_right).performClick();
        SelectCommentActivity select = open(SelectCommentActivity.class, next(main));
        assertEquals("选择发帖板块", ((TextView) select.findViewById(R.id.toolbar)).getText().toString());
        ExpandableListView boards = select.findViewById(R.id.expandableListView);
        layout(boards);
        assertTrue(texts(boards).startsWith("理财社区|投资交流|平台曝光|精华|站务|"));

        Thread.sleep(550);
        // While logged out, choosing a board only opens login.
        assertTrue(tapCell(boards, "投资交流"));
        assertEquals(LoginActivity.class.getName(), next(select).getComponent().getClassName());
        login("1001");
        Thread.sleep(550);
        // After login, the same choice passes the permission check over the network and opens the
        // post page for fid 42.
        tapCell(boards, "投资交流");
        await(() -> shadowOf(select).peekNextStartedActivity() != null);
        ClomunPosteActivity page = open(ClomunPosteActivity.class, next(select));
        WebView web = page.findViewById(R.id.column_webview_post);
        assertEquals("http://m.portal.example/forum.php?mod=post&action=newthread&fid=42", shadowOf(web).getLastLoadedUrl());
        assertEquals("发帖", ((TextView) page.findViewById(R.id.toolbar)).getText().toString());
        assertEquals("发表", ((TextView) page.findViewById(R.id.toolbar_text_right)).getText().toString());
        // The publish button does not send anything itself: it calls the page's postThread()
        // through a javascript: URL.
        page.findViewById(R.id.toolbar_text_right).performClick();
        assertEquals("javascript:postThread()", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void postingWithoutTheBoardsLevelIsRefused() throws Exception {
        // User 1002 lacks the level that board 60 requires, so the check ends in the refusal
        // dialog and no activity is started.
        login("1002");
        CommunityMoreActivity board = board(60, "平台曝光");
        board.findViewById(R.id.toolbar_ima_right).performClick();
        await(() -> dialogShows("抱歉！你没有权限在该板块发帖。"));
        assertNull(next(board));
    }

    @Test
    public void myPostsListLoadsMoreAndOpensThePost() throws Exception {
        login("1001");
        FocusPostListActivity mine = Robolectric.setupActivity(FocusPostListActivity.class);
        // The toolbar is shown here with the title of the user's own posts.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.toolbar_layout).getVisibility());
        assertEquals("我的帖子", ((TextView) mine.findViewById(R.id.toolbar)).getText().toString());
        AbsListView list = mine.findViewById(R.id.data_listview_data);
        // The first page of user 1001's posts holds 3 entries.
        await(() -> list.getAdapter().getCount() == 3);
        ((BGARefreshLayout) mine.findViewById(R.id.data_listview_refresh)).beginLoadingMore();
        await(() -> { layout(list); return texts(list).startsWith("安信贷最近标的多吗|"); });
        assertTrue(texts(list).contains("|3评论|安信贷回款记录分享|"));
        assertEquals(3, list.getAdapter().getCount());

        Thread.sleep(550);
        // Row 0 opens WebActivity, not ForumDetailActivity, at the thread's URL.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent web = next(mine);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.lending-forum.example/thread-9008-1-1.html?_isapp=1", web.getStringExtra("path"));
    }

    @Test
    public void myPostsWithoutPostsShowsTheEmptyState() throws Exception {
        // User 2000 has no posts, so the error layout must show the no-data text.
        login("2000");
        FocusPostListActivity mine = Robolectric.setupActivity(FocusPostListActivity.class);
        View empty = mine.findViewById(R.id.error_layout);
        await(() -> texts(empty).contains(mine.getString(R.string.empty_no_data)));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void postListShowsAnErrorThatRetriesOnTapAndNoDataForAnEmptyBoard() throws Exception {
        // With the backend down, the first load fails and the error layout shows the network error
        // text.
        BackendServer.stop();
        CommunityMoreActivity board = board(42, "投资交流");
        View state = board.findViewById(R.id.error_layout);
        await(() -> texts(state).contains(board.getString(R.string.empty_network_error) + "|"));
        BackendServer.start();
        // Tapping the error layout retries the load. With the backend back, 3 posts arrive and the
        // layout hides.
        state.performClick();
        Fragment list = board.getSupportFragmentManager().findFragmentById(R.id.commun_content);
        await(() -> posts(list).getAdapter().getItemCount() == 1 + 3);
        assertEquals(View.GONE, state.getVisibility());

        // Board 99 is not among the seeded boards, so its load returns no posts and shows the
        // no-data text.
        CommunityMoreActivity empty = board(99, "空版块");
        View none = empty.findViewById(R.id.error_layout);
        await(() -> texts(none).contains(empty.getString(R.string.empty_no_data) + "|"));
    }

    @Test
    public void scrollingUpSlidesTheBarsAwayAndDownBringsThemBack() throws Exception {
        ForumDetailActivity detail = open(ForumDetailActivity.class, threadIntent());
        ProgressWebView web = detail.findViewById(R.id.webview_detail);
        shadowOf((WebView) web).getWebViewClient().onPageFinished(web, web.getUrl());
        // Idling lays out the toolbar; the swipe checks depend on its height being above 0.
        shadowOf(Looper.getMainLooper()).idle();
        View toolbar = detail.findViewById(R.id.ToolbarView);
        assertTrue(toolbar.getHeight() > 0);
        // Scrolling the page down to 300 moves the toolbar up by its full height; scrolling back
        // to 100 returns its translation to 0.
        swipe(web, 300);
        assertEquals(-toolbar.getHeight(), ViewHelper.getTranslationY(toolbar), 0.5f);
        swipe(web, 100);
        assertEquals(0f, ViewHelper.getTranslationY(toolbar), 0.5f);
    }

    @Test
    public void favouritePostsShowFromTheStoreAndSayWhenThereAreNone() throws Exception {
        // With an empty store, the favourites page shows its own empty message.
        View none = collectedPosts();
        assertTrue(texts(none.findViewById(R.id.error_layout)).contains("您还未收藏过帖子|"));
        FavoriteStore store = new FavoriteStore(AppContext.getInstance());
        // Saving the thread's post straight into the store is enough for a freshly opened
        // collection screen to list it.
        store.save((CommntyData) threadIntent().getSerializableExtra("BUNDLE_DATA"));
        store.close();
        View some = collectedPosts();
        assertEquals(View.GONE, some.findViewById(R.id.error_layout).getVisibility());
        assertTrue(texts(some).contains("安信贷最近标的多吗|投资交流|"));
    }

    /** The posts tab of my collection, the favourites mode of the post list. */
    private static View collectedPosts() {
        MyCollectionActivity screen = Robolectric.setupActivity(MyCollectionActivity.class);
        // Page 1 of the collection pager is the posts page; idling lets the page switch and its
        // fragment work finish.
        screen.collectViewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = ((FragmentPagerItemAdapter) screen.collectViewPager.getAdapter()).getPage(1);
        // Lays out the page's list so its rows can be read through the returned view.
        posts(page);
        return page.getView();
    }
}
