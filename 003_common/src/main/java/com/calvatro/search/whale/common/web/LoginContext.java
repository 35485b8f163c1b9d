/*
 * Marks a handler parameter that receives the logged-in user; it is kept at runtime so it can be
 * read by reflection.
 */
package com.calvatro.search.whale.common.web;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注接收登录用户(UserInfo)的参数
 * required: 是否必须登录；isAjax: 未登录时是否以json返回
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface LoginContext {
    /**
     * By default a login is required and the non-JSON response is used.
     */
    boolean required() default true;

    boolean isAjax() default false;
}
