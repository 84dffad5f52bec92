// Stand-in for the Umeng social share SDK (com.umeng.socialize), which is not served: the base
// type of shared media, under the SDK's obfuscated name that the app uses.
package com.umeng.socialize.media;

public abstract class h {
}
