package io.github.melvovel.common.utils;

/** 字符串工具 */
public class StringUtils {

  private StringUtils() {}

  /**
   * 依次拼接字符串
   *
   * @param strings
   * @return
   */
  public static String join(String... strings) {
    // No separator: join("a", "b") gives "ab".
    return String.join("", strings);
  }

  /**
   * 首字母大写
   *
   * @param str
   * @return
   */
  public static String capitalize(String str) {
    return org.springframework.util.StringUtils.capitalize(str);
  }
}
