// Stand-in for the Umeng update SDK (com.umeng.update), which is not served: what an update check
// found.
package com.umeng.update;

public class UpdateResponse {
}
