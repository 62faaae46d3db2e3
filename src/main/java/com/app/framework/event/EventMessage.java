/*
 * Event-bus payload: a public eventType string naming the event, plus a typed result read and
 * written through the accessors.
 */
package com.app.framework.event;

/**
 * EventBus 事件：事件类型 + 结果数据
 */
public class EventMessage<T> {

    public String eventType;

    private T result;

    public EventMessage() {
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
