package com.igexin.sdk.message;

import java.io.Serializable;

/**
 * Stand-in for the Getui push SDK's pass-through message, because that SDK is not served. Built by
 * whoever delivers a push (a test or the host) and handed to GTIntentService.onReceiveMessageData;
 * Serializable so it can travel in an Intent.
 */
public class GTTransmitMessage implements Serializable {

    private final String messageId;
    private final String taskId;
    private final String payloadId;
    private final byte[] payload;

    public GTTransmitMessage(String messageId, String taskId, String payloadId, byte[] payload) {
        this.messageId = messageId;
        this.taskId = taskId;
        this.payloadId = payloadId;
        this.payload = payload;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getPayloadId() {
        return payloadId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
