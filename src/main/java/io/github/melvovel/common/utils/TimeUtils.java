/*
 * Computes calendar differences between two dates in whole months or days, as a minus b.
 */
package io.github.melvovel.common.utils;

import java.time.LocalDateTime;
import java.time.YearMonth;

/**
 * 时间处理工具类
 */
public class TimeUtils {

    private TimeUtils() {}

    /**
     * 两个时间相差多少个月
     * @param a
     * @param b
     * @return
     */
    public static int monthDiff(LocalDateTime a, LocalDateTime b) {
        // A month counts only once the day of month is reached, and time of day is ignored. For
        // example, a = March 10 and b = January 15: (3 - 1) = 2, and 10 < 15 gives -1, so the
        // result is 1.
        return (a.getYear() - b.getYear()) * 12 + a.getMonthValue() - b.getMonthValue()
            + ((a.getDayOfMonth() - b.getDayOfMonth()) >= 0 ? 0 : -1);
    }

    public static int monthDiff(YearMonth a, YearMonth b) {
        return (a.getYear() - b.getYear()) * 12 + a.getMonthValue() - b.getMonthValue();
    }

    /**
     * 两个时间相差多少天
     * @param a 时间A
     * @param b 时间B
     */
    public static int dayDiff(LocalDateTime a, LocalDateTime b) {
        // Only the dates are compared, so 23:59 and 00:01 on the next day differ by 1.
        return (int) (a.toLocalDate().toEpochDay() - b.toLocalDate().toEpochDay());
    }


}
