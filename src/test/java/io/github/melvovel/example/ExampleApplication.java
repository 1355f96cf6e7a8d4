/*
 * Example Spring Boot app and REST controller used by the tests: one endpoint describes a bean
 * found through the injected SpringContextUtils, the other validates a posted User and returns
 * either the first error message or the user.
 */
package io.github.melvovel.example;

import io.github.melvovel.common.utils.SpringContextUtils;
import io.github.melvovel.common.utils.StringMapUtils;

import java.util.Map;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/** 示例应用: 仅依赖 web-common 的自动配置 */
@SpringBootApplication
@RestController
public class ExampleApplication {

  private final SpringContextUtils springContextUtils;

  public ExampleApplication(SpringContextUtils springContextUtils) {
    this.springContextUtils = springContextUtils;
  }

  public static void main(String[] args) {
    SpringApplication.run(ExampleApplication.class, args);
  }

  /** 按名字查看bean */
  @GetMapping("/beans/{name}")
  public Map<String, Object> bean(@PathVariable String name) {
    Object bean = springContextUtils.getBean(name);
    // note is always null, so whether it appears in the JSON shows which serializer features are
    // configured.
    return StringMapUtils.build()
        .put("name", name)
        .put("className", bean.getClass().getName())
        .put("note", null)
        .map();
  }

  /** 校验用户, 不合法时返回国际化信息 */
  @PostMapping("/users")
  public Object user(@Valid @RequestBody User user, BindingResult result) {
    // With a BindingResult right after the @Valid argument, validation errors land there instead
    // of failing the request.
    return result.hasErrors() ? result.getFieldError().getDefaultMessage() : user;
  }

  /** 用户 */
  public static class User {
    /**
     * The braces make the message a key resolved from the message source for the request locale.
     */
    @NotBlank(message = "{user.name.blank}")
    private String name;

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }
  }
}
