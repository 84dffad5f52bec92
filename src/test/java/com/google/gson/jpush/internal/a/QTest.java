package com.google.gson.jpush.internal.a;

import static org.junit.Assert.assertEquals;

import com.google.gson.jpush.al;
import com.google.gson.jpush.internal.f;
import com.google.gson.jpush.k;

import org.junit.Test;

public class QTest {

  static class Pair {
    String name;
    int count;
  }

  @Test
  @SuppressWarnings("unchecked")
  public void readsAndWritesAnObjectThroughItsFields() throws Exception {
    q factory = new q(new f(), field -> field.getName(), new com.google.gson.jpush.internal.s());
    al<Pair> adapter = factory.a(new k(),
        (com.google.gson.jpush.a.a<Pair>) com.google.gson.jpush.a.a.a(Pair.class));

    Pair pair = adapter.fromJson("{\"name\":\"jpush\",\"count\":3,\"other\":true}");
    assertEquals("jpush", pair.name);
    assertEquals(3, pair.count);

    pair.count = 4;
    assertEquals("{\"name\":\"jpush\",\"count\":4}", adapter.toJson(pair));
  }
}
