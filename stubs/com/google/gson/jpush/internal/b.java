// Stand-in for JPush's repackaged gson: com.google.gson.jpush.internal.b = $Gson$Types.
package com.google.gson.jpush.internal;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public final class b {
  /** resolve */
  public static Type a(Type context, Class<?> contextRawType, Type toResolve) {
    return $Gson$Types.resolve(context, contextRawType, toResolve);
  }
}
