/*
 * Robolectric tests of MainActivity, the tab host with a right-hand filter drawer made of a group
 * panel and an option panel. Each test starts BackendServer and builds the activity, then waits
 * until the search conditions (listData) have arrived, so every test begins with a loaded drawer.
 * The tests switch tabs, drive the drawer through its item clicks, and check the search intent
 * built from the chosen options. Drawer checks call idle() after each open or close so the slide
 * finishes before the state is read. The back-key test also puts a SecurityManager in place around
 * the final press, so a process exit cannot end the JVM.
 */
package com.brisalia.wdty.ui;

import static com.brisalia.wdty.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brisalia.wdty.ui.fragment.FrontPageFragment;
import com.brisalia.wdty.util.RxBus;
import com.example.ltest.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    private MainActivity main;

    @Before
    public void start() throws Exception {
        BackendServer.start();
        // The await means each test sees the search conditions already loaded from the backend.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !main.listData.isEmpty());
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    private boolean back() {
        // Calls onKeyDown directly and returns whether the activity consumed the back press.
        return main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Runs the frames the host would draw, so the drawers' slide animations end. */
    private void idle() {
        // The bitmap only serves as a drawing target; drawing the decor view each frame is what
        // advances the drawers.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        // 40 frames of 20 ms each give 800 ms of looper time, enough for a drawer slide to finish.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void tabsShowTheirFragmentsAndOnlyThePlatformsTabUnlocksTheDrawer() {
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(main.mTabHost.getCurrentTabTag()) instanceof FrontPageFragment);
        // The loop counts down from 3 to 0, so the last tab selected is the first one, and tab 2
        // is the only index where the drawer must be unlocked.
        for (int i = 3; i >= 0; i--) {
            main.mTabHost.setCurrentTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            // The tab tags and fragment classes follow MainTab's declaration order, so tab i must
            // match MainTab.values()[i].
            assertEquals(main.getString(MainTab.values()[i].getResName()), main.mTabHost.getCurrentTabTag());
            assertEquals(MainTab.values()[i].getClz(), main.getSupportFragmentManager().findFragmentByTag(main.mTabHost.getCurrentTabTag()).getClass());
            assertEquals(i == 2 ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    main.mDrawerLayout.getDrawerLockMode(main.infor_right_layout));
        }
    }

    @Test
    public void filterDrawerBuildsTheQueryFromTheChosenOptions() {
        // Posting OPEN_DRAWER on the bus is how the app opens the filter drawer, rather than
        // calling the drawer directly.
        RxBus.getInstance().post("OPEN_DRAWER", "1");
        idle();
        assertTrue(main.mDrawerLayout.isDrawerOpen(main.infor_right_layout));
        main.gridView.performItemClick(null, 0, 0);
        ListView groups = main.infor_right_layout_listview;
        // Clicking group row 1 opens the option panel for that group on top of the group panel.
        groups.performItemClick(null, 1, 1);
        idle();
        assertTrue(main.mDrawerLayout.isDrawerOpen(main.infor_right_option_layout));
        main.infor_right_layout_option.performItemClick(null, 0, 0);
        main.infor_right_layout_option.performItemClick(null, 1, 1);
        // The chosen names are joined with a comma after each one, so two picks give
        // "name0,name1," with a trailing comma.
        String picked = main.optionData.get(0).get("name") + "," + main.optionData.get(1).get("name") + ",";
        String key = main.optionData.get(0).get("key");
        // The chosen options' dec values are added as numbers, not joined as text: dec values 1
        // and 2 would put "&key=3" into the query.
        long sum = Long.parseLong(main.optionData.get(0).get("dec")) + Long.parseLong(main.optionData.get(1).get("dec"));
        // Confirming the options writes the picked names back into the group row's text.
        main.findViewById(R.id.navigation_ok).performClick();
        assertEquals(picked, main.listData.get(0).get("text"));
        main.findViewById(R.id.infor_right_layout__ok).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationSearchListActivity.class.getName(), search.getComponent().getClassName());
        // extra1 is asserted to be 1 here; the query string itself travels in extra2.
        assertEquals(1, search.getIntExtra("extra1", 0));
        String query = search.getStringExtra("extra2");
        assertTrue(query, query.contains("&" + key + "=" + sum));
        assertTrue(query, query.contains("&q=" + main.gridData.get(0).get("dec")));

        // Clearing the options and confirming again must send an empty query string.
        main.findViewById(R.id.infor_right_layout_clear_option).performClick();
        main.findViewById(R.id.infor_right_layout__ok).performClick();
        assertEquals("", shadowOf(main).getNextStartedActivity().getStringExtra("extra2"));
    }

    @Test
    public void searchConditionsThatFailToLoadShowTheErrorAndATapLoadsThemAgain() throws Exception {
        // The backend is stopped before the activity is built, so the first load of search
        // conditions fails and shows the network error.
        BackendServer.stop();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView message = (TextView) offline.infomation_error_layout.findViewById(R.id.tv_error_layout);
        await(() -> message.getText().toString().equals(offline.getString(R.string.empty_network_error)));
        assertEquals(offline.getString(R.string.empty_network_error), message.getText().toString());
        BackendServer.start();
        // The backend is back up, and tapping the error layout starts the load again. The 2
        // conditions arrive and the error layout is hidden.
        offline.infomation_error_layout.performClick();
        await(() -> !offline.listData.isEmpty());
        assertEquals(2, offline.listData.size());
        assertEquals(View.GONE, offline.infomation_error_layout.getVisibility());
    }

    @Test
    public void backClosesTheOptionPanelThenTheGroupPanelThenExitsOnTheSecondPress() {
        main.mDrawerLayout.openDrawer(main.infor_right_layout);
        // Both panels are opened, so the option panel lies over the group panel the way a user
        // would reach it.
        main.mDrawerLayout.openDrawer(main.infor_right_option_layout);
        idle();
        // The first back press closes only the option panel and is consumed.
        assertTrue(back());
        idle();
        assertFalse(main.mDrawerLayout.isDrawerOpen(main.infor_right_option_layout));
        assertTrue(main.mDrawerLayout.isDrawerOpen(main.infor_right_layout));
        assertTrue(back());
        idle();
        assertFalse(main.mDrawerLayout.isDrawerOpen(main.infor_right_layout));
        // With no drawer open, the first press only shows the press-again toast and leaves the
        // activity running.
        assertTrue(back());
        assertEquals(main.getString(R.string.tip_double_click_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // checkExit throws so that any System.exit reached by the second press cannot end the test
        // JVM. checkPermission allows everything else so the rest of the run behaves as before.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit"); }
        });
        try {
            assertTrue(back());
        } finally {
            // The previous security manager is put back even if the press throws.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }
}
