// Stand-in for JPush's repackaged gson: com.google.gson.jpush.j = FieldNamingStrategy.
package com.google.gson.jpush;

import java.lang.reflect.Field;

public interface j {
  String a(Field f);
}
