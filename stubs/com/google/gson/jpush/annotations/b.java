// Stand-in for JPush's repackaged gson: com.google.gson.jpush.annotations.b = JsonAdapter.
package com.google.gson.jpush.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Fields only; JsonAdapter may also annotate classes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b {
  /** the adapter (al) or factory (am) class */
  Class<?> a();
}
