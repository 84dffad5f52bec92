package com.brisalia.wdty.ui;

/**
 * Ends the double-back window by clearing the flag and hiding the hint.
 */
class ExitFlagResetTask implements Runnable {

    ExitFlagResetTask(DoubleBackExitHelper outer) {

        this.outer = outer;
    }

    @Override public void run() {
        outer.exitPending = false;
        if (outer.toast != null) {
            outer.toast.cancel();
        }
    }

    final DoubleBackExitHelper outer;
}
