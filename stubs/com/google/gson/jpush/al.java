// Stand-in for JPush's repackaged gson: com.google.gson.jpush.al = TypeAdapter; reads and writes
// through the real gson's TypeAdapter and streams.
package com.google.gson.jpush;

public abstract class al<T> extends com.google.gson.TypeAdapter<T> {
}
