/*
 * Robolectric tests of the "me" screens, run against BackendServer with seed user 1001 张三. They
 * cover the profile editor, avatar capture and crop, settings, login, registration and the
 * collection list. Dialog-driven steps use helpers that search the latest dialog's view tree for
 * the clickable text or list row to press. Web sign-in is tested by posting the real form with
 * HttpClient and feeding the page's answer to the JavaScript bridge, as the page's script would.
 * After each test the backend is stopped and the user info cleared, so no test sees a sign-in left
 * by another.
 */
package com.brisalia.wdty.ui;

import static com.brisalia.wdty.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brisalia.wdty.AppContext;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.http.http.HttpClient;
import com.brisalia.wdty.database.CollectStore;
import com.brisalia.wdty.database.FavoriteStore;
import com.brisalia.wdty.model.CommntyData;
import com.brisalia.wdty.model.NewsConsultData;
import com.brisalia.wdty.util.FileUtil;
import com.brisalia.wdty.util.RxBus;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.example.ltest.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The personal jobs against the backend stand-in (seed user 1001 张三).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        AppContext.getInstance().clearUserInfo(); // the config store outlives the test's app
    }


    private static View find(View v, String text) {
        // Depth-first search that returns the first view that is a clickable TextView whose text
        // equals the given text. It returns null when nothing matches, which makes tap(String)
        // fail with a NullPointerException.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isClickable()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the item showing text in the dialog on top. */
    private static void tap(String text) {
        // Only the most recently shown dialog is searched, so the wanted dialog must already be on
        // top.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the list row showing name in the address picker on top. */
    private static void pick(View v, String name) {
        // Each ListView in the tree has every row whose adapter item equals name clicked, and the
        // search does not stop at the first match. Adapter items are compared with a String, so
        // lists holding other item types never match.
        if (v instanceof ListView) {
            ListView list = (ListView) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
            }
        }
        // Nested ListViews are searched as well, since a ListView is also a ViewGroup.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            pick(((ViewGroup) v).getChildAt(i), name);
        }
    }

    private static String latestToast() {
        // Returns null when no toast has been shown, which the share test relies on after
        // ShadowToast.reset().
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void openingTheProfileWithAUidStopsAtTheBlankedAvatarUrl() {
        AppContext app = AppContext.getInstance();
        // The user fields are set before create, since the profile screen reads them while it is
        // opening.
        app.getUserInfo().setUid("1001");
        app.getUserInfo().setUsername("张三");
        app.getUserInfo().setResideprovince("北京市");
        app.getUserInfo().setResidecity("北京市");
        ActivityController<PersonalActivity> screen = Robolectric.buildActivity(PersonalActivity.class);
        // getAvatarUrl's format string is blank, so its substring(0, 3) throws after the texts are set
        assertThrows(StringIndexOutOfBoundsException.class, screen::create);
        // The name and place texts are set before the failing step, so they can still be read from
        // the partly created activity.
        assertEquals("张三", screen.get().tv_personal_name.getText().toString());
        assertEquals("北京市 北京市", screen.get().tv_personal_place.getText().toString());
    }

    @Test
    public void profileEditSavesSexRegionAndBrief() throws Exception {
        PersonalActivity screen = Robolectric.setupActivity(PersonalActivity.class);
        // the uid comes after opening: with one, the blanked avatar URL stops the opening (test above)
        screen.userInfo.setUid("1001");
        screen.rl_person_sex.performClick();
        // In the saved config below, choosing 女 is stored as gender "2".
        tap("女");
        screen.rl_person_place.performClick();
        // The region picker is shown only after a progress dialog for loading the region data, so
        // the test waits until the dialog on top is no longer a ProgressDialog.
        await(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The province is picked first because its click fills the city list that the next pick
        // searches.
        pick(picker, "广东省");
        pick(picker, "深圳市");
        tap("确定");
        screen.rl_personinfo_introduction.performClick();
        Dialog brief = ShadowDialog.getLatestDialog();
        ((EditText) brief.findViewById(R.id.personinfo_intro_edit)).setText("稳健投资");
        tap("确定");
        assertEquals("女", screen.tv_personal_sex.getText().toString());
        assertEquals("广东省 深圳市", screen.tv_personal_place.getText().toString());
        assertEquals("稳健投资", screen.tv_person_brief.getText().toString());

        screen.toolbar_text_right.performClick();
        await(() -> "修改成功".equals(latestToast()));
        // A successful save writes the new values into the app's config under the user.* keys.
        assertEquals("2", screen.mApp.getConfig("user.gender"));
        assertEquals("深圳市", screen.mApp.getConfig("user.residecity"));
        // the server keeps the profile for that uid
        final String[] stored = new String[1];
        Map<String, String> params = new HashMap<>();
        params.put("uid", "1001");
        // The profile is read back from the server with the same uid, which confirms the save
        // reached the backend and not just the local config.
        HttpClient.request("http://api.service.example/Auth/getUserData", params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                stored[0] = response;
            }
        });
        await(() -> stored[0] != null);
        assertTrue(stored[0], stored[0].contains("广东省") && stored[0].contains("稳健投资"));
    }

    @Test
    public void profileSaveRejectedByTheServerClosesTheLoadingDialog() throws Exception {
        PersonalActivity screen = Robolectric.setupActivity(PersonalActivity.class);
        // Uid 9999 is not a seed user, so the server rejects the save.
        screen.userInfo.setUid("9999");
        screen.toolbar_text_right.performClick();
        await(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        // Every dialog shown during the save is checked, so a ProgressDialog left open behind
        // another dialog would still fail the test.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof ProgressDialog && shown.isShowing());
        }
    }

    @Test
    public void cameraPhotoIsCroppedAfterTheScreenIsRecreated() throws Exception {
        // With external storage reported as mounted, the camera and gallery paths get somewhere to
        // write their files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<PersonalActivity> controller = Robolectric.buildActivity(PersonalActivity.class).setup();
        controller.get().personinfo_changephoto.performClick();
        tap("相机");
        Intent camera = shadowOf(controller.get()).getNextStartedActivity();
        // This is the file URI the camera was told to write to.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The activity is recreated between starting the camera and getting its result, and the
        // result is delivered to the new instance.
        controller.recreate();
        shadowOf(controller.get()).receiveResult(camera, Activity.RESULT_OK, null);
        // The crop request must point at the camera's output URI, so that URI has to survive the
        // recreation.
        assertEquals(photo, shadowOf(controller.get()).getNextStartedActivity().getData());
    }

    @Test
    public void avatarFromTheGalleryIsCroppedAndUploaded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PersonalActivity screen = Robolectric.setupActivity(PersonalActivity.class);
        screen.userInfo.setUid("1001");
        screen.personinfo_changephoto.performClick();
        tap("相册");
        ShadowActivity shadow = shadowOf(screen);
        Intent gallery = shadow.getNextStartedActivity();
        // A real JPEG is written so that whatever the screen decodes from the picked file is a
        // valid image.
        File photo = new File(screen.getCacheDir(), "photo.jpg");
        writeImage(photo);
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // the system crop writes the square image where it is told to
        Intent crop = shadow.getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output lives in a LOANMONITOR folder and is named wdty_crop_ followed by 14
        // digits and .jpg.
        assertTrue(output.getPath(), output.getPath().matches(".*/LOANMONITOR/wdty_crop_\\d{14}\\.jpg"));
        // The test writes the cropped image itself, in place of the system crop activity, before
        // sending its result.
        writeImage(new File(output.getPath()));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());

        await(() -> "修改头像成功！".equals(latestToast()));
        assertNotNull(screen.avatarBitmap);
        // After a successful upload the app's headTime is also saved under the "Headtime" key.
        assertEquals(screen.mApp.headTime, AppContext.getString("Headtime", ""));
    }

    @Test
    public void settingsShowsTheCacheSizeAndClearsIt() throws Exception {
        AppContext app = AppContext.getInstance();
        File cached = new File(app.getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3000 zero bytes in the cache dir make sure the displayed size is above 0KB.
            out.write(new byte[3000]);
        }
        PersonalSettingActivity screen = Robolectric.setupActivity(PersonalSettingActivity.class);
        assertEquals("设置", screen.toolbar.getText().toString());
        // The size shown is the formatted total of the files dir and the cache dir together.
        assertEquals(FileUtil.formatSize(FileUtil.getFolderSize(app.getFilesDir()) + FileUtil.getFolderSize(app.getCacheDir())),
                screen.mTvCacheSize.getText().toString());
        assertNotEquals("0KB", screen.mTvCacheSize.getText().toString());
        screen.rela_setting_cleancache.performClick();
        tap("确定");
        // Once the dialog is confirmed, the label reads 0KB and the seeded cache file is gone.
        assertEquals("0KB", screen.mTvCacheSize.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void settingsRowsOpenRatingFeedbackAndAbout() throws Exception {
        PersonalSettingActivity screen = Robolectric.setupActivity(PersonalSettingActivity.class);
        ShadowActivity shadow = shadowOf(screen);
        screen.rela_setting_feedback.performClick();
        assertEquals(FeedBackActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        screen.rela_setting_about.performClick();
        Intent about = shadow.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("http://www.loanview.example/join_mobile.php?version=V1.0", about.getStringExtra("path"));
        screen.rela_setting_market.performClick();
        // The rating row opens the market details page for the app's own package.
        assertEquals("market://details?id=com.example.ltest", shadow.getNextStartedActivity().getDataString());
        // with no market app installed the intent finds no activity
        shadowOf(screen.getApplication()).checkActivities(true);
        screen.rela_setting_market.performClick();
        assertEquals("无应用市场", latestToast());
    }

    @Test
    public void settingsUpdateCheckReportsTheInstalledVersionAsNewest() throws Exception {
        PersonalSettingActivity screen = Robolectric.setupActivity(PersonalSettingActivity.class);
        screen.rela_setting_update.performClick();
        await(() -> "当前已是最新版本".equals(latestToast()));
    }

    @Test
    public void logoutClearsTheUserAndClosesSettings() throws Exception {
        AppContext app = AppContext.getInstance();
        app.uid = "1001";
        // Both the in-memory uid and the stored user.uid property are set, so the test can check
        // that logout clears each of them.
        app.saveProperty("user.uid", "1001");
        PersonalSettingActivity screen = Robolectric.setupActivity(PersonalSettingActivity.class);
        screen.rela_setting_exit.performClick();
        tap("确定退出登录");
        // After logout the uid goes back to "0", the value that means no user is signed in.
        assertEquals("0", app.uid);
        assertNull(app.getConfig("user.uid"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareSheetSharesToEachPlatformAndCancels() throws Exception {
        PersonalSettingActivity screen = Robolectric.setupActivity(PersonalSettingActivity.class);
        for (int id : new int[]{R.id.share_wechat, R.id.share_wechatmoments, R.id.share_sinaweibo, R.id.share_qq}) {
            // Toasts are reset before each platform so the await cannot be met by the previous
            // platform's toast.
            ShadowToast.reset();
            screen.rela_setting_share.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(id).performClick();
            // The success toast text begins with a space, so the comparison has to include it.
            await(() -> " 分享成功啦".equals(latestToast()));
        }
        ShadowToast.reset();
        screen.rela_setting_share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.txt_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        // Cancelling closes the sheet without sharing, so no toast appears after the reset.
        assertNull(latestToast());
    }

    @Test
    public void loginPageSignsTheUserInAndTellsTheOpenPages() throws Exception {
        final Object[] heard = new Object[1];
        // The subscription is made before the login screen opens, so the WEBMESSAGE it posts on
        // sign-in is not missed.
        RxBus.getInstance().listen("WEBMESSAGE").subscribe(message -> heard[0] = message);
        LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
        assertEquals("登录", screen.toolbar.getText().toString());
        String url = shadowOf(screen.mWebView).getLastLoadedUrl();
        assertEquals("https://m.lending-portal.example/member.php?mod=logging&action=login&_isapp=1", url);

        Object bridge = shadowOf(screen.mWebView).getJavascriptInterface("brisaliaMoblieLoginEntranceTAP");
        // An empty name with uid "0" is not a sign-in, so the screen must stay open.
        callBridge(bridge, "accept", "", "0");
        assertFalse(screen.isFinishing());
        // The second call passes the name and uid taken from the server's real answer to the login
        // form.
        callBridge(bridge, "accept", submitForm(url, "张三", "123456"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1001", screen.mApp.uid);
        assertEquals("张三", screen.mApp.userInfo.getUsername());
        // Signing in posts 2 on WEBMESSAGE, the value the article screen answers by reloading its
        // page.
        assertEquals(2, heard[0]);
        // On success the screen sets result code 1001 before finishing.
        assertEquals(1001, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void myCollectionShowsStoredNewsAndPosts() throws Exception {
        NewsConsultData news = new NewsConsultData();
        news.aid = "9";
        news.title = "收藏的新闻";
        news.username = "新闻";
        news.pic = "201701/news.jpg";
        // The dateline is set as a number for news but as a string for posts, matching the field
        // types of the two models.
        news.dateline = 1700000000L;
        // One item is stored in each local store before the screen opens, so each tab has exactly
        // one known entry.
        new CollectStore(AppContext.getInstance()).save(news);
        CommntyData post = new CommntyData();
        post.tid = "7";
        post.subject = "收藏的帖子";
        post.dateline = "1700000000";
        new FavoriteStore(AppContext.getInstance()).save(post);

        MyCollectionActivity screen = Robolectric.setupActivity(MyCollectionActivity.class);
        assertEquals("我的收藏", screen.toolbar.getText().toString());
        FragmentPagerItemAdapter pages = (FragmentPagerItemAdapter) screen.collectViewPager.getAdapter();
        assertEquals("新闻", pages.getPageTitle(0));
        assertEquals("帖子", pages.getPageTitle(1));
        // Moving to the second page makes the pager create that page's view, which the next
        // assertions read.
        screen.collectViewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CommunityJobsTest.texts(pages.getPage(0).getView()).contains("收藏的新闻"));
        assertTrue(CommunityJobsTest.texts(pages.getPage(1).getView()).contains("收藏的帖子"));
        screen.toolbar.performClick();
        assertTrue(screen.isFinishing());
    }

    private static void writeImage(File file) throws Exception {
        file.getParentFile().mkdirs();
        // A 400×400 bitmap filled with one color and saved as JPEG at quality 90. The parent
        // folders are created first because the crop path may not exist yet.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3F8CE0);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Calls a bridge method as a page's script would: only methods marked @JavascriptInterface are reachable. */
    private static void callBridge(Object bridge, String method, String... args) throws Exception {
        // Every argument is passed as a String, so the bridge method looked up must take exactly
        // that many String parameters.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        // getMethod finds only public methods, so a non-public bridge method fails here with
        // NoSuchMethodException.
        Method m = bridge.getClass().getMethod(method, types);
        assertTrue(m + " is not reachable from the page", m.isAnnotationPresent(JavascriptInterface.class));
        m.invoke(bridge, (Object[]) args);
    }

    /** Posts the sign-in form of the page and returns the arguments its answer passes to accept(name, uid). */
    private static String[] submitForm(String url, String name, String password) throws Exception {
        final String[] page = new String[1];
        Map<String, String> form = new HashMap<>();
        form.put("username", name);
        form.put("password", password);
        HttpClient.post(url, form, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                page[0] = response;
            }
        });
        await(() -> page[0] != null);
        // Only the first accept("…","…") call in the reply is used. Its two quoted arguments,
        // matched lazily, are returned as name then uid.
        Matcher m = Pattern.compile("brisaliaMoblieLoginEntranceTAP\\.accept\\(\"(.*?)\",\"(.*?)\"\\)").matcher(page[0]);
        assertTrue(page[0], m.find());
        return new String[]{m.group(1), m.group(2)};
    }

    @Test
    public void registerPageSignsTheNewUserIn() throws Exception {
        RegisterActivity screen = Robolectric.setupActivity(RegisterActivity.class);
        assertEquals("注册", screen.toolbar.getText().toString());
        String url = shadowOf(screen.mWebView).getLastLoadedUrl();
        assertEquals("https://www.lendwatch.example/member.php?mod=register&_isapp=1", url);

        // Registration has no form of its own in the test: the same form post used for login
        // returns the new account's name and uid for accept.
        String[] account = submitForm(url, "王五", "secret");
        callBridge(shadowOf(screen.mWebView).getJavascriptInterface("brisaliaMoblieLoginEntranceTAP"), "accept", account);
        // The app's uid must be exactly the uid the server handed back for the new account.
        assertEquals(account[1], screen.mApp.uid);
        assertEquals("王五", screen.mApp.userInfo.getUsername());
        assertEquals(1001, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
