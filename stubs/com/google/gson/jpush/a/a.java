// Stand-in for JPush's repackaged gson: com.google.gson.jpush.a.a = TypeToken, over the real one.
package com.google.gson.jpush.a;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Keeps identity equals and hashCode, unlike TypeToken, which compares types.
 */
public class a<T> {
  private final TypeToken<T> token;

  a(TypeToken<T> token) {
    this.token = token;
  }

  /** getRawType */
  public final Class<? super T> a() {
    return token.getRawType();
  }

  /** getType */
  public final Type b() {
    return token.getType();
  }

  /** get(Type) */
  public static a<?> a(Type type) {
    return new a<Object>((TypeToken<Object>) TypeToken.get(type));
  }
}
