/*
 * Runs before each controller method to resolve the current user from the ut cookie and to enforce
 * login and front/back role rules. It publishes the user both as a request attribute for
 * LoginInfoResolver and into SystemContext. A handler is exempt when it has no LoginContext
 * parameter, and a LoginContext with required false lets failures through. When a request is
 * rejected, a JSON error is written only for Ajax calls; otherwise false is returned with no body.
 * afterCompletion removes the per-request SystemContext keys.
 */
package com.calvatro.search.whale.common.web;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.search.whale.common.constants.FrontModule;
import com.calvatro.search.whale.common.util.RequestUtils;
import com.calvatro.search.whale.common.util.ResponseUtils;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.MethodParameter;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * 实现从cookie(ut)中获取用户信息的逻辑
 */
public class LoginInterceptor extends HandlerInterceptorAdapter {
    private static Logger logger = LoggerFactory.getLogger(LoginInterceptor.class);
    /**
     * Key shared with LoginInfoResolver; the class-name prefix keeps it apart from other request
     * attributes.
     */
    public static final String LOGIN_ATTRIBUTE_NAME =
            "__" + LoginInterceptor.class.getName() + "_loginAttributeName";

    //前后台权限判断
    private boolean isFrontRequest = true;
    //权限控制策略：0不控制，1仅拦截后台请求，2前后台都拦截
    private int controlStrategy = 0;

    public void setFrontRequest(boolean frontRequest) {
        isFrontRequest = frontRequest;
    }

    public void setControlStrategy(int controlStrategy) {
        this.controlStrategy = controlStrategy;
    }

    /**
     * Returns the LoginContext annotation of the first parameter that has one, or null when no
     * parameter carries one.
     */
    private LoginContext getLoginContextInfo(HandlerMethod handlerMethod) {
        for (MethodParameter param : handlerMethod.getMethodParameters()) {
            LoginContext loginContext = param.getParameterAnnotation(LoginContext.class);
            if (loginContext != null) {
                return loginContext;
            }
        }
        return null;
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        // Stored before the handler check, so every request gets it; afterCompletion removes it.
        SystemContext.put("requestScheme", request.getScheme());
        if (handler.getClass().isAssignableFrom(HandlerMethod.class)) {
            boolean isWarehouseRequired = false;
            HandlerMethod handlerMethod = (HandlerMethod) handler;
            // The method-level annotation takes precedence; the controller class is consulted only
            // when the method has none.
            IgnoreUserAllow ignoreUserAllow = handlerMethod.getMethodAnnotation(IgnoreUserAllow.class);
            if (ignoreUserAllow == null) {
                ignoreUserAllow = handlerMethod.getBeanType().getAnnotation(IgnoreUserAllow.class);
            }
            LoginContext loginContext = this.getLoginContextInfo(handlerMethod);
            if (null == loginContext) {
                if (ignoreUserAllow != null && !ignoreUserAllow.getWarehouseIfPossible()) {
                    logger.info("must skip user");
                    return true;
                }
                // Here loginContext is null and isWarehouseRequired is false, so canSkipUser
                // returns true; a handler without a LoginContext parameter therefore never reaches
                // the cookie lookup.
                if (this.canSkipUser(ignoreUserAllow, loginContext, isWarehouseRequired)) {
                    return true;
                }
            }
            UserInfo userCache = null;
            String ut = RequestUtils.getCookieValue(request, "ut");
            if (StringUtils.isNotBlank(ut)) {
                // setUt is called only when UserContainer reports no login yet, and isLogin is
                // checked again before the user is read.
                if (!UserContainer.isLogin()) {
                    UserContainer.setUt(ut);
                }
                try {
                    if (UserContainer.isLogin()) {
                        userCache = UserContainer.getUserInfo();
                    }
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    logger.warn("read user info from request", e);
                    // The error code gets the BASE module prefix; whether the request continues
                    // depends on loginContext.required().
                    return this.handleErrorRet(request, response, ignoreUserAllow, loginContext, isWarehouseRequired,
                            ReturnCode.FAIL.getCodeStr(), "获取用户信息失败");
                }
            }
            // A guest user is substituted only when no user was read, isWarehouseRequired holds
            // and this instance serves front requests.
            if (null == userCache && isWarehouseRequired && isFrontRequest) {
                userCache = RequestUtils.getGuest();
            }
            if (userCache == null || userCache.getUserId() == null) {
                if (userCache != null) {
                    // A user without an id is stored with id 0 but is still treated as not logged
                    // in.
                    userCache.setUserId(0L);
                }
                request.setAttribute(LOGIN_ATTRIBUTE_NAME, userCache);
                // Returns true when the LoginContext is not required, which lets the handler run
                // with this attribute.
                return this.handleNotLogin(request, response, ignoreUserAllow, loginContext, isWarehouseRequired);
            }
            if (controlStrategy > 0) {
                // getUserRole yields OPERATOR_ROLE, whose front flag is false, for any non-null
                // user, so on a front instance the comparison below always mismatches.
                UserRoleEnum userRoleEnum = UserRoleEnum.getUserRole(userCache);
                if (userRoleEnum == null || userRoleEnum.getFront() != isFrontRequest) {
                    int block = 0;
                    // Strategy 1 blocks only back-office mismatches and strategy 2 blocks both;
                    // e.g. a front instance with strategy 1 gets block 0 and passes, while with
                    // strategy 2 it gets block 1.
                    if (isFrontRequest && controlStrategy >= 2) {
                        block = 1;
                    } else if (!isFrontRequest && controlStrategy >= 1) {
                        block = 2;
                    }
                    // handleUnauthorized returns true when login is not required, so only a
                    // required LoginContext leads to rejection.
                    if (block > 0 && !this.handleUnauthorized(
                            request, response, ignoreUserAllow, loginContext, isWarehouseRequired
                    )) {
                        logger.error("blocking user {} in case {} for method {}",
                                UserContainer.getUserInfo().getUsername(),
                                block,
                                handlerMethod.getMethod().toGenericString());
                        return false;
                    }
                }
            }
            // Reached only after every check has passed; the ticket put into SystemContext here is
            // removed in afterCompletion.
            request.setAttribute(LOGIN_ATTRIBUTE_NAME, userCache);
            SystemContext.put("UserTicket", ut);
            SystemContext.setUserId(userCache.getUserId());
            // The display name falls back to the mobile number when the username is empty.
            SystemContext.setUserName(StringUtils.isNotEmpty(UserContainer.getUserInfo().getUsername()) ? UserContainer.getUserInfo().getUsername() : UserContainer.getUserInfo().getMobile());
        }
        return true;
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {
        // Clears the per-request keys, including ones not set in this class such as productType
        // and warehouseIds, so they do not carry over to later use of SystemContext.
        super.afterCompletion(request, response, handler, ex);
        if (SystemContext.getContextMap() != null) {
            SystemContext.getContextMap().remove("UserTicket");
            SystemContext.getContextMap().remove("productType");
            SystemContext.getContextMap().remove("warehouseIds");
            SystemContext.getContextMap().remove("requestScheme");
            SystemContext.getContextMap().remove("userId_");
            SystemContext.getContextMap().remove("userName_");
            logger.debug("remove SystemContext from LoginInterceptor");
        }
    }

    /**
     * Skipping is refused when a warehouse is required and no IgnoreUserAllow is present;
     * otherwise it is allowed when there is no LoginContext or when that LoginContext is not
     * required.
     */
    private boolean canSkipUser(IgnoreUserAllow ignoreUserAllow, LoginContext loginContext, boolean isWarehouseRequired) {
        if (isWarehouseRequired) {
            if (ignoreUserAllow == null) {
                return false;
            }
        }
        if (loginContext == null) {
            return true;
        }
        return !loginContext.required();
    }

    /**
     * Returns true to let the request continue when the user may be skipped. Otherwise it writes a
     * JSON code and message for Ajax requests, or for a LoginContext marked isAjax, and returns
     * false.
     */
    private boolean printAjaxReturn(HttpServletRequest request, HttpServletResponse response,
                                    IgnoreUserAllow ignoreUserAllow, LoginContext loginContext,
                                    boolean isWarehouseRequired, String code, String msg) {
        if (this.canSkipUser(ignoreUserAllow, loginContext, isWarehouseRequired)) {
            return true;
        }
        if (RequestUtils.isAjaxRequest(request) || (loginContext != null && loginContext.isAjax())) {
            JsonResult result = new JsonResult();
            result.setCode(code);
            result.setMessage(msg);

            String resultJson = JSONObject.toJSONString(result);
            ResponseUtils.writeJson(response, resultJson);
        }
        return false;
    }

    boolean handleErrorRet(HttpServletRequest request, HttpServletResponse response,
                           IgnoreUserAllow ignoreUserAllow, LoginContext loginContext,
                           boolean isWarehouseRequired, String code, String msg) {
        // Prefixes the code with the code of FrontModule.BASE before delegating.
        return this.printAjaxReturn(request, response, ignoreUserAllow, loginContext,
                isWarehouseRequired, FrontModule.BASE.getCode() + code, msg);
    }

    boolean handleNotLogin(HttpServletRequest request, HttpServletResponse response,
                           IgnoreUserAllow ignoreUserAllow, LoginContext loginContext,
                           boolean isWarehouseRequired) {
        return this.printAjaxReturn(request, response, ignoreUserAllow, loginContext, isWarehouseRequired,
                ReturnCode.RESULT_CODE_NOT_LOGIN.getCodeStr(), "用户未登录");
    }

    boolean handleEmptyMobile(HttpServletRequest request, HttpServletResponse response,
                              IgnoreUserAllow ignoreUserAllow, LoginContext loginContext,
                              boolean isWarehouseRequired) {
        return this.printAjaxReturn(request, response, ignoreUserAllow, loginContext, isWarehouseRequired,
                ReturnCode.RESULT_CODE_EMPTY_MOBILE.getCodeStr(), "用户未绑定手机号");
    }

    boolean handleUnauthorized(HttpServletRequest request, HttpServletResponse response,
                               IgnoreUserAllow ignoreUserAllow, LoginContext loginContext,
                               boolean isWarehouseRequired) {
        return this.printAjaxReturn(request, response, ignoreUserAllow, loginContext, isWarehouseRequired,
                ReturnCode.RESULT_CODE_UNAUTHORIZED.getCodeStr(), "未授权访问");
    }
}
