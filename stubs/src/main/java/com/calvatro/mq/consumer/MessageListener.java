package com.calvatro.mq.consumer;

import com.calvatro.mq.common.message.Message;

/**
 * Stand-in for the message-queue client's listener: a message is acknowledged when onMessage returns.
 */
public interface MessageListener {

    void onMessage(Message msg) throws BackoutMessageException, NeedResendException;
}
