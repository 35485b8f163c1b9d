package com.calvatro.exception.factory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the maker's exception factory: business exceptions are RuntimeExceptions that carry their code.
 */
public class OdyExceptionFactory {

    private static final Logger log = LoggerFactory.getLogger(OdyExceptionFactory.class);

    public static class BusinessException extends RuntimeException {
        private final String code;

        public BusinessException(String code, String message, Throwable cause) {
            super(message, cause);
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    public static RuntimeException businessException(String code, Object... params) {
        Throwable cause = null;
        StringBuilder message = new StringBuilder(code);
        for (Object param : params) {
            if (param instanceof Throwable) {
                cause = (Throwable) param;
            }
            message.append(' ').append(param);
        }
        return new BusinessException(code, message.toString(), cause);
    }

    public static void log(Throwable e) {
        log.error(e.getMessage(), e);
    }
}
