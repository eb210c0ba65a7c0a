/*
 * Base for event objects carrying one PushMessage, set at construction and returned unchanged by
 * getPushMessage to whoever receives the event.
 */
package com.teldaren.push.getui.events;

import com.teldaren.push.getui.bean.PushMessage;

/**
 * 推送消息通用消息体
 */
public abstract class AbstractPushEventBus {

    protected PushMessage mPushMessage;

    public AbstractPushEventBus(PushMessage pushMessage) {
        mPushMessage = pushMessage;
    }

    public PushMessage getPushMessage() {
        return mPushMessage;
    }

}
