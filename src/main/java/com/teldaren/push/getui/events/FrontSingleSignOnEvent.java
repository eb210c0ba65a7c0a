/*
 * A type-only subclass: it passes the PushMessage to the base and adds nothing.
 */
package com.teldaren.push.getui.events;

import com.teldaren.push.getui.bean.PushMessage;

/**
 * 前台单点登录
 */
public class FrontSingleSignOnEvent extends AbstractPushEventBus {
    public FrontSingleSignOnEvent(PushMessage pushMessage) {
        super(pushMessage);
    }
}
