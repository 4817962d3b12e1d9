/*
 * An eager singleton forwards each posted event to greenrobot's default bus, where registered
 * subscribers receive it.
 */
package com.waquan.manager;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线，交给 EventBus 默认总线
 */
public class EventBusManager {

    private static final EventBusManager INSTANCE = new EventBusManager();

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
