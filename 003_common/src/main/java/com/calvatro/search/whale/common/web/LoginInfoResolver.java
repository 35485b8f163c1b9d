/*
 * Fills handler parameters annotated with LoginContext with the UserInfo that LoginInterceptor
 * stored under LOGIN_ATTRIBUTE_NAME in request scope. It relies on the interceptor having run
 * earlier in the same request; when no user was stored, the parameter receives null.
 */
package com.calvatro.search.whale.common.web;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.user.client.model.dto.UserInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

/**
 * 将用户信息填充至LoginContext注解的参数中
 * 以供业务逻辑使用
 */
public class LoginInfoResolver implements HandlerMethodArgumentResolver {
    private static Logger logger = LoggerFactory.getLogger(LoginInfoResolver.class);

    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        // Only parameters that carry the annotation are claimed; all others are left to other
        // resolvers.
        return (parameter.getParameterAnnotation(LoginContext.class) != null);
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
                                  NativeWebRequest webRequest, WebDataBinderFactory binderFactory) throws Exception {
        //在登陆开始检查里面判断好的用户信息；
        UserInfo uc = (UserInfo) webRequest.getAttribute(LoginInterceptor.LOGIN_ATTRIBUTE_NAME, RequestAttributes.SCOPE_REQUEST);
        // The guard keeps the JSON serialization off the normal path; that serialization drops the
        // function code and path lists through UserCacheJsonFilter.
        if (logger.isDebugEnabled()) { //debug模式则记日志
            logger.debug("resolved UserCache is {} at {}",
                    JSONObject.toJSONString(uc, new UserCacheJsonFilter()),
                    parameter.getMethod().toString());
        }
        return uc;
    }
}
