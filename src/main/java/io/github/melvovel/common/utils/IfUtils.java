package io.github.melvovel.common.utils;

import io.github.melvovel.common.function.VoidConsumer;
import io.github.melvovel.common.function.VoidFunction;

/**
 * 模拟if-else关系的工具
 * 如下列代码
 * IfUtils.getInstance()
 *              .orIf(1 == 2, ()
 *                      -> System.out.println("simulating if-else -- if"))
 *              .orIf(1 == 2, ()
 *                      -> System.out.println("simulating if-else -- else-if"))
 *              .orIf(true, ()
 *                      -> System.out.println("simulating if-else -- else"));
 */
public class IfUtils {

  /** 链中是否已有分支执行 */
  private boolean done;

  /**
   * Instances carry the done flag, so take a fresh one from getInstance for each chain.
   */
  private IfUtils(){}

  /**
   * 获取实例
   *
   * @return
   */
  public static IfUtils getInstance() {
    return new IfUtils();
  }

  /**
   * if || else if
   *
   * @param ifExpr
   * @param consumer
   * @return
   */
  public IfUtils orIf(boolean ifExpr, VoidConsumer consumer) {
    // Only the first true branch runs; later calls are skipped even when true, so a last
    // orIf(true, ...) acts as else. done is set before exec, so a throwing consumer still ends the
    // chain.
    if (!done && ifExpr) {
      done = true;
      consumer.exec();
    }
    return this;
  }

  /**
   * if
   *
   * @param ifExpr
   * @param consumer
   */
  public static void ifExpr(boolean ifExpr, VoidConsumer consumer) {
    if (ifExpr) {
      consumer.exec();
    }
  }

  /**
   * if
   *
   * @param ifExpr
   * @param function
   * @param <T>
   * @return
   */
  public static <T> T ifExpr(boolean ifExpr, VoidFunction<T> function) {
    // Yields null when false, which cannot be told apart from the function itself returning null.
    return ifExpr ? function.exec() : null;
  }

  /**
   * if else
   *
   * @param ifExpr
   * @param ifConsumer
   * @param elseConsumer
   */
  public static void ifElse(boolean ifExpr, VoidConsumer ifConsumer, VoidConsumer elseConsumer) {
    if (ifExpr) {
      ifConsumer.exec();
    } else {
      elseConsumer.exec();

    }
  }

  /**
   * if else
   *
   * @param ifExpr
   * @param ifFunction
   * @param elseFunction
   * @param <T>
   * @return
   */
  public static <T> T ifElse(boolean ifExpr, VoidFunction<T> ifFunction, VoidFunction<T> elseFunction) {
    return ifExpr ? ifFunction.exec() : elseFunction.exec();
  }
}
