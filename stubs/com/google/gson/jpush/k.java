// Stand-in for JPush's repackaged gson: com.google.gson.jpush.k = Gson; a(type) = getAdapter, handed
// on to the real gson.
package com.google.gson.jpush;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class k {
  private final Gson gson = new Gson();

  @SuppressWarnings("unchecked")
  public <T> al<T> a(com.google.gson.jpush.a.a<T> type) {
    // Real gson's adapters ignore annotations.b and c; the repackaged Gson honours them.
    final TypeAdapter<T> real = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(type.b()));
    return new al<T>() {
      @Override public void write(JsonWriter out, T value) throws IOException {
        real.write(out, value);
      }

      @Override public T read(JsonReader in) throws IOException {
        return real.read(in);
      }
    };
  }
}
