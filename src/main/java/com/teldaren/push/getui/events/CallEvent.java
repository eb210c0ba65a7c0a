/*
 * Wraps a PushMessage unchanged; its distinct class is what lets receivers pick it out.
 */
package com.teldaren.push.getui.events;

import com.teldaren.push.getui.bean.PushMessage;

/**
 * 呼叫服务事件
 */
public class CallEvent extends AbstractPushEventBus {

    public CallEvent(PushMessage pushMessage) {
        super(pushMessage);
    }
}
