/*
 * Holds one exercise from the content table: its texts, default seconds and repetitions, media
 * names, type, two-sides flag, calories and group. Each title and description also has a
 * MultiLanguageModel, and both go to Section.display to pick the shown text. The same
 * time-or-count formatting is shared with WorkoutUser through timeCount. Equality and hashing use
 * only id, so copies loaded separately compare equal.
 */
package com.lannera.lostweigh.womenworkout.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppSettings;

/**
 * A row of the content table workout. Type 0 is timed (timeDefault seconds), type 1 is counted
 * (countDefault repetitions). calories are burnt by one exercise at its default time or count.
 */
public class Workout implements Parcelable {
    public String id;
    public String title;
    public String description;
    public int timeDefault;
    public int countDefault;
    public String video;
    public String anim;
    /**
     * 0 means timed, and any other value is shown as a count by timeCount.
     */
    public int type;
    public boolean isTwoSides;
    public float calories;
    public int group;
    /**
     * Passed to Section.display together with title to produce getTitleDisplay.
     * descriptionLanguage plays the same part for description.
     */
    public MultiLanguageModel titleLanguage;
    public MultiLanguageModel descriptionLanguage;

    public Workout(String id, String title, String description, int timeDefault, int countDefault, String video,
                   String anim, int type, boolean isTwoSides, float calories, int group,
                   MultiLanguageModel titleLanguage, MultiLanguageModel descriptionLanguage) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.timeDefault = timeDefault;
        this.countDefault = countDefault;
        this.video = video;
        this.anim = anim;
        this.type = type;
        this.isTwoSides = isTwoSides;
        this.calories = calories;
        this.group = group;
        this.titleLanguage = titleLanguage;
        this.descriptionLanguage = descriptionLanguage;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. The two MultiLanguageModel
     * values come last and are read in the same order.
     */
    public Workout(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        timeDefault = in.readInt();
        countDefault = in.readInt();
        video = in.readString();
        anim = in.readString();
        type = in.readInt();
        isTwoSides = in.readInt() != 0;
        calories = in.readFloat();
        group = in.readInt();
        titleLanguage = in.readParcelable(MultiLanguageModel.class.getClassLoader());
        descriptionLanguage = in.readParcelable(MultiLanguageModel.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public int getTimeDefault() {
        return timeDefault;
    }

    public int getCountDefault() {
        return countDefault;
    }

    public String getVideo() {
        return video;
    }

    public String getAnim() {
        return anim;
    }

    public int getType() {
        return type;
    }

    public boolean isTwoSides() {
        return isTwoSides;
    }

    public float getCalories() {
        return calories;
    }

    public String getTitleDisplay() {
        return Section.display(titleLanguage, title);
    }

    public String getDescriptionDisplay() {
        return Section.display(descriptionLanguage, description);
    }

    /**
     * "00:30" for a timed workout, "x12" for a counted one.
     */
    public String getTimeCountString() {
        // Formats timeDefault or countDefault depending on type; the other value is ignored.
        return timeCount(type, timeDefault, countDefault);
    }

    /**
     * The same exercise, wherever it was loaded from (ReplaceListConsumer drops the current one).
     */
    @Override
    public boolean equals(Object o) {
        // Only the id counts, so two Workouts with the same id are equal even if their other
        // fields differ. A null id makes equals return false, even when an object is compared with
        // itself.
        return o instanceof Workout && id != null && id.equals(((Workout) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes, and a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Package-private so that WorkoutUser can format its own time and count the same way.
     */
    static String timeCount(int type, int time, int count) {
        if (type == 0) {
            // A type-0 workout passes its seconds to AppSettings.formatTime, and count is unused.
            return AppSettings.formatTime(time);
        }
        // Every non-zero type is treated as counted: count 12 gives "x12", and time is unused.
        return "x" + count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(title);
        out.writeString(description);
        out.writeInt(timeDefault);
        out.writeInt(countDefault);
        out.writeString(video);
        out.writeString(anim);
        out.writeInt(type);
        out.writeInt(isTwoSides ? 1 : 0);
        out.writeFloat(calories);
        out.writeInt(group);
        out.writeParcelable(titleLanguage, flags);
        out.writeParcelable(descriptionLanguage, flags);
    }

    public static final Creator<Workout> CREATOR = new Creator<Workout>() {
        @Override
        public Workout createFromParcel(Parcel src) {
            return new Workout(src);
        }

        @Override
        public Workout[] newArray(int size) {
            return new Workout[size];
        }
    };
}
