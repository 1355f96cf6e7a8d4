/*
 * Builds a HashMap with String keys fluently, returning the same instance from each mutator. It
 * adds a deferred put through a Supplier and a computeIfAbsent step to the plain, conditional and
 * absent-only puts.
 */
package io.github.melvovel.common.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * StringMapUtils
 *
 */
public class StringMapUtils {

  private Map<String, Object> map;

  public static StringMapUtils build() {
    return new StringMapUtils(16);
  }

  public static StringMapUtils build(int capacity) {
    return new StringMapUtils(capacity);
  }

  public StringMapUtils put(String key, Object value) {
    map.put(key, value);
    return this;
  }

  public StringMapUtils put(boolean condition, String key, Object value) {
    if (condition) {
      map.put(key, value);
    }
    return this;
  }

  /**
   * Unlike the value overload, the supplier is called only when the condition is true, so an
   * expensive or null-unsafe value is never computed on the false branch.
   */
  public StringMapUtils put(boolean condition, String key, Supplier supplier) {
    if (condition) {
      map.put(key, supplier.get());
    }
    return this;
  }

  public StringMapUtils putIfAbsent(String key, Object value) {
    map.putIfAbsent(key, value);
    return this;
  }

  /**
   * The function receives the key. If it returns null, HashMap adds no entry.
   */
  public StringMapUtils computeIfAbsent(String key, Function function) {
    map.computeIfAbsent(key, function);
    return this;
  }

  public StringMapUtils remove(String key) {
    map.remove(key);
    return this;
  }

  public StringMapUtils clear() {
    map.clear();
    return this;
  }

  /**
   * Returns the live map, not a copy.
   */
  public Map<String, Object> map() {
    return map;
  }

  private StringMapUtils(int capacity) {
    map = new HashMap<>(capacity);
  }
}
