/*
 * Adds no fields or methods; the wrapped PushMessage is read through the inherited getPushMessage.
 */
package com.teldaren.push.getui.events;

import com.teldaren.push.getui.bean.PushMessage;

/**
 * 更新平台信息事件
 */
public class PlatformInfoModificationEvent extends AbstractPushEventBus {
    public PlatformInfoModificationEvent(PushMessage pushMessage) {
        super(pushMessage);
    }
}
