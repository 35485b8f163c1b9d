/*
 * Marks methods with a performance tier that can be read by reflection at runtime. performance
 * defaults to CORE, and the older numeric level defaults to 1.
 */
package com.calvatro.search.whale.common.constants;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PerformanceLevel {
    @Deprecated
    int level() default 1;

    /**
     * Holds the tier to use in place of the deprecated level.
     */
    PerformanceLevelEnum performance() default PerformanceLevelEnum.CORE;

}
