/*
 * Passes its PushMessage straight to the base class, so getPushMessage returns the constructor
 * argument.
 */
package com.teldaren.push.getui.events;

import com.teldaren.push.getui.bean.PushMessage;

/**
 * 修改店家信息事件
 */
public class StoreInfoModificationEvent extends AbstractPushEventBus {

    public StoreInfoModificationEvent(PushMessage pushMessage) {
        super(pushMessage);
    }
}
