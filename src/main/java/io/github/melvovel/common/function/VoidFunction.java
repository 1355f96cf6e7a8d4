package io.github.melvovel.common.function;

/**
 * 不带任何参数并且带有返回值的Function
 */
public interface VoidFunction<T> {
    /**
     * 执行函数
     */
    T exec();
}
