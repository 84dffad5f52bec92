// Stand-in for the Umeng social share SDK (com.umeng.socialize), which is not served: settings;
// dialog is the progress dialog shown while a share is handed over.
package com.umeng.socialize;

import android.app.Dialog;

public class Config {
    public static Dialog dialog;
}
