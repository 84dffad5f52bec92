/*
 * Stand-in for the JPush Android client's InstrumentedActivity (the JPush SDK is not served).
 * The real class reports activity lifecycle to the push service; here it is a plain Activity.
 */
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
