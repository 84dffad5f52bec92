// Stand-in for JPush's repackaged gson: com.google.gson.jpush.internal.a.g =
// JsonAdapterAnnotationTypeAdapterFactory: the adapter named by a field's annotations.b.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.al;
import com.google.gson.jpush.am;
import com.google.gson.jpush.k;
import com.google.gson.jpush.annotations.b;
import com.google.gson.jpush.internal.f;

final class g {
  static al a(f constructorConstructor, k context, com.google.gson.jpush.a.a type, b annotation) {
    Object instance = constructorConstructor.a(com.google.gson.jpush.a.a.a(annotation.a())).a();
    if (instance instanceof al) {
      return (al) instance;
    }
    if (instance instanceof am) {
      return ((am) instance).a(context, type);
    }
    throw new IllegalArgumentException("annotations.b value must be an al or am class");
  }
}
