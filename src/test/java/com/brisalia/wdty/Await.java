package com.brisalia.wdty;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Answers of the backend come on other threads: runs the main looper, as the host does, until a condition holds. */
public final class Await {
    private Await() {
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms real sleep and 20 ms of looper time, about 5 s real and 2 s
        // on the looper clock. The sleep lets other threads deliver, and idling runs what they
        // posted.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The latest toast goes into the failure message, since it may say why nothing came.
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }
}
