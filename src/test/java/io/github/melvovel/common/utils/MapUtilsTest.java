/*
 * Tests the fluent map builders, whose chained calls each return the builder until map() hands
 * back the result, plus the delete-flag constants.
 */
package io.github.melvovel.common.utils;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.entry;

import io.github.melvovel.common.constant.BaseConstant;
import org.junit.jupiter.api.Test;

class MapUtilsTest {

  @Test
  void stringMapBuildsFluently() {
    // put(false, ...) in either form skips its entry, putIfAbsent and computeIfAbsent leave the
    // existing a=1 alone, computeIfAbsent adds f as "f!", and remove drops b, leaving a, d and f.
    assertThat(
            StringMapUtils.build()
                .put("a", 1)
                .put(true, "b", 2)
                .put(false, "c", 3)
                .put(true, "d", () -> 4)
                .put(false, "e", () -> 5)
                .putIfAbsent("a", 9)
                .computeIfAbsent("f", key -> key + "!")
                .computeIfAbsent("a", key -> 9)
                .remove("b")
                .map())
        .containsOnly(entry("a", 1), entry("d", 4), entry("f", "f!"));
    assertThat(StringMapUtils.build(2).put("a", 1).clear().map()).isEmpty();
  }

  @Test
  void objectMapBuildsFluently() {
    assertThat(
            ObjectMapUtils.build()
                .put(1, "a")
                .put(true, 2, "b")
                .put(false, 3, "c")
                .putIfAbsent(1, "z")
                .remove(2)
                .map())
        .containsOnlyKeys(1)
        .containsEntry(1, "a");
    assertThat(ObjectMapUtils.build(2).put(1, "a").clear().map()).isEmpty();
  }

  @Test
  void isDeleteConstants() {
    // The delete-flag map has exactly the keys "1" and "0", and its pattern accepts "0" but
    // rejects "2".
    assertThat(BaseConstant.IsDelete.MAP).containsOnlyKeys("1", "0").containsEntry("1", "已删除");
    assertThat("0").matches(BaseConstant.IsDelete.REGEXP);
    assertThat("2").doesNotMatch(BaseConstant.IsDelete.REGEXP);
  }
}
