// Stand-in for the Umeng update SDK (com.umeng.update), which is not served: result codes of an
// update check.
package com.umeng.update;

public class UpdateStatus {
    public static final int No = 1;
}
