/*
 * Scaling strategies a policy applies when resizing; long side is the default.
 */
package com.calvatro.search.whale.common.util.img;

public enum ImageCutModule {
    MODULE_LONG_SIDE,              //长边自适应缩放策略
    MODULE_SHOT_SIDE,           //短边自适应缩放策略
    MODULE_BEST_SIDE;             //优质边自适应缩放策略
}
