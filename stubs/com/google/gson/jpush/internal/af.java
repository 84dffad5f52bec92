// Stand-in for JPush's repackaged gson: com.google.gson.jpush.internal.af = Primitives.
package com.google.gson.jpush.internal;

import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

public final class af {
  /** isPrimitive */
  public static boolean a(Type type) {
    return Primitives.isPrimitive(type);
  }
}
