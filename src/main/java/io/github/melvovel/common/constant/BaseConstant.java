/*
 * Holds string constants for a delete flag: its two values, a column comment, a regular expression
 * built from them and a value-to-label map.
 */
package io.github.melvovel.common.constant;

import io.github.melvovel.common.utils.StringMapUtils;

import java.util.Map;

/** 常用字段 */
public interface BaseConstant {

  String OR = "|";
  String EMPTY_OR = "||";

  interface IsDelete {
    String YES = "1";
    String NO = "0";
    String COMMENT = "删除标志量(1-已删除,0-未删除)";
    /**
     * Evaluates to "1|0", which matches either flag value.
     */
    String REGEXP = YES + OR + NO;

    Map<String, Object> MAP = StringMapUtils.build(2).put(YES, "已删除").put(NO, "未删除").map();
  }
}
