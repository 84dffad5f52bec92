/*
 * Posted by PlatFormLoadCallback one second after a successful load to hide the platform error
 * layout. Any exception is printed, not propagated.
 */
package com.brisalia.wdty.ui;

import com.brisalia.wdty.ui.empty.EmptyLayout;

class PlatFormContentRunnable implements Runnable {
    final PlatFormLoadCallback outerCallback;

    PlatFormContentRunnable(PlatFormLoadCallback platFormLoadCallback) {
        this.outerCallback = platFormLoadCallback;
    }

    @Override
    public void run() {
        try {
            outerCallback.platformActivity.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
