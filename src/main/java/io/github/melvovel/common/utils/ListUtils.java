/*
 * Null-safe list check: isNotEmpty is true only for a non-null list holding elements.
 */
package io.github.melvovel.common.utils;

import java.util.List;

/** 集合工具 */
public class ListUtils {

  private ListUtils() {}

  /**
   * 集合非null且非空
   *
   * @param list
   * @return
   */
  public static boolean isNotEmpty(List<?> list) {
    return list != null && !list.isEmpty();
  }
}
