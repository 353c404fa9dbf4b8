/*
 * Pairs an engine package name with its voice tags and turns a tag into a Locale for speech.
 */
package com.lannera.lostweigh.womenworkout.data.model;

import java.util.List;
import java.util.Locale;

/**
 * A text-to-speech engine by its package name, with the voices (language tags such as "en-US") it
 * offers.
 */
public class ContainerVoiceEngine {
    public String packageName;
    public List<String> voices;

    public ContainerVoiceEngine(String packageName, List<String> voices) {
        this.packageName = packageName;
        this.voices = voices;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getVoices() {
        return voices;
    }

    /**
     * "en-US" or "en_US" gives the locale en_US, "vi" the locale vi, "" (no voice chosen) English.
     */
    public static Locale toLocal(String voice) {
        if (voice.isEmpty()) {
            return Locale.ENGLISH;
        }
        // Splits on - or _ and uses at most the first two parts, so "en-US-x" gives en_US; a null
        // voice throws at isEmpty.
        String[] parts = voice.split("[-_]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
}
