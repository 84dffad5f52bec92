/*
 * Drives the platform directory tab, the search and filter result screen and the review form
 * through Robolectric, each test with its own BackendServer run. Tests build activities with
 * setup(), then either drain the main looper through click() or poll with await() until data
 * loaded in the background shows up. They then assert on views, started intents and toasts. The
 * shared helpers openSearch, row, login and openReviewForm hold the setup steps. row forces a
 * measure and layout pass so the RecyclerView has child views to read.
 */
package com.brisalia.wdty.ui;

import static com.brisalia.wdty.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.TextView;

import com.brisalia.wdty.AppContext;
import com.brisalia.wdty.adapter.InfoMationSearchResultListAdapter;
import com.example.ltest.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The platform jobs against the backend stand-in (seed platform 1 安信贷, user 1001 张三).
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

    /**
     * Runs before every test, because every awaited list and tag set below is filled from this
     * server.
     */
    @Before
    public void startBackend() {
        BackendServer.start();
    }

    /**
     * Pairs with start() above, so the next test gets a server run of its own.
     */
    @After
    public void stopBackend() {
        BackendServer.stop();
    }


    // ---- the 档案 tab (InformationFragment in MainActivity) ----

    @Test
    public void directoryShowsSectionsAndOpensPlatformsAdvertsSearchAndTheFilterDrawer() throws InterruptedException {
        // setup() takes MainActivity through create, start and resume, so the tab host exists
        // before it is switched.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Tab index 2 holds the directory list; idling the looper lets the switch and the
        // fragment's views settle before the adapter is polled.
        main.mTabHost.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        StickyListHeadersListView list = main.findViewById(R.id.infor_list);
        // The adapter is set only once the directory data arrives, so it is polled rather than
        // read straight away.
        await(() -> list.getAdapter() != null);
        StickyListHeadersAdapter sections = list.getAdapter();
        assertEquals(8, sections.getCount());                        // 热门平台, 推荐平台 (adverts), 6 more
        View hot = sections.getHeaderView(0, null, list);
        assertEquals("热门平台", ((TextView) hot.findViewById(R.id.infor_record_hotTitle)).getText().toString());
        assertEquals("已收录12家平台", ((TextView) hot.findViewById(R.id.tv_platformcount)).getText().toString());
        assertEquals(View.VISIBLE, sections.getHeaderView(1, null, list).findViewById(R.id.infor_spread).getVisibility());
        GridView names = (GridView) sections.getView(0, null, list).findViewById(R.id.channel_item_child_gridView);
        assertEquals("安信贷", names.getAdapter().getItem(0));
        // A null view still reaches the grid's item-click listener, which opens the detail screen
        // with the first platform's id.
        names.performItemClick(null, 0, 0);
        // getNextStartedActivity takes the intent off Robolectric's queue, so each later call sees
        // only activities started after it.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PlatFormActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        GridView adverts = (GridView) sections.getView(1, null, list).findViewById(R.id.channel_item_child_gridView);
        adverts.performItemClick(null, 0, 0);
        Intent advert = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), advert.getComponent().getClassName());
        assertEquals("http://www.platform-data.example/plat/1.html", advert.getStringExtra("path"));
        // Tapping the search box opens the search screen in mode 0 instead of taking typed input
        // here.
        click(main.findViewById(R.id.infor_record_search_edit));
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationSearchListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(0, search.getIntExtra("extra1", -1));
        click(main.findViewById(R.id.toolbar_text_right));             // 筛选
        DrawerLayout drawers = main.findViewById(R.id.drawer_layout);
        // Calling computeScroll after each 50 ms step moves the settle along; 20 steps give it 1 s
        // in all.
        for (int i = 0; i < 20; i++) {                                 // the drawer slides in frame by frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawers.computeScroll();
        }
        assertTrue(drawers.isDrawerOpen(main.findViewById(R.id.infor_right_layout)));
        controller.destroy();                                          // lets go of its OPEN_DRAWER listener
    }

    // ---- search and filter results (InformationSearchListActivity) ----

    private static InformationSearchListActivity openSearch(int mode, String extra) {
        // The mode goes in "extra1" and the keyword or filter query in "extra2"; setup() brings
        // the activity to the resumed state before it is returned.
        Intent intent = new Intent(AppContext.getInstance(), InformationSearchListActivity.class)
                .putExtra("extra1", mode).putExtra("extra2", extra);
        return Robolectric.buildActivity(InformationSearchListActivity.class, intent).setup().get();
    }

    /** The list row of result i (row 0 of the RecyclerView is the header). */
    private static View row(InformationSearchListActivity search, int i) {
        // The RecyclerView is measured and laid out by hand at 480 by 4000 px; the tall height
        // lets every result row bind as a child at once.
        RecyclerView list = search.columnListviewData;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(i + 1);
    }

    @Test
    public void searchByNameListsMatchesAndOpensThePlatformOrItsReviews() throws InterruptedException {
        InformationSearchListActivity search = openSearch(0, "");
        // Typing alone starts the search, with no send action; "安" matches two platforms, 安信贷
        // first.
        search.infomation_search_edt.setText("安");
        await(() -> search.results.size() == 2);
        assertEquals("安信贷", search.results.get(0).get("name"));
        View first = row(search, 0);
        // The rate line prefixes the platform's interest_rate range, and the review count is shown
        // in brackets.
        assertEquals("利率范围: 8%-12%", ((TextView) first.findViewById(R.id.plat_item_rate)).getText().toString());
        assertEquals("(6人点评)", ((TextView) first.findViewById(R.id.plat_pinglun_num)).getText().toString());
        assertEquals(View.VISIBLE, row(search, 1).findViewById(R.id.plat_item_inter).getVisibility());   // 民安贷 is a problem platform
        click(first);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(PlatFormActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        assertEquals("安信贷", detail.getStringExtra("name"));
        // The review count has a click handler of its own, apart from the row's, and starts a
        // screen with "satuts" set to "Koubei".
        click(first.findViewById(R.id.plat_pinglun_num));
        assertEquals("Koubei", shadowOf(search).getNextStartedActivity().getStringExtra("satuts"));
        // Clearing the box empties the results at once, with no await needed.
        search.infomation_search_edt.setText("");
        assertEquals(0, search.results.size());
    }

    @Test
    public void filterResultsLoadAtOnceAndPageOnLoadMore() throws InterruptedException {
        // In mode 1, extra2 carries the filter as query parameters; background=1 narrows the list
        // to two platforms.
        InformationSearchListActivity filter = openSearch(1, "&background=1");
        assertEquals("筛选结果", filter.toolbar.getText().toString());
        assertEquals(View.GONE, filter.infomation_search_edt.getVisibility());
        await(() -> filter.results.size() == 2);                    // 安信贷, 恒信财富
        // With no filter, the first page holds 5 rows. Load more adds a second page of 5, and
        // refresh goes back to 5 rows.
        InformationSearchListActivity all = openSearch(1, "");
        await(() -> all.results.size() == 5);
        all.onBGARefreshLayoutBeginLoadingMore(all.columnListviewRefresh);
        await(() -> all.results.size() == 10);
        all.onBGARefreshLayoutBeginRefreshing(all.columnListviewRefresh);
        // Checking page as well shows that refresh resets the page counter, not only the list.
        await(() -> all.results.size() == 5 && all.page == 1);
    }

    @Test
    public void searchRejectsFileNameCharactersAndSearchesOnSend() throws InterruptedException {
        InformationSearchListActivity search = openSearch(0, "");
        // A '/' in the text is refused, so the keyword stays empty; idle() lets the text watcher
        // run before the check.
        search.infomation_search_edt.setText("贷/");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", search.keyword);
        search.infomation_search_edt.setText("贷");
        await(() -> search.results.size() == 4);
        // Clearing the results first proves the send action itself reloads the four matches for 贷,
        // not results left over from typing.
        search.results.clear();
        search.infomation_search_edt.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> search.results.size() == 4);
    }

    @Test
    public void rateBarShowsTheGoodRateInsideFromFortyPercentAndOutsideBelow() throws InterruptedException {
        InformationSearchListActivity search = openSearch(0, "");
        search.infomation_search_edt.setText("安信贷");                // 4 of 6 reviews good: 67%
        await(() -> search.results.size() == 1);
        View row = row(search, 0);
        TextView inside = row.findViewById(R.id.plat_koubei_left);
        assertEquals("好评度:67%", inside.getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.plat_koubei_right).getVisibility());
        // The inside label's width is the good rate as a fraction of contentWidth, cut to int; for
        // example a contentWidth of 300 gives (int) 201.0 = 201.
        assertEquals((int) (0.67 * search.contentWidth), inside.getLayoutParams().width);
        search.infomation_search_edt.setText("创利网");                // its one review is so-so: 0%
        // The name check keeps a one-row list left from the previous search from passing.
        await(() -> search.results.size() == 1 && "创利网".equals(search.results.get(0).get("name")));
        row = row(search, 0);
        TextView outside = row.findViewById(R.id.plat_koubei_right);
        assertEquals(View.VISIBLE, outside.getVisibility());
        assertEquals("好评度:0%", outside.getText().toString());
        // At 0% the rate moves to the outside label and the inside bar keeps an empty text.
        assertEquals("", ((TextView) row.findViewById(R.id.plat_koubei_left)).getText().toString());
    }

    @Test
    public void aRowWithoutGoodRateRecycledForOneWithItShowsTheRateBar() throws InterruptedException {
        InformationSearchListActivity search = openSearch(0, "");
        // A hand-built row with no good_rate key, for which the rate bar layout must be hidden.
        Map<String, String> plat = new HashMap<>();
        plat.put("name", "安信贷");
        plat.put("logo", "logo/1.png");
        plat.put("interest_rate", "8%-12%");
        plat.put("count", "0");
        plat.put("is_black", "1");
        search.results.add(plat);
        search.searchAdapter.notifyDataSetChanged();
        assertEquals(View.GONE, row(search, 0).findViewById(R.id.plat_koubei_lyt).getVisibility());
        // Adding good_rate to the same map and binding again must show the bar, so binding sets
        // the visibility both ways.
        plat.put("good_rate", "67");
        search.searchAdapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, row(search, 0).findViewById(R.id.plat_koubei_lyt).getVisibility());
        // A separate adapter is driven through getView to test view reuse directly: the view made
        // without good_rate is passed back in once the key is set.
        InfoMationSearchResultListAdapter adapter = new InfoMationSearchResultListAdapter(search, search.results);
        plat.remove("good_rate");
        View recycled = adapter.getView(0, null, search.columnListviewData);
        plat.put("good_rate", "67");
        assertEquals(View.VISIBLE, adapter.getView(0, recycled, search.columnListviewData).findViewById(R.id.plat_koubei_lyt).getVisibility());
    }

    // ---- add a review (AddCommentActivity) ----

    private static void login() {
        // Sets the uid both on the app and in its user info, so code reading either one sees user
        // 1001 as logged in.
        AppContext app = AppContext.getInstance();
        app.uid = "1001";
        app.getUserInfo().setUid("1001");
        app.getUserInfo().setUsername("张三");
    }

    private static AddCommentActivity openReviewForm() throws InterruptedException {
        login();
        // "key" is the id of the platform being reviewed, here the first platform.
        Intent intent = new Intent(AppContext.getInstance(), AddCommentActivity.class).putExtra("key", "1");
        AddCommentActivity form = Robolectric.buildActivity(AddCommentActivity.class, intent).setup().get();
        // The tags come from the server; the form is ready once six tag chips exist, the last of
        // them being 添加....
        await(() -> form.tagflowLayout.getChildCount() == 6);
        return form;
    }

    /**
     * Clicks, then drains the main looper so posted work, toasts and started intents are all in
     * place before the next assert.
     */
    private static void click(android.view.View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addReviewPostsRatingTagsAndTextAndAnswers202() throws InterruptedException {
        // The form opens with the good rating chosen; choosing bad must clear it, so the two act
        // as one choice.
        AddCommentActivity form = openReviewForm();
        assertTrue(form.tvGoodpl.isSelected());
        click(form.tvBadpl);
        assertTrue(form.tvBadpl.isSelected());
        assertFalse(form.tvGoodpl.isSelected());
        click(form.tagflowLayout.getChildAt(0));                      // 安全
        // Choosing a preset tag leaves the custom-tag input disabled; only 添加... enables it.
        assertFalse(form.et_content.isEnabled());
        click(form.tagflowLayout.getChildAt(5));                      // 添加...
        assertTrue(form.et_content.isEnabled());
        form.et_content.setText("到账快");
        click(form.comment_add_tag);
        // impressList holds the chosen tags, the preset plus the typed one, and each one gets a
        // chip in add_impress_view.
        assertEquals(2, form.impressList.size());
        assertEquals(2, form.add_impress_view.getChildCount());
        click(form.add_impress_view.getChildAt(0));                   // a chosen tag goes away again
        // Removing chip 0 drops 安全, so the typed tag moves up to index 0.
        assertEquals("到账快", form.impressList.get(0).getTag_name());
        form.et_saycontent.setText("回款准时，客服耐心");
        // rightTitle submits the review. On success the activity finishes with result code 202, so
        // the test waits for isFinishing before reading the result.
        click(form.rightTitle);
        await(form::isFinishing);
        assertEquals(202, shadowOf(form).getResultCode());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewFormChecksTextLengthCustomTagLengthRepeatsAndTheLimitOfThree() throws InterruptedException {
        AddCommentActivity form = openReviewForm();
        // Empty text is refused with a toast, and so are 4 characters, so a review needs at least
        // 5.
        click(form.rightTitle);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        form.et_saycontent.setText("1234");
        click(form.rightTitle);
        assertEquals("评论不能少于5个字符", ShadowToast.getTextOfLatestToast());
        click(form.tagflowLayout.getChildAt(5));                      // 添加...
        // A custom tag must be 2 to 7 characters: 1 (好) and 8 are both refused, and nothing is
        // added.
        form.et_content.setText("好");
        click(form.comment_add_tag);
        assertEquals("字数在2到7个之间", ShadowToast.getTextOfLatestToast());
        form.et_content.setText("一二三四五六七八");
        click(form.comment_add_tag);
        assertEquals("字数在2到7个之间", ShadowToast.getTextOfLatestToast());
        assertEquals(0, form.impressList.size());
        // Choosing the same preset twice is refused as a repeat, so the list holds it once.
        click(form.tagflowLayout.getChildAt(1));                      // 收益高
        click(form.tagflowLayout.getChildAt(1));
        assertEquals("含有重复标签", ShadowToast.getTextOfLatestToast());
        click(form.tagflowLayout.getChildAt(2));
        click(form.tagflowLayout.getChildAt(3));
        click(form.tagflowLayout.getChildAt(4));                      // a fourth one is not taken
        // 收益高 and children 2 and 3 make three tags; child 4 is not taken, and at the limit the
        // custom input and its add button are disabled as well.
        assertEquals(3, form.impressList.size());
        click(form.tagflowLayout.getChildAt(5));                      // nor typed after 添加...
        assertFalse(form.et_content.isEnabled());
        assertFalse(form.comment_add_tag.isEnabled());
        // None of the refused submits or taps finished the form.
        assertFalse(form.isFinishing());
    }
}
