package com.brisalia.wdty;

import backend.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's main class: starts the backend stand-in, then runs {@link StartScreen} under
 * Robolectric, which launches the app as the launcher would and prints its screen.
 */
public final class StartApp {
    public static void main(String[] args) {
        // Set before any Robolectric runner is created, so it applies to this run.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Started first, so the app's requests during the run are answered.
        BackendServer.start();
        Result result = new JUnitCore().run(StartScreen.class);
        // Failures go to stderr, and the exit code is 0 only if StartScreen passed.
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        BackendServer.stop();
        // Robolectric leaves threads running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
