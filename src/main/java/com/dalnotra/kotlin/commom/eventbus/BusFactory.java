/*
 * Pages register, post and remove events through one shared IBus. getBus creates it on first use.
 * Each call on it goes straight to EventBus.getDefault(), so objects registered here and anywhere
 * else on the default bus see the same events. Register and unregister check the current state
 * first, so repeated calls make no change.
 */
package com.dalnotra.kotlin.commom.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands out the one IBus the pages register on; it passes everything to EventBus's default bus.
 */
public class BusFactory {

    private static IBus bus;

    /**
     * Synchronized so that two threads asking at once cannot each create a bus.
     */
    public static synchronized IBus getBus() {
        if (bus == null) {
            bus = new EventBusImpl();
        }
        return bus;
    }

    private BusFactory() {
    }

    private static class EventBusImpl implements IBus {

        @Override
        public void register(Object object) {
            // EventBus throws when an object registers twice; the check makes a second register
            // call do nothing.
            if (!EventBus.getDefault().isRegistered(object)) {
                EventBus.getDefault().register(object);
            }
        }

        @Override
        public void unregister(Object object) {
            // Unregistering an object that was never registered is skipped the same way.
            if (EventBus.getDefault().isRegistered(object)) {
                EventBus.getDefault().unregister(object);
            }
        }

        @Override
        public void post(IEvent iEvent) {
            EventBus.getDefault().post(iEvent);
        }

        @Override
        public void postSticky(IEvent iEvent) {
            // The event stays stored after delivery, so a subscriber registering later still
            // receives the last one of its type.
            EventBus.getDefault().postSticky(iEvent);
        }

        @Override
        public void removeStickyEvent(IEvent iEvent) {
            // Removes the stored event only when it is the one given.
            EventBus.getDefault().removeStickyEvent(iEvent);
        }

        @Override
        public void removeStickyEvent(Class clazz) {
            // Removes whatever event of this class is stored.
            EventBus.getDefault().removeStickyEvent(clazz);
        }
    }
}
