// Stand-in for JPush's repackaged gson: com.google.gson.jpush.internal.a.t = the bound field of the
// reflective adapter (ReflectiveTypeAdapterFactory.BoundField).
package com.google.gson.jpush.internal.a;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class t {
  /** the JSON name */
  final String g;
  final boolean h;
  final boolean i;

  protected t(String name, boolean serialized, boolean deserialized) {
    this.g = name;
    this.h = serialized;
    this.i = deserialized;
  }

  /** writes the field of {@code value} */
  abstract void a(JsonWriter writer, Object value) throws IOException, IllegalAccessException;

  /** reads the field into {@code value} */
  abstract void a(JsonReader reader, Object value) throws IOException, IllegalAccessException;
}
