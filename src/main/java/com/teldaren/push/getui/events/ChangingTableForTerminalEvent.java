/*
 * Wraps a PushMessage with no added state; receivers distinguish it from other events purely by
 * class.
 */
package com.teldaren.push.getui.events;

import com.teldaren.push.getui.bean.PushMessage;

/**
 * 换台事件
 */
public class ChangingTableForTerminalEvent extends AbstractPushEventBus {

    public ChangingTableForTerminalEvent(PushMessage pushMessage) {
        super(pushMessage);
    }
}
