// Stand-in for JPush's repackaged gson: com.google.gson.jpush.annotations.c = SerializedName.
package com.google.gson.jpush.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface c {
  /** the name */
  String a();

  /** alternate names read */
  String[] b() default {};
}
