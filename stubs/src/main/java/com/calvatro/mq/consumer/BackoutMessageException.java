package com.calvatro.mq.consumer;

/**
 * Stand-in for the message-queue client's exception: a listener throws it to reject a message, which is
 * logged and not delivered again.
 */
public class BackoutMessageException extends Exception {

    public BackoutMessageException(String message) {
        super(message);
    }

    public BackoutMessageException(String message, Throwable cause) {
        super(message, cause);
    }
}
