/*
 * Marks a handler method or controller class that LoginInterceptor may let through without a user;
 * a mark on the method takes precedence over one on the class.
 */
package com.calvatro.search.whale.common.web;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标志可以跳过用户获取的API
 * getWarehouseIfPossible: false表示直接跳过用户获取，true表示不直接跳过
 */
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface IgnoreUserAllow {
    boolean getWarehouseIfPossible() default false;
}
