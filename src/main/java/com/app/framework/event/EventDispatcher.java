/*
 * Singleton that forwards posting, registering and unregistering to the default EventBus, so every
 * caller shares one bus.
 */
package com.app.framework.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件分发，封装 EventBus 默认实例
 */
public class EventDispatcher {

    private static EventDispatcher instance;

    private EventDispatcher() {
    }

    public static synchronized EventDispatcher getInstance() {
        if (instance == null)
            instance = new EventDispatcher();
        return instance;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 已注册的（如 BaseActivity 在 onCreate 里注册过的页面）不再注册
     */
    public void register(Object subscriber) {
        // The check makes a second register call for the same subscriber do nothing, instead of
        // raising an EventBus error.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
