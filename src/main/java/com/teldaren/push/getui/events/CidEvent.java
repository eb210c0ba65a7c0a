/*
 * Carries one cid string in a public field, assignable after construction.
 */
package com.teldaren.push.getui.events;

public class CidEvent {

    public String cid;

    public CidEvent(String cid) {
        this.cid = cid;
    }

}
