/*
 * Turns two back presses within two seconds into an app exit. The first press sets exitPending,
 * shows a centred toast and schedules ExitFlagResetTask on a main-looper handler. A second press
 * before that task runs cancels the task and the toast, then exits through ActivityStack. The
 * owning activity has to pass its key-down events to handleKeyDown.
 */
package com.brisalia.wdty.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.example.ltest.R;
import com.brisalia.wdty.ActivityStack;

public class DoubleBackExitHelper {

    public DoubleBackExitHelper(Activity activity) {
        this.activity = activity;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns true for back presses in both states so they are consumed, and false for every other
     * key so the caller can run its default handling.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitPending) {
                // Removing the pending reset first keeps it from firing while the app exits.
                handler.removeCallbacks(exitResetTask);
                if (toast != null) {
                    toast.cancel();
                }
                ActivityStack.getInstance().exitApp(activity);
                return true;
            } else {
                exitPending = true;
                // The toast is built once and reused on later first presses.
                if (toast == null) {
                    toast = Toast.makeText(activity, R.string.tip_double_click_exit,
                            2000);
                }
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // After 2 seconds the flag clears, so presses 1.5 s apart exit but presses 2.5 s
                // apart only show the toast again.
                handler.postDelayed(exitResetTask, 2 * 1000);
                return true;
            }
        }
        return false;
    }

    private Runnable exitResetTask = new ExitFlagResetTask(this);

    private final Activity activity;

    private Handler handler;

    /**
     * Package-private, like toast, so ExitFlagResetTask can clear it.
     */
    boolean exitPending;

    Toast toast;
}
