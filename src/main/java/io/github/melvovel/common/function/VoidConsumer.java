package io.github.melvovel.common.function;

/**
 * 不带任何参数并且无返回值的Consumer
 */
public interface VoidConsumer {

    /**
     * 执行函数
     */
    void exec();
}
