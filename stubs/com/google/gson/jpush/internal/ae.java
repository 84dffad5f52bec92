// Stand-in for JPush's repackaged gson: com.google.gson.jpush.internal.ae = ObjectConstructor.
package com.google.gson.jpush.internal;

public interface ae<T> {
  T a();
}
