/*
 * Tests the date-difference helpers; the later value goes first.
 */
package io.github.melvovel.common.utils;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.LocalDateTime;
import java.time.YearMonth;
import org.junit.jupiter.api.Test;

class TimeUtilsTest {

  @Test
  void monthDiffCountsWholeMonths() {
    LocalDateTime jan15 = LocalDateTime.of(2024, 1, 15, 0, 0);
    assertThat(TimeUtils.monthDiff(LocalDateTime.of(2024, 3, 15, 0, 0), jan15)).isEqualTo(2);
    // Mar 14 is one day short of two months after Jan 15, so only one whole month counts.
    assertThat(TimeUtils.monthDiff(LocalDateTime.of(2024, 3, 14, 0, 0), jan15)).isEqualTo(1);
    assertThat(TimeUtils.monthDiff(YearMonth.of(2025, 2), YearMonth.of(2024, 11))).isEqualTo(3);
  }

  @Test
  void dayDiffCountsCalendarDays() {
    // Only 26 hours pass, yet Feb 28 to Mar 1 in leap-year 2024 spans two calendar days.
    assertThat(
            TimeUtils.dayDiff(
                LocalDateTime.of(2024, 3, 1, 1, 0), LocalDateTime.of(2024, 2, 28, 23, 0)))
        .isEqualTo(2);
  }
}
