/*
 * Holds a PushMessage via the base class; only its type differs from sibling events.
 */
package com.teldaren.push.getui.events;

import com.teldaren.push.getui.bean.PushMessage;

/**
 * 单点登录事件
 */
public class SingleSignOnEvent extends AbstractPushEventBus {

    public SingleSignOnEvent(PushMessage pushMessage) {
        super(pushMessage);
    }
}
