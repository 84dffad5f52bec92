// Stand-in for JPush's repackaged gson: com.google.gson.jpush.internal.s = Excluder, handed on to
// the real gson's default one (static and transient fields are left out).
package com.google.gson.jpush.internal;

import com.google.gson.internal.Excluder;

import java.lang.reflect.Field;

public final class s {
  public boolean a(Class<?> clazz, boolean serialize) {
    return Excluder.DEFAULT.excludeClass(clazz, serialize);
  }

  public boolean a(Field field, boolean serialize) {
    return Excluder.DEFAULT.excludeField(field, serialize);
  }
}
