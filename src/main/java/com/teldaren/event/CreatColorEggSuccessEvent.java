/*
 * Carries no data; only its type has meaning to receivers.
 */
package com.teldaren.event;

public class CreatColorEggSuccessEvent {
    public CreatColorEggSuccessEvent() {
    }
}
