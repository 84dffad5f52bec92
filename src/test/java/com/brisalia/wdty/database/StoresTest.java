/*
 * Both stores are exercised against Robolectric's application context, each with the same cycle:
 * save one record twice, count the rows, read the record back by its id, delete it, and expect
 * nothing left. The double save checks that saving the same record again leaves a single row.
 */
package com.brisalia.wdty.database;

import static org.junit.Assert.assertEquals;

import com.brisalia.wdty.model.CommntyData;
import com.brisalia.wdty.model.NewsConsultData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    @Test
    public void favoriteStoreKeepsFindsAndRemovesAPost() {
        FavoriteStore store = new FavoriteStore(RuntimeEnvironment.getApplication());
        CommntyData post = new CommntyData();
        post.tid = "7";
        post.subject = "a thread";
        post.dateline = "1700000000";
        store.save(post);
        // A second save of the same post must not add a row, so the count below stays 1, not 2.
        store.save(post);
        assertEquals(1, store.queryAll().size());
        assertEquals("a thread", store.queryByAid("7").get(0).getSubject());
        store.deleteIfExists(post);
        // queryByAid is given the post's tid here, and comes back empty once deleteIfExists has
        // removed that row.
        assertEquals(0, store.queryByAid("7").size());
    }

    @Test
    public void collectStoreKeepsFindsAndRemovesANewsItem() {
        CollectStore store = new CollectStore(RuntimeEnvironment.getApplication());
        NewsConsultData news = new NewsConsultData();
        news.aid = "9";
        news.title = "an article";
        news.dateline = 1700000000L;
        store.save(news);
        // The same duplicate rule holds for news items, which are keyed by aid and carry a long
        // dateline instead of a string.
        store.save(news);
        assertEquals(1, store.queryAll().size());
        assertEquals(1700000000L, store.queryByAid("9").get(0).dateline);
        store.deleteIfExists(news);
        assertEquals(0, store.queryAll().size());
    }
}
