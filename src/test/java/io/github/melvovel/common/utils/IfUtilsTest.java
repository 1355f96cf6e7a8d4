/*
 * Tests the IfUtils branching helpers, recording each branch that runs into one shared list so
 * both which branches ran and their order are checked.
 */
package io.github.melvovel.common.utils;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class IfUtilsTest {

  private final List<String> ran = new ArrayList<>();

  @Test
  void orIfChainRunsOnlyItsFirstTrueBranch() {
    // Each getInstance chain acts as if/else-if/else: false, true, true runs only the second
    // branch, and the next chain's false, false, true runs only the third, so the list ends as
    // else-if, else.
    IfUtils.getInstance()
        .orIf(false, () -> ran.add("if"))
        .orIf(true, () -> ran.add("else-if"))
        .orIf(true, () -> ran.add("else"));
    IfUtils.getInstance()
        .orIf(false, () -> ran.add("if"))
        .orIf(false, () -> ran.add("else-if"))
        .orIf(true, () -> ran.add("else"));
    assertThat(ran).containsExactly("else-if", "else");
  }

  @Test
  void ifExprAndIfElseInBothForms() {
    IfUtils.ifExpr(false, () -> { ran.add("no"); });
    IfUtils.ifExpr(true, () -> { ran.add("yes"); });
    IfUtils.ifElse(false, () -> { ran.add("if"); }, () -> { ran.add("else"); });
    assertThat(ran).containsExactly("yes", "else");
    assertThat(IfUtils.ifExpr(true, () -> "a")).isEqualTo("a");
    assertThat(IfUtils.<String>ifExpr(false, () -> "a")).isNull();
    assertThat(IfUtils.ifElse(false, () -> "a", () -> "b")).isEqualTo("b");
  }
}
