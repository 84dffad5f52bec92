/*
 * Walks MainActivity's home tab and its five pager pages, news, columns, data, ratings and
 * reports, checking loaded lists, the banner, advert rows, ranking cards and the intents their
 * taps start. page() builds MainActivity at most once per test and finds FrontPageFragment among
 * its fragments, so later calls only switch the pager. Several tests feed hand-built JSON from
 * ads() and ranking() straight into the fragments' callbacks, to pin down advert slot clamping and
 * number formats without depending on server data. The tall 2400dp mdpi screen lets row() and
 * getChildAt reach rows far down the lists.
 */
package com.brisalia.wdty.ui.fragment;

import static com.brisalia.wdty.Await.await;
import static com.brisalia.wdty.ui.HomeScreensTest.tap;
import static com.brisalia.wdty.ui.HomeScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brisalia.wdty.model.NewsConsultData;
import com.brisalia.wdty.ui.FrontDetailActivity;
import com.brisalia.wdty.ui.MainActivity;
import com.brisalia.wdty.ui.PlatFormActivity;
import com.brisalia.wdty.ui.Plat_DataProblemActivity;
import com.brisalia.wdty.ui.SevenDayDataActivity;
import com.example.ltest.R;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The home tab and its five pages, hosted by MainActivity's first tab, against the backend
 * stand-in (13 news, page size 10; columns and reports 6 each, page size 5).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp-mdpi")
public class HomePagesTest {

    /**
     * Both stay null until the first page() call; JUnit makes a new instance for each test, so
     * each test builds its own activity.
     */
    MainActivity main;
    FrontPageFragment home;

    /**
     * The home pages fill their lists from this server, so it is started before every test.
     */
    @Before
    public void startBackend() {
        BackendServer.start();
    }

    /**
     * Stopping it after each test gives the next test a server run of its own.
     */
    @After
    public void stopBackend() {
        BackendServer.stop();
    }


    /** Opens the app's main screen and returns home page i (the home tab is the first tab). */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T page(int i) throws InterruptedException {
        // Built only on the first call; later calls reuse the same activity and fragment.
        if (main == null) {
            main = Robolectric.setupActivity(MainActivity.class);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof FrontPageFragment) home = (FrontPageFragment) f;
            }
        }
        // Switching the pager and then idling lets the page create its view before it is returned.
        home.viewPager.setCurrentItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        // getPage returns the fragment the adapter holds at i. The unchecked cast lets callers
        // assign it to the page type they expect, and a wrong type fails there with
        // ClassCastException.
        return (T) ((FragmentPagerItemAdapter) home.viewPager.getAdapter()).getPage(i);
    }

    Intent nextStarted() {
        return shadowOf(main).getNextStartedActivity();
    }

    /** The visible row at list position (header included). */
    static View row(ListView list, int position) {
        // getChildAt takes an index among attached children, so the adapter position is offset by
        // the first visible one; a row that is scrolled off gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void homeTabShowsFivePagesAndEnlargesTheSelectedTitle() throws Exception {
        page(0);
        ViewPager pager = home.viewPager;
        assertEquals(5, pager.getAdapter().getCount());
        String[] titles = {"新闻", "专栏", "数据", "评级", "天眼报告"};
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], ((TextView) home.viewPagerTab.getTabAt(i)).getText().toString());
        }
        // Expected sizes are converted from sp to px with the test display metrics, 18sp for the
        // selected tab and 16sp for the rest; at mdpi with the default font scale that is 18 and
        // 16 px.
        float big = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, main.getResources().getDisplayMetrics());
        float small = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, main.getResources().getDisplayMetrics());
        assertEquals(big, ((TextView) home.viewPagerTab.getTabAt(0)).getTextSize(), 0.01);
        page(3);
        assertEquals(big, ((TextView) home.viewPagerTab.getTabAt(3)).getTextSize(), 0.01);
        assertEquals(small, ((TextView) home.viewPagerTab.getTabAt(0)).getTextSize(), 0.01);
        // Calling page(3) again does not rebuild the activity; it only returns the rating page.
        assertTrue(page(3) instanceof Front_RatingFragment);
    }

    @Test
    public void newsPageShowsBannerAndListWithAdvertsRefreshesLoadsMoreAndOpensArticles() throws Exception {
        Front_NewsFragment news = page(0);
        ListView list = (ListView) news.getView().findViewById(R.id.data_listview_data);
        // page 1: 10 news, 3 in the banner, 7 in the list, and the two aid=3 adverts
        await(() -> news.adapter.getCount() == 9);
        ViewPager bannerPager = (ViewPager) news.banner.getChildAt(0);
        // The banner pager holds three news and one advert, four slides.
        assertEquals(4, bannerPager.getAdapter().getCount());
        assertEquals("评级报告发布", news.bannerTitles.get(1));
        // List position 3 is the first of the two adverts, marked by its visible spread label.
        assertEquals("新手专享活动", text(row(list, 3), R.id.tv_consult_title));
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.tv_consult_spread).getVisibility());

        // Clearing bannerViews first shows that refresh builds the banner again, with four views.
        news.bannerViews.clear();
        news.onBGARefreshLayoutBeginRefreshing(news.refreshLayout);
        await(() -> news.adapter.getCount() == 9 && news.bannerViews.size() == 4);
        // Load more brings page 2, the last 3 of the 13 news, so the list grows from 9 to 12.
        news.onBGARefreshLayoutBeginLoadingMore(news.refreshLayout);
        await(() -> news.adapter.getCount() == 12);

        // newsList entry 3 is the news under list row 1, since the first three entries feed the
        // banner.
        String aid = news.newsList.get(3).getAid();
        // the header's own area opens nothing
        tap(list, 0);
        assertNull(nextStarted());
        tap(list, 1);
        Intent article = nextStarted();
        assertEquals(FrontDetailActivity.class.getName(), article.getComponent().getClassName());
        // The article path is built from the aid, and the whole item also travels as a
        // Serializable extra.
        assertEquals("http://www.loanportal.example/article-" + aid + "-1.html?v=licai", article.getStringExtra("path"));
        assertEquals(aid, ((NewsConsultData) article.getSerializableExtra("BUNDLE_DATA")).getAid());
        // An advert row opens its own url instead of an article path.
        tap(list, 3);
        assertEquals("http://www.lendingportal.example/article-201-1.html", nextStarted().getStringExtra("path"));
        // A banner slide also opens the article detail screen.
        tap(news.bannerViews.get(0));
        assertEquals(FrontDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void columnAndReportPagesListArticlesWithAdvertsAndOpenThem() throws Exception {
        Front_InstituteFragment column = page(1);
        // The first page has five columns plus one advert row, six in all. Load more adds the
        // sixth column for seven, and refresh goes back to six.
        await(() -> column.adapter.getCount() == 6);
        // aid=5 advert at position 2
        assertEquals("专栏作者招募", text(row(column.mDataLv, 2), R.id.tv_consult_title));
        tap(column.mDataLv, 2);
        assertEquals("http://www.loanview.example/join_mobile.php", nextStarted().getStringExtra("path"));
        // The article path takes the aid of newsList entry 0, the item under row 0.
        String aid = column.newsList.get(0).getAid();
        tap(column.mDataLv, 0);
        assertEquals("http://www.loanwatch.example/article-" + aid + "-1.html?v=licai", nextStarted().getStringExtra("path"));
        column.onBGARefreshLayoutBeginLoadingMore(column.mRefreshLayout);
        await(() -> column.adapter.getCount() == 7);
        column.onBGARefreshLayoutBeginRefreshing(column.mRefreshLayout);
        await(() -> column.adapter.getCount() == 6);

        // The report page uses the same fragment class with its own data.
        Front_InstituteFragment report = page(4);
        await(() -> report.adapter.getCount() == 6);
        assertEquals("订阅月度报告", report.newsList.get(1).getTitle());
    }

    @Test
    public void dataPageShowsCountsAndFourRankingCardsThatOpenTheirScreens() throws Exception {
        Front_DataFragment data = page(2);
        // datingNum is set once the data loads, which shows the counts and cards are ready.
        await(() -> data.datingNum != null);
        assertTrue(data.normalNumText.getText().length() > 0);
        ListView cards = data.listView;
        // Card 0 holds the problem-platform counts, and cards 1 and 2 the amount and rate
        // rankings. Each ranking is an inner list whose child 0 is the title row and child 1 the
        // top platform.
        View amountCard = row(cards, 1);
        ListView amountRows = amountCard.findViewById(R.id.rececleview_listview);
        assertEquals("7日成交额排行", text(amountRows.getChildAt(0), R.id.data_ranking_week));
        assertTrue(text(amountRows.getChildAt(1), R.id.item_data_moneynum).endsWith("万"));
        assertEquals(data.rankData.get("amount").get(0).getPlatform_name(), text(amountRows.getChildAt(1), R.id.item_data_company));
        ListView rateRows = row(cards, 2).findViewById(R.id.rececleview_listview);
        assertTrue(text(rateRows.getChildAt(1), R.id.item_data_moneynum).endsWith("%"));

        // The card title opens the full ranking screen, keyed by the ranking's name.
        tap(amountRows.getChildAt(0).findViewById(R.id.front_data_titles2));
        Intent ranking = nextStarted();
        assertEquals(SevenDayDataActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals("amount", ranking.getStringExtra("key"));
        // Inner row 2 is the second platform, rankData "rate" entry 1, because row 0 is the title.
        tap(rateRows, 2);
        Intent platform = nextStarted();
        assertEquals(PlatFormActivity.class.getName(), platform.getComponent().getClassName());
        assertEquals(data.rankData.get("rate").get(1).getId(), platform.getStringExtra("id"));
        tap(row(cards, 0).findViewById(R.id.front_data_titles));
        assertEquals(Plat_DataProblemActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void ratingPageListsPlatformsWithRankBadgesAndOpensThem() throws Exception {
        Front_RatingFragment rating = page(3);
        await(() -> rating.ratingList.size() == 6);
        assertEquals("2016年6月评级", rating.headerTitleView.getText().toString());
        ListView list = (ListView) rating.getView().findViewById(R.id.data_listview_data);
        View first = row(list, 1);
        assertEquals("1", text(first, R.id.item_rating_num));
        assertEquals(rating.ratingList.get(0).getPlat_name(), text(first, R.id.item_rating_company));
        // Rank 1 has the red badge and rank 4 the gray one; getCreatedFromResId names the drawable
        // each badge was made from.
        assertEquals(R.drawable.bg_reditem_data, shadowOf(first.findViewById(R.id.item_rating_num).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_grayitem_data, shadowOf(row(list, 4).findViewById(R.id.item_rating_num).getBackground()).getCreatedFromResId());
        // List position 2 is rank 2, ratingList entry 1, because position 0 is the header.
        tap(list, 2);
        Intent platform = nextStarted();
        assertEquals(rating.ratingList.get(1).getPid(), platform.getStringExtra("id"));
        assertEquals(rating.ratingList.get(1).getPlat_name(), platform.getStringExtra("name"));
    }
    /**
     * Builds a code-200 advert reply with one entry per given position: ids 90, 91 and so on,
     * titles ad0, ad1 and so on, in order. Positions are strings so that non-numbers can be
     * tested; ads("5") gives a single ad0 at position "5".
     */
    static String ads(String... positions) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < positions.length; i++) {
            data.append(i == 0 ? "" : ",").append("{\"id\":\"9").append(i).append("\",\"title\":\"ad").append(i)
                    .append("\",\"url\":\"http://www.loanview.example/terminal.php\",\"pic\":\"http://x.example/a.jpg\",\"position\":\"")
                    .append(positions[i]).append("\",\"create_time\":\"1467000000\"}");
        }
        return "{\"code\":\"200\",\"data\":[" + data + "]}";
    }

    @Test
    public void bannerTakesTheFirstThreeNewsAndOneAdvertAtItsClampedSlot() throws Exception {
        Front_NewsFragment news = page(0);
        await(() -> news.adapter.getCount() == 9);
        // Each pair is an advert's position and the banner index it must end up at: 5 is clamped
        // to 3, -1 to 0, a non-number goes to 3, and 2 stays 2.
        String[][] cases = {{"5", "3"}, {"-1", "0"}, {"x", "3"}, {"2", "2"}};
        for (String[] c : cases) {
            news.bannerTitles.clear();
            news.bannerViews.clear();
            new BannerCallback(news).onSuccess(ads(c[0]));
            // The first argument names the failing case in the assert message.
            assertEquals(c[0], 4, news.bannerTitles.size());
            assertEquals(c[0], Integer.parseInt(c[1]), news.bannerTitles.indexOf("ad0"));
        }
        news.bannerTitles.clear();
        news.bannerViews.clear();
        // A non-200 reply leaves the banner to the first three news alone, with no advert.
        new BannerCallback(news).onSuccess("{\"code\":\"500\"}");
        assertEquals(news.newsList.subList(0, 3).stream().map(NewsConsultData::getTitle).collect(java.util.stream.Collectors.toList()), news.bannerTitles);
        // the list starts after the banner's three news
        assertEquals(news.newsList.get(3).getTitle(), text(row((ListView) news.getView().findViewById(R.id.data_listview_data), 1), R.id.tv_consult_title));
    }

    @Test
    public void advertRowsGoInAtTheirClampedPositions() throws Exception {
        Front_NewsFragment news = page(0);
        await(() -> news.adapter.getCount() == 9);
        // Cuts the list to its first 10 entries so the clamped slots below are known.
        news.newsList.subList(10, news.newsList.size()).clear();
        // news: positions kept within 3..9, a bad one goes to 9
        new NewsAdvertCallback(news).onSuccess(ads("1", "15", "y"));
        // ad0 asks for 1 and is raised to 3. ad1 asks for 15 and is capped at 9, but ad2's bad
        // position then puts it at 9 too, which pushes ad1 to 10.
        assertEquals("ad0", news.newsList.get(3).getTitle());
        assertEquals("ad2", news.newsList.get(9).getTitle());
        assertEquals("ad1", news.newsList.get(10).getTitle());
        // An advert entry is marked by the author 广告 and carries its url in the uid field.
        assertEquals("广告", news.newsList.get(3).getAuthor());
        assertEquals("http://www.loanview.example/terminal.php", news.newsList.get(3).getUid());
        // a short list takes the advert at its end
        news.newsList.subList(5, news.newsList.size()).clear();
        // With five entries left, position 9 lies past the end, so the advert is added at index 5.
        new NewsAdvertCallback(news).onSuccess(ads("9"));
        assertEquals("ad0", news.newsList.get(5).getTitle());

        Front_InstituteFragment column = page(1);
        await(() -> column.adapter.getCount() == 6);
        // Four entries are left. Position 9 clamps to the end, index 4, and -2 clamps to 0, which
        // shifts ad0 to 5.
        column.newsList.subList(4, column.newsList.size()).clear();
        // columns and reports: within 0..9 and never past the end of the list
        new InstituteAdvertCallback(column).onSuccess(ads("9", "-2"));
        assertEquals("ad0", column.newsList.get(5).getTitle());
        assertEquals("ad1", column.newsList.get(0).getTitle());
        // The adapter count follows newsList: 4 + 2 = 6.
        assertEquals(6, column.adapter.getCount());
    }

    /**
     * Builds a code-200 data reply whose four rankings share the same five rows, ids 1 to 5 and
     * names p0 to p4; only row 0 carries the given amount and rate, the rest 0. The num block sets
     * the counts shown in the header texts.
     */
    static String ranking(String amount, String rate) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i + 1).append("\",\"platform_name\":\"p").append(i)
                    .append("\",\"amount\":\"").append(i == 0 ? amount : "0").append("\",\"rate\":\"").append(i == 0 ? rate : "0")
                    .append("\",\"invest_num\":\"320").append(i).append("\",\"loan_num\":\"15").append(i).append("\"}");
        }
        String list = "[" + rows + "]";
        return "{\"code\":\"200\",\"data\":{\"update_time\":\"2016-06-27 10:00\",\"amount\":" + list + ",\"rate\":" + list
                + ",\"invest_num\":" + list + ",\"loan_num\":" + list
                + ",\"num\":{\"platformcount\":\"12\",\"getPlatformNoBlackCount\":6,\"getPlatformNewCount\":2,\"getPlatformBlackCount\":6}}}";
    }

    @Test
    public void dataCardsShowAmountsInTenThousandsAndRatesInPercent() throws Exception {
        Front_DataFragment data = page(2);
        await(() -> data.datingNum != null);
        // Feeding the callback directly replaces what the server sent; the idle lets posted UI
        // updates run.
        new FrontDataCallback(data).onSuccess(ranking("1234567", "0.0875"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // normalNumText shows getPlatformNoBlackCount and lastWeekAddText shows
        // getPlatformNewCount.
        assertEquals("6", data.normalNumText.getText().toString());
        assertEquals("2", data.lastWeekAddText.getText().toString());
        ListView amount = row(data.listView, 1).findViewById(R.id.rececleview_listview);
        ListView rate = row(data.listView, 2).findViewById(R.id.rececleview_listview);
        ListView invest = row(data.listView, 3).findViewById(R.id.rececleview_listview);
        assertEquals("最后更新:2016-06-27 10:00", text(amount.getChildAt(0), R.id.data_ranking_time));
        // Amounts are divided by 10,000 and shown with two decimals: 1234567 gives 123.4567, shown
        // as 123.46万, and 0 gives 0.00万.
        assertEquals("123.46万", text(amount.getChildAt(1), R.id.item_data_moneynum));
        assertEquals("0.00万", text(amount.getChildAt(2), R.id.item_data_moneynum));
        // Rates are multiplied by 100 and shown with two decimals: 0.0875 gives 8.75%, and 0 gives
        // 0.00%.
        assertEquals("8.75%", text(rate.getChildAt(1), R.id.item_data_moneynum));
        assertEquals("0.00%", text(rate.getChildAt(2), R.id.item_data_moneynum));
        assertEquals("投资人数：", text(invest.getChildAt(1), R.id.item_data_money));
        // Investor counts are shown as given, 3200 for row 0.
        assertEquals("3200", text(invest.getChildAt(1), R.id.item_data_moneynum));
    }
}
