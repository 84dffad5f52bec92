package com.google.gson.jpush.internal.a;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Type adapter factory that reflects over the fields of a class.
 */
public final class q implements com.google.gson.jpush.am {
  private static final String z = "".intern();
  private final com.google.gson.jpush.j b_3;
  final com.google.gson.jpush.internal.f a_4;
  private final com.google.gson.jpush.internal.s c;

  public q(com.google.gson.jpush.internal.f constructorConstructor, com.google.gson.jpush.j fieldNamingPolicy, com.google.gson.jpush.internal.s excluder) {
    this.a_4 = constructorConstructor;
    this.b_3 = fieldNamingPolicy;
    this.c = excluder;
  }

  /**
   * Returns the adapter given by the field's annotation, or else the context's adapter for the field type.
   */
  static com.google.gson.jpush.al access$1000(q factory, com.google.gson.jpush.k context, Field field, com.google.gson.jpush.a.a fieldType) {
    com.google.gson.jpush.annotations.b annotation = field.getAnnotation(com.google.gson.jpush.annotations.b.class);
    if (annotation != null) {
      com.google.gson.jpush.al adapter = g.a(factory.a_4, context, fieldType, annotation);
      if (adapter != null) {
        return adapter;
      }
    }
    return context.a(fieldType);
  }

  private boolean a(Field f, boolean serialize) {
    return !c.a(f.getType(), serialize) && !c.a(f, serialize);
  }

  /**
   * Returns a list of field names for {@code field}. The list will consist
   * of either a single element, or multiple elements if the field has been
   * annotated with {@link com.google.gson.jpush.annotations.c}. If a field has been so annotated, the first
   * element will be the base name of the field.
   */
  private List<String> a(Field f) {
	com.google.gson.jpush.j fieldNamingPolicy = this.b_3;
    com.google.gson.jpush.annotations.c annotation = f.getAnnotation(com.google.gson.jpush.annotations.c.class);
    List<String> fieldName = new LinkedList<String>();
    if (annotation == null) {
      fieldName.add(fieldNamingPolicy.a(f));
    } else {
      fieldName.add(annotation.a());
      for (String name : annotation.b()) {
        fieldName.add(name);
      }
    }
    return fieldName;
  }

  @Override public <T> com.google.gson.jpush.al<T> a(final com.google.gson.jpush.k context, com.google.gson.jpush.a.a<T> type) {
    Class<? super T> raw = type.a();

    if (!Object.class.isAssignableFrom(raw)) {
      return null; // it's a primitive!
    }

    com.google.gson.jpush.internal.ae<T> constructor = a_4.a(type);
    return new s<T>(constructor, a(context, type, raw), (byte) 0);
  }

  private Map<String, t> a(com.google.gson.jpush.k context, com.google.gson.jpush.a.a<?> type, Class<?> raw) {
    Map<String, t> result = new LinkedHashMap<String, t>();
    if (raw.isInterface()) {
      return result;
    }

    Type declaredType = type.b();
    while (raw != Object.class) {
      Field[] fields = raw.getDeclaredFields();
      for (Field field : fields) {
        boolean serialize = a(field, true);
        boolean deserialize = a(field, false);
        if (!serialize && !deserialize) {
          continue;
        }
        field.setAccessible(true);
        Type fieldType = com.google.gson.jpush.internal.b.a(type.b(), raw, field.getGenericType());
        List<String> fieldNames = a(field);
        t previous = null;
        for (int i = 0, size = fieldNames.size(); i < size; ++i) {
          String name = fieldNames.get(i);
          if (i != 0) serialize = false; // only serialize the default name
          com.google.gson.jpush.a.a fieldTypeToken = com.google.gson.jpush.a.a.a(fieldType);
          t boundField = new r(this, name, serialize, deserialize, context, field, fieldTypeToken, com.google.gson.jpush.internal.af.a(fieldTypeToken.a()));
          t replaced = result.put(name, boundField);
          if (previous == null) previous = replaced;
        }
        if (previous != null) {
          throw new IllegalArgumentException(declaredType
              + z + previous.g);
        }
      }
      type = com.google.gson.jpush.a.a.a(com.google.gson.jpush.internal.b.a(type.b(), raw, raw.getGenericSuperclass()));
      raw = type.a();
    }
    return result;
  }
}
