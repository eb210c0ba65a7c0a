/*
 * Carries its PushMessage through the base constructor; the subclass exists so handlers can match
 * on type.
 */
package com.teldaren.push.getui.events;

import com.teldaren.push.getui.bean.PushMessage;

/**
 * 低电量事件
 */
public class LowQuantityElectricityEvent extends AbstractPushEventBus {
    public LowQuantityElectricityEvent(PushMessage pushMessage) {
        super(pushMessage);
    }
}
