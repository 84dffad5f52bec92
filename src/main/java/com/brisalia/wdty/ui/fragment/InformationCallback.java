/*
 * Turns the response of an information request into the fragment's error-layout state. A network
 * error, or an exception while parsing, shows NETWORK_ERROR. A code of "200" hides the layout and
 * passes the data to loadAdThen. Any other code shows NETWORK_ERROR and puts the server message in
 * a dialog.
 */
package com.brisalia.wdty.ui.fragment;

import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.GetResultParser;

import org.apache.commons.lang3.StringUtils;

class InformationCallback extends HttpCallback {
    final InformationFragment informationFragment;

    InformationCallback(InformationFragment informationFragment) {
        this.informationFragment = informationFragment;
    }

    @Override
    public void onError(Exception e) {
        informationFragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onSuccess(String s) {
        try {
            // A blank body changes nothing, so the layout keeps whatever state it had before.
            if (StringUtils.isNotBlank(s)) {
                GetResult result = GetResultParser.parseGetResult(s);
                if ("200".equals(result.getCode())) {
                    informationFragment.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    informationFragment.loadAdThen(result.getData());
                } else {
                    informationFragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    informationFragment.dialogHost.showDialog(result.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            informationFragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }
}
