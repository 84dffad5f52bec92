/*
 * Forwards a click on the error layout to that EmptyLayout's onLayoutClickListener, but only while
 * its clickEnabled flag is set and a listener is present.
 */
package com.brisalia.wdty.ui.empty;

import android.view.View;

/**
 * 错误页面的点击监听
 */
class EmptyLayoutClickListener implements View.OnClickListener {
    final EmptyLayout layout;

    EmptyLayoutClickListener(EmptyLayout layout){
      this.layout = layout;
    };
    @Override
    public void onClick(View v) {
        if (layout.clickEnabled && layout.onLayoutClickListener != null) {
            layout.onLayoutClickListener.onClick(v);
        }
    }
}
