/*
 * Stores the context Spring injects in static fields, so any instance can look up beans and
 * register, remove or replace singletons. setApplicationContext must have run before any other
 * method is called, because until then both fields are null.
 */
package io.github.melvovel.common.utils;

import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.stereotype.Component;

/** spring bean 管理辅助类 */
@Component
public class SpringContextUtils implements ApplicationContextAware {

  private static final Logger log = LoggerFactory.getLogger(SpringContextUtils.class);

  private static GenericApplicationContext applicationContext;

  private static DefaultListableBeanFactory beanFactory;

  @Override
  public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
    // Throws ClassCastException if the running context is not a GenericApplicationContext. The
    // factory below is taken from it.
    SpringContextUtils.applicationContext = (GenericApplicationContext) applicationContext;
    SpringContextUtils.beanFactory =
        SpringContextUtils.applicationContext.getDefaultListableBeanFactory();
  }

  /**
   * 通过类获取bean
   *
   * @param requiredType
   * @return
   */
  public <T> T getBean(Class<T> requiredType) {
    return applicationContext.getBean(requiredType);
  }

  /**
   * 通过名字获取bean
   *
   * @param name
   * @return
   */
  public <T> T getBean(String name) {
    return (T) applicationContext.getBean(name);
  }

  /**
   * 注册bean
   *
   * @param beanName
   * @param singleton
   */
  public void registerSingleton(String beanName, Object singleton) {
    // DefaultListableBeanFactory throws IllegalStateException if beanName is already bound to an
    // object.
    beanFactory.registerSingleton(beanName, singleton);
  }

  /**
   * 移除bean
   *
   * @param beanName
   */
  public void destroySingleton(String beanName) {
    beanFactory.destroySingleton(beanName);
  }

  /**
   * 更新bean
   *
   * @param beanName
   * @param consumer 传入的是要更新的对象
   */
  public <T> void updateSingleton(String beanName, Consumer<T> consumer) {
    // Removes the singleton, lets the consumer change it, then registers the same object under the
    // same name. If the consumer throws, the name stays removed, because re-registration is never
    // reached.
    T t = (T) beanFactory.getSingleton(beanName);
    beanFactory.destroySingleton(beanName);
    consumer.accept(t);
    beanFactory.registerSingleton(beanName, t);
  }
}
