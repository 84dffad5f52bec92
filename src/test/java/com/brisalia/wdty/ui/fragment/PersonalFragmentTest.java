package com.brisalia.wdty.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TabHost;

import com.brisalia.wdty.AppContext;
import com.brisalia.wdty.ui.FocusPostListActivity;
import com.brisalia.wdty.ui.HomeScreensTest;
import com.brisalia.wdty.ui.LoginActivity;
import com.brisalia.wdty.ui.MainActivity;
import com.brisalia.wdty.ui.MyCollectionActivity;
import com.brisalia.wdty.ui.PersonalActivity;
import com.brisalia.wdty.ui.PersonalSettingActivity;
import com.brisalia.wdty.ui.RegisterActivity;
import com.example.ltest.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The "我的" tab of MainActivity against the backend stand-in (seed user 1001 张三).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {
    private ActivityController<MainActivity> main;

    @Before
    public void openPersonalTab() {
        BackendServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        AppContext.getInstance().clearUserInfo(); // the config store outlives the test's app
    }

    private PersonalFragment personalTab() {
        ((TabHost) main.get().findViewById(android.R.id.tabhost)).setCurrentTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        return (PersonalFragment) main.get().getSupportFragmentManager()
                .findFragmentByTag(main.get().getString(R.string.main_tab_personal));
    }

    @Test
    public void loggedOutShowsTheLoginPanelAndEachRowOpensItsScreen() throws Exception {
        PersonalFragment tab = personalTab();
        assertEquals("我的", tab.toolbar.getText().toString());
        assertEquals("注册", tab.toolbar_text_right.getText().toString());
        assertEquals(View.VISIBLE, tab.personal_unlogin.getVisibility());
        View[] rows = {tab.personal_login, tab.toolbar_text_right, tab.personal_imagelogo, tab.personal_mypage,
                tab.personal_collect, tab.personal_setting};
        Class<?>[] screens = {LoginActivity.class, RegisterActivity.class, PersonalActivity.class,
                FocusPostListActivity.class, MyCollectionActivity.class, PersonalSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            HomeScreensTest.tap(rows[i]);
            assertEquals(screens[i].getName(),
                    shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loggedInHidesThePanelAndLoadsTheUserUntilTheBlankedAvatarUrl() throws Exception {
        PersonalFragment tab = personalTab();
        AppContext.getInstance().uid = "1001"; // as the login page's bridge sets it
        main.pause().resume();
        // getUserData answers; the callback shows name and motto, then getAvatarUrl's blank format
        // string throws (StringIndexOutOfBounds) before the avatar loads
        assertThrows(StringIndexOutOfBoundsException.class, () -> {
            for (int i = 0; i < 100; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        });
        assertEquals(View.GONE, tab.personal_unlogin.getVisibility());
        assertEquals("张三", tab.personal_name.getText().toString());
        assertEquals("稳健型投资人", tab.personal_motto.getText().toString());
        assertEquals("张三", AppContext.getInstance().getConfig("user.name"));
        assertEquals("上海市", AppContext.getInstance().getUserInfo().getResideprovince()); // for the profile screen
    }
}
