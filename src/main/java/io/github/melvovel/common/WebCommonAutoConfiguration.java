/*
 * Registers three beans for a Spring web application: an HTTP message converter built on fastjson,
 * a message source for validation texts, and a request context listener. Spring binds the two list
 * properties under the "web-common" prefix through the setters before the bean methods read them.
 * When ListUtils.isNotEmpty reports a list as not empty, its values replace the converter's
 * defaults. Otherwise the defaults stay.
 */
package io.github.melvovel.common;

import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.support.config.FastJsonConfig;
import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;

import io.github.melvovel.common.utils.IfUtils;
import io.github.melvovel.common.utils.ListUtils;

import java.util.List;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.web.context.request.RequestContextListener;

/** web 公共相关 */
@Configuration
@ComponentScan
@ConfigurationProperties(prefix = "web-common")
public class WebCommonAutoConfiguration {
  private static final Logger log = LoggerFactory.getLogger(WebCommonAutoConfiguration.class);

  /** 响应体类型, 例如 Lists.of("application/json;charset=UTF-8") */
  private List<String> mediaTypes;

  /** 响应时的序列化功能, 可参照 fastjson 官方文档 */
  private List<SerializerFeature> serializerFeatures;

  @PostConstruct
  public void init() {
    log.info(
        "init web-common finish, include {httpMessageConverters(fastjson), messageSource(validation), requestContextListener, springContextUtils}");
  }

  /** fastjson配置 */
  @Bean
  public HttpMessageConverters httpMessageConverters() {
    FastJsonConfig fastJsonConfig = new FastJsonConfig();
    // This is the default feature set. The configured list below sets the array anew rather than
    // adding to it, so circular-reference detection stays disabled only if that list also names
    // this feature.
    fastJsonConfig.setSerializerFeatures(SerializerFeature.DisableCircularReferenceDetect);
    FastJsonHttpMessageConverter converter = new FastJsonHttpMessageConverter();
    // The lambda mutates the same fastJsonConfig instance, so this must run before the config is
    // attached to the converter.
    IfUtils.ifExpr(
        ListUtils.isNotEmpty(serializerFeatures),
        () ->
            fastJsonConfig.setSerializerFeatures(
                serializerFeatures.toArray(new SerializerFeature[0])));
    // Each string is parsed as a media type, such as "application/json;charset=UTF-8". A string
    // that cannot be parsed throws while this bean is being created.
    IfUtils.ifExpr(
        ListUtils.isNotEmpty(mediaTypes),
        () -> converter.setSupportedMediaTypes(MediaType.parseMediaTypes(mediaTypes)));
    converter.setFastJsonConfig(fastJsonConfig);
    // Spring Boot combines this converter with its default converters and places it ahead of them,
    // so fastjson handles the media types it supports.
    return new HttpMessageConverters(converter);
  }

  /** 校验信息国际化 */
  @Bean
  public MessageSource messageSource() {
    ReloadableResourceBundleMessageSource messageSource = new ReloadableResourceBundleMessageSource();
    // Resolves ValidationMessage.properties and locale variants such as
    // ValidationMessage_zh_CN.properties from the classpath.
    messageSource.setBasename("classpath:ValidationMessage");
    // With false, a code that has no message throws NoSuchMessageException instead of returning
    // the code itself as the text.
    messageSource.setUseCodeAsDefaultMessage(false);
    messageSource.setDefaultEncoding("UTF-8");
    return messageSource;
  }

  /** 获取Request 辅助类 */
  @Bean
  public RequestContextListener requestContextListener() {
    // Binds each incoming request to its handling thread, so RequestContextHolder can reach it
    // outside MVC dispatch.
    return new RequestContextListener();
  }

  public void setMediaTypes(List<String> mediaTypes) {
    this.mediaTypes = mediaTypes;
  }

  public void setSerializerFeatures(List<SerializerFeature> serializerFeatures) {
    this.serializerFeatures = serializerFeatures;
  }
}
