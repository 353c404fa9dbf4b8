/*
 * Reads and writes the app's settings in the SharedPreferences file "app_preferences", with a
 * default for each key. The single AppPreferences is created on first getInstance from
 * BaseApplication. The file is also exposed under three field names for callers that use their own
 * keys. Setters use apply, so the stored value changes in memory at once and reaches disk later.
 */
package com.lannera.lostweigh.womenworkout.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannera.lostweigh.womenworkout.data.model.ContainerVoiceEngine;
import com.lannera.lostweigh.womenworkout.ui.base.BaseApplication;

import java.util.ArrayList;

/**
 * The app's settings in one SharedPreferences file. Callers read the file itself as prefs,
 * preferences or sharedPreferences (the same object) for the keys they write.
 */
public class AppPreferences {
    /**
     * Created lazily by getInstance, and shared after that.
     */
    public static AppPreferences instance;

    /**
     * prefs, preferences and sharedPreferences all refer to one object. An edit made through any
     * of them is visible through the others.
     */
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        preferences = prefs;
        sharedPreferences = prefs;
    }

    public static AppPreferences getInstance() {
        if (instance == null) {
            // Built from the BaseApplication instance, so the file can be reached without an
            // Activity.
            instance = new AppPreferences(BaseApplication.getInstance());
        }
        return instance;
    }

    public String getLanguage() {
        // Returns "en" until a language is stored.
        return prefs.getString("language", "en");
    }

    public void setInitializingData(boolean initializing) {
        // apply does not block. A read right after this call already sees the new value.
        prefs.edit().putBoolean("initializing_data", initializing).apply();
    }

    public boolean isAudioBackground() {
        return prefs.getBoolean("audio_background", true);
    }

    public boolean isSoundEnabled() {
        return prefs.getBoolean("sound_enable", true);
    }

    public boolean isVoiceEnabled() {
        return prefs.getBoolean("voice_guide", true);
    }

    public boolean isEffectsEnabled() {
        return prefs.getBoolean("sound_effects", true);
    }

    public String getVoice() {
        // An empty string means no voice has been stored.
        return prefs.getString("voice", "");
    }

    public void setVoice(String voice) {
        prefs.edit().putString("voice", voice).apply();
    }

    /**
     * The chosen text-to-speech engine, or null for the system default.
     */
    public ContainerVoiceEngine getTtsEngine() {
        String packageName = prefs.getString("tts_engine", "");
        // Only the package name is stored. The engine is rebuilt each call with an empty list, and
        // an empty name gives null.
        return packageName.isEmpty() ? null : new ContainerVoiceEngine(packageName, new ArrayList<String>());
    }

    /**
     * Calendar.SUNDAY (1) to Calendar.SATURDAY (7).
     */
    public int getFirstDayOfWeek() {
        // Defaults to 1, Calendar.SUNDAY.
        return prefs.getInt("first_day_of_week", 1);
    }

    public int getNumberDaysOfWeekly() {
        // Defaults to 3 days a week.
        return prefs.getInt("number_days_of_weekly", 3);
    }

    /**
     * Rest between exercises, in seconds.
     */
    public int getRestTime() {
        return prefs.getInt("rest_set", 30);
    }

    /**
     * Ready countdown before an exercise, in seconds.
     */
    public int getCountdownTime() {
        return prefs.getInt("countdown_time", 10);
    }

    /**
     * 0 for kg and cm, 1 for lb and ft.
     */
    public int getUnitType() {
        return prefs.getInt("unit_type", 0);
    }

    public void setUnitType(int unitType) {
        prefs.edit().putInt("unit_type", unitType).apply();
    }

    /**
     * Weight in kg, 0 when none was entered.
     */
    public float getWeight() {
        return prefs.getFloat("weight", 0f);
    }

    public void setWeight(float weight) {
        prefs.edit().putFloat("weight", weight).apply();
    }

    /**
     * Height in cm, 0 when none was entered.
     */
    public float getHeight() {
        return prefs.getFloat("height", 0f);
    }

    public void setHeight(float height) {
        prefs.edit().putFloat("height", height).apply();
    }

    /**
     * Birthday as days since 1970-01-01; 1995-01-01 until one is set.
     */
    public long getBirthday() {
        return prefs.getLong("birthday", 9131L);
    }

    /**
     * The profile's two-way option: 1 female, 0 male.
     */
    public int getSelectedOption() {
        // Defaults to 1 (female).
        return prefs.getInt("selected_option", 1);
    }

    public void setSelectedOption(int option) {
        prefs.edit().putInt("selected_option", option).apply();
    }
}
