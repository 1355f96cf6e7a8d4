/*
 * Boots the example application with its default settings and checks what the auto-configuration
 * supplies: the named beans, fastjson as the JSON writer, locale-aware validation messages, the
 * request context listener and the SpringContextUtils singleton helpers. Requests go through
 * MockMvc, so no server starts.
 */
package io.github.melvovel.example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;
import io.github.melvovel.common.utils.SpringContextUtils;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.mock.http.MockHttpOutputMessage;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.RequestContextListener;
import org.springframework.web.context.request.ServletRequestAttributes;

import javax.servlet.ServletRequestEvent;

@SpringBootTest(classes = ExampleApplication.class)
@AutoConfigureMockMvc
class ExampleApplicationTest {

  @Autowired ApplicationContext context;
  @Autowired MockMvc mvc;
  @Autowired SpringContextUtils springContextUtils;

  @Test
  void autoConfigurationGivesTheFourBeans() {
    // The beans are looked up by name, so these exact bean names are part of what the test checks.
    assertThat(context.getBean("httpMessageConverters")).isInstanceOf(HttpMessageConverters.class);
    assertThat(context.getBean("messageSource"))
        .isInstanceOf(ReloadableResourceBundleMessageSource.class);
    assertThat(context.getBean("requestContextListener"))
        .isInstanceOf(RequestContextListener.class);
    assertThat(context.getBean("springContextUtils")).isInstanceOf(SpringContextUtils.class);
  }

  @Test
  void fastjsonWritesResponsesAndRepeatedReferencesInFull() throws Exception {
    // By default the null note entry is left out of the JSON, while className is the bean's
    // runtime class.
    mvc.perform(get("/beans/springContextUtils"))
        .andExpect(content().string(containsString("\"className\":\"" + SpringContextUtils.class.getName())))
        .andExpect(content().string(not(containsString("note"))));

    HttpMessageConverter<Object> fastjson = null;
    // Picks the fastjson converter from the registered list; if several match, the last one wins.
    for (HttpMessageConverter<?> each : context.getBean(HttpMessageConverters.class)) {
      if (each instanceof FastJsonHttpMessageConverter) {
        fastjson = (HttpMessageConverter<Object>) each;
      }
    }
    Map<String, Integer> shared = Collections.singletonMap("x", 1);
    MockHttpOutputMessage out = new MockHttpOutputMessage();
    // The same map instance appears twice; the expected output spells it out both times rather
    // than as a back-reference to the first.
    fastjson.write(Arrays.asList(shared, shared), MediaType.APPLICATION_JSON, out);
    assertThat(out.getBodyAsString()).isEqualTo("[{\"x\":1},{\"x\":1}]");
  }

  @Test
  void validationMessageFollowsAcceptLanguage() throws Exception {
    String blank = "{\"name\":\"\"}";
    // The same blank name gives English text for en and Chinese text for zh-CN, showing the
    // message source follows Accept-Language.
    mvc.perform(post("/users").contentType(MediaType.APPLICATION_JSON).content(blank)
            .header("Accept-Language", "en"))
        .andExpect(content().string(containsString("name must not be blank")));
    String zh = mvc.perform(post("/users").contentType(MediaType.APPLICATION_JSON).content(blank)
            .header("Accept-Language", "zh-CN"))
        .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    assertThat(zh).contains("名字不能为空");
  }

  @Test
  void requestContextListenerHoldsTheCurrentRequest() {
    RequestContextListener listener = context.getBean(RequestContextListener.class);
    MockHttpServletRequest request = new MockHttpServletRequest();
    ServletRequestEvent event = new ServletRequestEvent(new MockServletContext(), request);
    // requestInitialized binds the request to the current thread's RequestContextHolder and
    // requestDestroyed clears it, so the order of these calls matters for both assertions.
    listener.requestInitialized(event);
    assertThat(((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest())
        .isSameAs(request);
    listener.requestDestroyed(event);
    assertThat(RequestContextHolder.getRequestAttributes()).isNull();
  }

  @Test
  void springContextUtilsManagesSingletons() {
    // getBean by type returns the same instance as the context itself.
    assertThat(springContextUtils.getBean(ExampleApplication.class))
        .isSameAs(context.getBean(ExampleApplication.class));
    // A singleton registered at runtime can be changed through updateSingleton and read back by
    // name; after destroySingleton the name is unknown again.
    springContextUtils.registerSingleton("greeting", new StringBuilder("hi"));
    // The explicit type argument lets the lambda call append on the StringBuilder.
    springContextUtils.<StringBuilder>updateSingleton("greeting", sb -> sb.append('!'));
    assertThat(springContextUtils.<StringBuilder>getBean("greeting").toString()).isEqualTo("hi!");
    springContextUtils.destroySingleton("greeting");
    // Looking up the destroyed name throws rather than returning null.
    assertThatThrownBy(() -> springContextUtils.getBean("greeting"))
        .isInstanceOf(NoSuchBeanDefinitionException.class);
  }
}
