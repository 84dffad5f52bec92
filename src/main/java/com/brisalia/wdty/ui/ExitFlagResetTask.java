/*
 * Runnable posted by DoubleBackExitHelper that clears its pending-exit flag and cancels its toast,
 * if one was made.
 */
package com.brisalia.wdty.ui;

class ExitFlagResetTask implements Runnable {

    ExitFlagResetTask(DoubleBackExitHelper helper) {

        this.helper = helper;
    }

    @Override public void run() {
        helper.exitPending = false;
        if (helper.toast != null) {
            helper.toast.cancel();
        }
    }

    final DoubleBackExitHelper helper;
}
