/*
 * Tests ObjectUtils against the example User bean: property copying, null checks and counts, and
 * getter/setter lookup by field name.
 */
package io.github.melvovel.common.utils;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import io.github.melvovel.example.ExampleApplication.User;
import org.junit.jupiter.api.Test;

class ObjectUtilsTest {

  @Test
  void copiesProperties() {
    User source = new User();
    source.setName("Ann");
    // copyProperties returns the target it filled, and newAndCopyProperties builds the target from
    // the supplier before copying.
    assertThat(ObjectUtils.copyProperties(source, new User()).getName()).isEqualTo("Ann");
    assertThat(ObjectUtils.newAndCopyProperties(User::new, source).getName()).isEqualTo("Ann");
  }

  @Test
  void requireNonNullThrowsWithAndWithoutMessage() {
    ObjectUtils.requireNonNull(1, "a");
    // A bare null is taken as the varargs array itself and throws with no message; the cast below
    // makes a one-element array, and the message is then the first argument.
    assertThatThrownBy(() -> ObjectUtils.requireNonNull(1, null))
        .isInstanceOf(NullPointerException.class).hasMessage(null);
    assertThatThrownBy(() -> ObjectUtils.requireNonNull("user is null", (Object) null))
        .isInstanceOf(NullPointerException.class).hasMessage("user is null");
  }

  @Test
  void nullCountsAndChecksAtTheirEdges() {
    // Typed as Object[] so each call receives a null array, not an array holding one null.
    Object[] none = null;
    assertThat(ObjectUtils.nullNumbers(1, null, null)).isEqualTo(2);
    assertThat(ObjectUtils.notNullNumbers(1, null, "a")).isEqualTo(2);
    assertThat(ObjectUtils.nullNumbers(none)).isZero();
    assertThat(ObjectUtils.notNullNumbers(none)).isZero();
    assertThat(ObjectUtils.allNotNull(1, "a")).isTrue();
    assertThat(ObjectUtils.allNotNull(1, null)).isFalse();
    // On a null array allNotNull and anyNull are false and allNull is true; with no arguments only
    // anyNull is false.
    assertThat(ObjectUtils.allNotNull(none)).isFalse();
    assertThat(ObjectUtils.allNotNull()).isTrue();
    assertThat(ObjectUtils.anyNull(1, null)).isTrue();
    assertThat(ObjectUtils.anyNull(none)).isFalse();
    assertThat(ObjectUtils.anyNull()).isFalse();
    assertThat(ObjectUtils.allNull(null, null)).isTrue();
    assertThat(ObjectUtils.allNull(null, 1)).isFalse();
    assertThat(ObjectUtils.allNull(none)).isTrue();
    assertThat(ObjectUtils.allNull()).isTrue();
  }

  @Test
  void findsGetterAndSetterByField() throws Exception {
    assertThat(ObjectUtils.toGetMethod(User.class, "name").getName()).isEqualTo("getName");
    assertThat(ObjectUtils.toSetMethod(User.class, "name", String.class).getName())
        .isEqualTo("setName");
    assertThat(ObjectUtils.toGetMethod(User.class, "age")).isNull();
  }
}
