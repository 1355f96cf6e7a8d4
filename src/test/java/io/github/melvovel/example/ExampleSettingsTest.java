/*
 * Boots the example application with overridden web-common properties and checks that they reach
 * the responses.
 */
package io.github.melvovel.example;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * These properties differ from the default test, so Spring builds a separate context for this
 * class.
 */
@SpringBootTest(
    classes = ExampleApplication.class,
    properties = {
      "web-common.media-types=application/json;charset=UTF-8",
      "web-common.serializer-features=WriteMapNullValue"
    })
@AutoConfigureMockMvc
class ExampleSettingsTest {

  @Autowired MockMvc mvc;

  @Test
  void settingsSetMediaTypeAndSerializerFeatures() throws Exception {
    // The Content-Type header echoes the configured media type, and WriteMapNullValue makes the
    // null note appear as "note":null instead of being dropped.
    mvc.perform(get("/beans/messageSource"))
        .andExpect(header().string("Content-Type", "application/json;charset=UTF-8"))
        .andExpect(content().string(containsString("\"note\":null")));
  }
}
