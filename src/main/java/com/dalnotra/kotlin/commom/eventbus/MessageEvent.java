/*
 * A generic event carrying an EventType and two untyped payloads; its tag is always 0.
 */
package com.dalnotra.kotlin.commom.eventbus;

public class MessageEvent implements IBus.IEvent {
    public EventType eventType;
    public  Object data;
     public  Object data1;

    @Override
    public int getTag() {
        return 0;
    }
}
