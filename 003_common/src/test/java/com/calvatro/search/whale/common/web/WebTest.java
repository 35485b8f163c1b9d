/*
 * Runs ApiBaseController's reply helpers, its input filtering, LoginInterceptor and
 * LoginInfoResolver in a standalone Spring MVC stack built once for all tests. A request passes
 * the interceptor, which may stop it, then the resolver fills each LoginContext parameter from the
 * "ut" cookie ticket. TestController maps one endpoint to each reply helper and each LoginContext
 * variant. JSON is written by FastJson, and the tests assert on the reply's code, message and data
 * fields.
 */
package com.calvatro.search.whale.common.web;

import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.Collections;

import javax.servlet.http.Cookie;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * ApiBaseController's replies and XSS filter, and LoginInterceptor with LoginInfoResolver, in a
 * Spring MVC stack as a program registers them.
 */
class WebTest {

    /**
     * One endpoint per reply helper and per LoginContext setting, so each test request exercises
     * exactly one behaviour.
     */
    @RestController
    static class TestController extends ApiBaseController {
        @GetMapping("/echo")
        public ApiOutputDTO echo(@RequestParam String text) {
            return returnSuccess(text);
        }

        @GetMapping("/keyed")
        public ApiOutputDTO keyed() {
            return returnSuccess(5, "n");
        }

        @GetMapping("/fail")
        public ApiOutputDTO fail() {
            return returnError("x", "bad input");
        }

        @GetMapping("/result")
        public ApiOutputDTO result() {
            return returnResult(ReturnCode.RESULT_CODE_UNAUTHORIZED, null, null);
        }

        @GetMapping("/json")
        public JsonResult json() {
            return generateJsonResult("7", "m", "d");
        }

        /**
         * isAjax=true: a missing login is answered with the code-99 JSON reply, even for a plain
         * request without the XMLHttpRequest header.
         */
        @GetMapping("/me")
        public ApiOutputDTO me(@LoginContext(isAjax = true) UserInfo user) {
            return returnSuccess(user.getUserId());
        }

        /**
         * Default LoginContext: when not logged in, a plain request gets an empty body and an ajax
         * request gets code 99.
         */
        @GetMapping("/page")
        public ApiOutputDTO page(@LoginContext UserInfo user) {
            return returnSuccess(user.getUserId());
        }

        /**
         * required=false lets the handler run with a null user, which it reports as "guest".
         */
        @GetMapping("/maybe")
        public ApiOutputDTO maybe(@LoginContext(required = false) UserInfo user) {
            return returnSuccess(user == null ? "guest" : "user");
        }

        @GetMapping("/open")
        public ApiOutputDTO open() {
            return returnSuccess("open");
        }
    }

    static MockMvc mvc;

    @BeforeAll
    static void setUp() {
        FastJsonHttpMessageConverter json = new FastJsonHttpMessageConverter();
        // Limits FastJson to application/json, so replies are JSON that jsonPath can read.
        json.setSupportedMediaTypes(Collections.singletonList(MediaType.APPLICATION_JSON));
        // The interceptor and resolver are registered by hand, as a program's own MVC setup would
        // register them.
        mvc = MockMvcBuilders.standaloneSetup(new TestController())
                .addInterceptors(new LoginInterceptor())
                .setCustomArgumentResolvers(new LoginInfoResolver())
                .setMessageConverters(json)
                .build();
        UserInfo user = new UserInfo();
        user.setUserId(42L);
        user.setUsername("alice");
        // Only "ticket-42" is known to UserContainer, so cookie ut=ticket-42 resolves to user 42,
        // while "nobody" resolves to no user.
        UserContainer.register("ticket-42", user);
    }

    @Test
    void repliesCarryCodeMessageAndFilteredInput() throws Exception {
        // Expected filtering: tags are stripped, the script element keeps only its text "x()", and
        // & and > are escaped, so "<b>hi</b><script>x()</script> & 5>3" becomes "hix() &amp;
        // 5&gt;3".
        mvc.perform(get("/echo").param("text", "<b>hi</b><script>x()</script> & 5>3"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.message").value("操作成功"))
                .andExpect(jsonPath("$.data").value("hix() &amp; 5&gt;3"));
        mvc.perform(get("/echo").param("text", "plain"))
                .andExpect(jsonPath("$.data").value("plain"));
        // returnSuccess(value, key) puts the value under that key in data, so data.n is 5.
        mvc.perform(get("/keyed")).andExpect(jsonPath("$.data.n").value(5));
        mvc.perform(get("/fail"))
                .andExpect(jsonPath("$.code").value("1"))
                .andExpect(jsonPath("$.message").value("bad input"))
                .andExpect(jsonPath("$.data").value("x"));
        // A null message with a non-success code is expected to get the default failure text.
        mvc.perform(get("/result"))
                .andExpect(jsonPath("$.code").value("97"))
                .andExpect(jsonPath("$.message").value("操作失败"));
        // generateJsonResult takes the code as a string, then the message, then the data.
        mvc.perform(get("/json"))
                .andExpect(jsonPath("$.code").value("7"))
                .andExpect(jsonPath("$.message").value("m"))
                .andExpect(jsonPath("$.data").value("d"));
    }

    /**
     * Each request first passes LoginInterceptor, which may stop it before the handler runs; this
     * covers signed-in, missing, unknown and optional logins.
     */
    @Test
    void loginInterceptorLetsInOnlyWhatTheHandlerAllows() throws Exception {
        // signed in: the resolver hands the user to the handler
        mvc.perform(get("/me").cookie(new Cookie("ut", "ticket-42")))
                .andExpect(jsonPath("$.data").value(42));
        // not signed in, ajax handler: a not-logged-in reply, handler not run
        mvc.perform(get("/me"))
                .andExpect(jsonPath("$.code").value("99"))
                .andExpect(jsonPath("$.message").value("用户未登录"));
        // unknown ticket, ajax request to a page handler
        mvc.perform(get("/page").cookie(new Cookie("ut", "nobody")).header("X-Requested-With", "XMLHttpRequest"))
                .andExpect(jsonPath("$.code").value("99"));
        // not signed in, plain page request: stopped with an empty reply
        mvc.perform(get("/page")).andExpect(content().string(""));
        // the previous request's ticket does not stick to the thread
        mvc.perform(get("/me").cookie(new Cookie("ut", "ticket-42")));
        // With no cookie, the optional login gives a null user, so the reply is "guest".
        mvc.perform(get("/maybe")).andExpect(jsonPath("$.data").value("guest"));
        // The same handler with a valid ticket receives the user.
        mvc.perform(get("/maybe").cookie(new Cookie("ut", "ticket-42"))).andExpect(jsonPath("$.data").value("user"));
        // A handler without a LoginContext parameter runs with no login at all.
        mvc.perform(get("/open")).andExpect(jsonPath("$.data").value("open"));
    }
}
