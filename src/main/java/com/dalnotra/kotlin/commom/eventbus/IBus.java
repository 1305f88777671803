/*
 * Event bus contract: register or unregister subscribers, post normally or sticky, and remove
 * sticky events by instance or class.
 */
package com.dalnotra.kotlin.commom.eventbus;

public interface IBus {

    void register(Object object);

    void unregister(Object object);

    void post(IEvent iEvent);

    void postSticky(IEvent iEvent);

    void removeStickyEvent(IEvent iEvent);

    void removeStickyEvent(Class clazz);

    interface IEvent {

        int getTag();
    }
}
