/*
 * launch turns an intent's explicit component into a fully set-up activity, and the loop in start
 * keeps only the latest of them as current. print then writes what that activity's window shows,
 * depth first. Nothing here checks a result, so the test fails only if launching or printing
 * throws.
 */
package com.brisalia.wdty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The host's part of starting the app (run by {@link StartApp}, not by the test suite): launches the
 * activity of the launcher intent, lets it run on (main looper idled, clock advanced, started activities
 * followed) until no activity has been started for 10 s, then prints the visible views as a tree.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity current = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Each round sleeps 100 ms of real time so other threads can answer, then advances the
        // looper 250 ms. Forty quiet rounds make 10 s of looper time, and any newly started
        // activity resets the count.
        for (int quiet = 0; quiet < 40; quiet++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents without an explicit component are taken off the queue but not followed.
            if (next != null && next.getComponent() != null) {
                current = launch(next);
                quiet = 0;
            }
        }
        StringBuilder out = new StringBuilder(current.getClass().getName()).append('\n');
        print(current.getWindow().getDecorView(), "  ", out);
        System.out.print(out);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name, so only intents that name an activity class can be
        // launched.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view, String indent, StringBuilder out) {
        // A hidden view, or one with no part on screen, is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String name = view.getClass().getName();
        out.append(indent).append(name.substring(name.lastIndexOf('.') + 1));
        if (view.getId() != View.NO_ID) {
            try {
                // An id without a resource entry prints as its number.
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins over hint, and an empty view with no hint prints just its name. Example: a
            // TextView with id title showing Hi prints as TextView #title "Hi".
            if (text.getText().length() > 0) {
                out.append(" \"").append(text.getText()).append('"');
            } else if (text.getHint() != null) {
                out.append(" (").append(text.getHint()).append(')');
            }
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
