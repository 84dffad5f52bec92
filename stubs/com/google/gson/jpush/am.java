// Stand-in for JPush's repackaged gson: com.google.gson.jpush.am = TypeAdapterFactory.
package com.google.gson.jpush;

public interface am {
  <T> al<T> a(k gson, com.google.gson.jpush.a.a<T> type);
}
