package io.github.melvovel.common.utils;

import java.lang.reflect.Method;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import org.springframework.beans.BeanUtils;

/** 对象工具 */
public class ObjectUtils {

  private ObjectUtils() {}

  public static <T> T copyProperties(Object source, T target) {
    // Throws a message-less NullPointerException before copying if either argument is null.
    requireNonNull(source, target);
    BeanUtils.copyProperties(source, target);
    return target;
  }

  public static void requireNonNull(Object... objects) {
    // anyNull is false for an empty array, so a call with no arguments passes; a null array
    // throws.
    if (objects == null || anyNull(objects)) {
      throw new NullPointerException();
    }
  }

  /**
   * A String first argument picks this overload, so requireNonNull("a", x) takes "a" as the
   * message and does not check it.
   */
  public static void requireNonNull(String message, Object... objects) {
    if (objects == null || anyNull(objects)) {
      throw new NullPointerException(message);
    }
  }

  public static <T> T newAndCopyProperties(Supplier<T> supplier, Object source) {
    // The supplier is called before the copy and must not return null.
    return copyProperties(source, supplier.get());
  }

  /**
   * 计算null个数
   *
   * @param objects
   * @return
   */
  public static int nullNumbers(Object... objects) {
    // A null array counts as zero nulls, e.g. {null, "a", null} gives 2.
    return objects == null
        ? 0
        : (int) IntStream.range(0, objects.length).filter(i -> objects[i] == null).count();
  }

  /**
   * 计算非null的个数
   *
   * @param objects
   * @return
   */
  public static int notNullNumbers(Object... objects) {
    return objects == null
        ? 0
        : (int) IntStream.range(0, objects.length).filter(i -> objects[i] != null).count();
  }

  /**
   * 返回true, 当且仅当参数数组的元素都不是null, 如果数列为{@code null}或者数组内有任何元素是{@code null},
   * 返回{@code false}
   *
   * @param objects 待判断的数组或多个参数元素
   * @return {@code true} 当且仅当都非{@code null}
   */
  public static boolean allNotNull(Object... objects) {
    if (objects == null) {
      return false;
    }
    for (Object each : objects) {
      if (each == null) {
        return false;
      }
    }
    return true;
  }

  /**
   * 返回true, 当且仅当参数数组元素存在一个{@code null}为止, 如果数列为{@code null}或为空数组({@code length
   * == 0}), 返回{@code false}
   *
   * @param objects 待判断的数组或多个参数元素
   * @return {@code true}, 当且仅当存在{@code null}元素
   * @see #allNotNull(Object...)
   */
  public static boolean anyNull(Object... objects) {
    if (objects == null) {
      return false;
    }
    for (Object each : objects) {
      if (each == null) {
        return true;
      }
    }
    return false;
  }

  /**
   * 返回true, 当且仅当参数元素都为{@code null}或为空数组({@code length == 0}), 只要有一个元素非{@code
   * null}即返回{@code false}
   *
   * @param objects 待判断的数组或多个参数元素
   * @return 参数元素都为{@code null}或为空数组({@code length == 0})返回{@code true}, 否则返回{@code false}
   * @see #anyNull(Object...)
   * @see #allNotNull(Object...)
   */
  public static boolean allNull(Object... objects) {
    // True for a null or empty array; {null, null} gives 2 == 2, so true.
    return objects == null || nullNumbers(objects) == objects.length;
  }

  /**
   * 通过类类型及字段获取get方法
   *
   * @param t
   * @param field 字段名
   * @param <T>
   * @return
   */
  public static <T> Method toGetMethod(Class<T> t, String field) {
    String getter = StringUtils.join("get", StringUtils.capitalize(field));
    try {
      // getMethod finds only public methods, inherited ones included; is-prefixed boolean getters
      // are not tried.
      return t.getMethod(getter);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }
    // A missing getter yields null here, while toSetMethod throws instead.
    return null;
  }

  /**
   * 通过类类型及字段获取set方法
   *
   * @param t
   * @param field 字段名
   * @param clazz
   * @param <T>
   * @return
   */
  public static <T> Method toSetMethod(Class<T> t, String field, Class<?> clazz)
      throws NoSuchMethodException {
    String setter = StringUtils.join("set", StringUtils.capitalize(field));
    // The parameter type must match exactly: int.class and Integer.class find different setters.
    return t.getMethod(setter, clazz);
  }
}
