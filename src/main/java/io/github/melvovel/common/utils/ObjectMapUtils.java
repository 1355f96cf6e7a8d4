/*
 * Wraps a HashMap with Object keys in a fluent builder. Each mutator returns the same instance, so
 * calls chain. map() returns the live map field, so chained calls made later still change what
 * callers already hold.
 */
package io.github.melvovel.common.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * ObjectMapUtils
 *
 */
public class ObjectMapUtils {

  private Map<Object, Object> map;

  public static ObjectMapUtils build() {
    return new ObjectMapUtils(16);
  }

  public static ObjectMapUtils build(int capacity) {
    return new ObjectMapUtils(capacity);
  }

  public ObjectMapUtils put(Object key, Object value) {
    map.put(key, value);
    return this;
  }

  /**
   * The caller evaluates the value even when the condition is false; only the insertion is
   * skipped.
   */
  public ObjectMapUtils put(boolean condition, Object key, Object value) {
    if (condition) {
      map.put(key, value);
    }
    return this;
  }

  public ObjectMapUtils putIfAbsent(Object key, Object value) {
    map.putIfAbsent(key, value);
    return this;
  }

  public ObjectMapUtils remove(Object key) {
    map.remove(key);
    return this;
  }

  public ObjectMapUtils clear() {
    map.clear();
    return this;
  }

  public Map<Object, Object> map() {
    return map;
  }

  private ObjectMapUtils(int capacity) {
    map = new HashMap<>(capacity);
  }
}
