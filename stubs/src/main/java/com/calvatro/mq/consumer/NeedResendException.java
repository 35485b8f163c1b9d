package com.calvatro.mq.consumer;

/**
 * Stand-in for the message-queue client's exception: a listener throws it to put the message back on its
 * queue, to be delivered again.
 */
public class NeedResendException extends Exception {

    public NeedResendException(String message) {
        super(message);
    }

    public NeedResendException(String message, Throwable cause) {
        super(message, cause);
    }
}
