/*
 * Carries only the key; the value argument given to the constructor is not kept.
 */
package com.lannera.lostweigh.womenworkout.data.model;

/**
 * An EventBus message, told apart by its key ("open_workout", "stop_audio").
 */
public class MessageEvent {
    public String key;
    public MessageEvent(String key, Object value) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
