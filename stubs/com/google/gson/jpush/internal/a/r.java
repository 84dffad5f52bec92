// Stand-in for JPush's repackaged gson: com.google.gson.jpush.internal.a.r = the bound field that q
// makes for one Java field, with the adapter q chooses for its type.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.al;
import com.google.gson.jpush.k;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;

final class r extends t {
  private final Field d;
  private final boolean e;
  private final al<Object> f;

  @SuppressWarnings("unchecked")
  r(q factory, String name, boolean serialize, boolean deserialize, k context, Field field,
      com.google.gson.jpush.a.a fieldType, boolean isPrimitive) {
    super(name, serialize, deserialize);
    this.d = field;
    this.e = isPrimitive;
    this.f = q.access$1000(factory, context, field, fieldType);
  }

  @Override void a(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
    f.write(writer, d.get(value));
  }

  @Override void a(JsonReader reader, Object value) throws IOException, IllegalAccessException {
    Object fieldValue = f.read(reader);
    if (fieldValue != null || !e) {
      d.set(value, fieldValue);
    }
  }
}
