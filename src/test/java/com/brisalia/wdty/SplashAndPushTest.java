/*
 * Robolectric tests of the splash screen and of opening a push notification, each judged by which
 * activity the app starts next. Without an advert, the splash moves on to the main screen by
 * itself, or at once when skip is tapped. When an advert arrives, the splash counts down, and a
 * tap on the advert opens its page instead of the main screen. A push is checked by the screen it
 * opens for the URL in its extra.
 */
package com.brisalia.wdty;

import static com.brisalia.wdty.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brisalia.wdty.ui.ForumDetailActivity;
import com.brisalia.wdty.ui.FrontDetailActivity;
import com.brisalia.wdty.ui.MainActivity;
import com.brisalia.wdty.ui.WebActivity;
import com.example.ltest.R;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAndPushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Built from the app's own launcher intent and taken through setup, so the splash runs as it
     * does when started from the launcher.
     */
    private AppStart launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(AppStart.class, intent).setup().get();
    }

    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Each call takes the next started intent off the queue; null means nothing more was
        // started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashWithoutAdvertGoesOnToMain() throws Exception {
        AppStart splash = launch();
        // Runs the main looper until the splash finishes by itself, after which it must have
        // started MainActivity.
        await(splash::isFinishing);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void skipGoesToMainAtOnce() {
        AppStart splash = launch();
        splash.findViewById(R.id.app_start_skip).performClick();
        // No waiting here: the skip click finishes the splash within the same call.
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void advertCountsDownAndATapOpensItsScreen() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Only created, not taken through start and resume as launch() does.
        AppStart splash = Robolectric.buildActivity(AppStart.class, intent).create().get();
        // An advert arrives instead of the blank advert request's error: the fade no longer asks for it.
        ((View) splash.advertView.getParent()).getAnimation().setAnimationListener(null);
        // The reply with one advert is handed to the callback directly, in place of a network
        // answer.
        new AdvertLoadCallback(splash).onSuccess("{\"code\":\"200\",\"data\":[{\"id\":\"3\",\"pic\":\"\","
                + "\"url\":\"http://www.lendingportal.example/article-3-1.html\"}]}");
        // After 1.2 s of looper time the countdown must show 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals("4", splash.skipView.getText().toString());
        splash.advertView.performClick();
        // The tap opens the advert's URL in FrontDetailActivity, passed as the path extra.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FrontDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://www.lendingportal.example/article-3-1.html", next.getStringExtra("path"));
        // Six more seconds with nothing started shows that the tap also stops the countdown from
        // going on to the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(null, nextStarted());
    }

    private String openPush(String extra) {
        // Sent as the notification-opened broadcast with the app's package as category, the extra
        // holding a JSON object.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra);
        app.sendBroadcast(push);
        // Idling delivers the broadcast, and its receiver starts a screen; if nothing was started,
        // the next line throws.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        // path is absent when no URL was given, and then it prints as null.
        return next.getComponent().getClassName() + " " + next.getStringExtra("path");
    }

    @Test
    public void pushTapOpensTheScreenOfItsUrl() {
        // The first two URLs, on one host, open the forum and front detail screens; a URL on
        // another host opens WebActivity; an extra without openurl opens MainActivity with no
        // path.
        assertEquals(ForumDetailActivity.class.getName() + " http://www.lendingportal.example/thread-5-1-1.html",
                openPush("{\"openurl\":\"http://www.lendingportal.example/thread-5-1-1.html\"}"));
        assertEquals(FrontDetailActivity.class.getName() + " http://www.lendingportal.example/article-3-1.html",
                openPush("{\"openurl\":\"http://www.lendingportal.example/article-3-1.html\"}"));
        assertEquals(WebActivity.class.getName() + " http://www.loanview.example/terminal.php",
                openPush("{\"openurl\":\"http://www.loanview.example/terminal.php\"}"));
        assertEquals(MainActivity.class.getName() + " null", openPush("{}"));
    }
}
