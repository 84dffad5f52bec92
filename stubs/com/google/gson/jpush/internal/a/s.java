// Stand-in for JPush's repackaged gson: com.google.gson.jpush.internal.a.s = the adapter that q
// creates (ReflectiveTypeAdapterFactory.Adapter): a JSON object, one member per bound field.
package com.google.gson.jpush.internal.a;

import com.google.gson.JsonSyntaxException;
import com.google.gson.jpush.al;
import com.google.gson.jpush.internal.ae;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

final class s<T> extends al<T> {
  private final ae<T> a;
  private final Map<String, t> b;

  s(ae<T> constructor, Map<String, t> boundFields, byte unused) {
    this.a = constructor;
    this.b = boundFields;
  }

  @Override public T read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    T instance = a.a();
    try {
      in.beginObject();
      while (in.hasNext()) {
        t field = b.get(in.nextName());
        if (field == null || !field.i) {
          in.skipValue();
        } else {
          field.a(in, instance);
        }
      }
    } catch (IllegalStateException e) {
      throw new JsonSyntaxException(e);
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    in.endObject();
    return instance;
  }

  @Override public void write(JsonWriter out, T value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    try {
      for (t field : b.values()) {
        if (field.h) {
          out.name(field.g);
          field.a(out, value);
        }
      }
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    out.endObject();
  }
}
