package com.lannera.lostweigh.womenworkout.data.model;

/**
 * An EventBus message, told apart by its key ("open_workout", "stop_audio").
 */
public class MessageEvent {
    public String key;
    public Object value;

    public MessageEvent(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }
}
