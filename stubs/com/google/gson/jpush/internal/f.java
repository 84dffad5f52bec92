// Stand-in for JPush's repackaged gson: com.google.gson.jpush.internal.f = ConstructorConstructor,
// handed on to the real gson's.
package com.google.gson.jpush.internal;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;

public final class f {
  /**
   * Always an empty creator map, unlike the real one, which gets Gson's registered instance
   * creators.
   */
  private final ConstructorConstructor real =
      new ConstructorConstructor(Collections.<Type, InstanceCreator<?>>emptyMap());

  @SuppressWarnings("unchecked")
  public <T> ae<T> a(com.google.gson.jpush.a.a<T> type) {
    final ObjectConstructor<T> constructor = real.get((TypeToken<T>) TypeToken.get(type.b()));
    return new ae<T>() {
      @Override public T a() {
        return constructor.construct();
      }
    };
  }
}
