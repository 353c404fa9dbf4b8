/*
 * A Parcelable plan record: plain title and description, optional per-language versions picked by
 * the device language, a thumb, level, type, status and ordered workout ids. The display getters
 * go through display(), and the parcel carries everything, the language maps included, so a
 * Section can be handed to another screen.
 */
package com.lannera.lostweigh.womenworkout.data.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.lannera.lostweigh.womenworkout.R;

import java.util.List;
import java.util.Locale;

/**
 * A row of the content table section: a plan (type 0) or a challenge day's plan (type 1), with the
 * ids of its workouts in order.
 */
public class Section implements Parcelable {
    public String id;
    public String title;
    public String description;
    public String thumb;
    public int level;
    public int type;
    public int status;
    public List<String> workoutsId;
    public MultiLanguageModel titleLanguage;
    public MultiLanguageModel descriptionLanguage;

    public Section(String id, String title, String description, String thumb, int level, int type, int status,
                   List<String> workoutsId, MultiLanguageModel titleLanguage, MultiLanguageModel descriptionLanguage) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.thumb = thumb;
        this.level = level;
        this.type = type;
        this.status = status;
        this.workoutsId = workoutsId;
        this.titleLanguage = titleLanguage;
        this.descriptionLanguage = descriptionLanguage;
    }

    public Section(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        thumb = in.readString();
        level = in.readInt();
        type = in.readInt();
        status = in.readInt();
        // The list comes back in the order it was written, and a null list written by
        // writeStringList reads back as null.
        workoutsId = in.createStringArrayList();
        // Each language map needs its class loader to be rebuilt; a null map comes back as null.
        titleLanguage = in.readParcelable(MultiLanguageModel.class.getClassLoader());
        descriptionLanguage = in.readParcelable(MultiLanguageModel.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public int getLevel() {
        return level;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getWorkoutsId() {
        return workoutsId;
    }

    /**
     * The title in the current language when the language map has it, else the plain title.
     */
    public String getTitleDisplay() {
        return display(titleLanguage, title);
    }

    public String getDescriptionDisplay() {
        return display(descriptionLanguage, description);
    }

    public String getNumberWorkoutsString(Context context) {
        // A null workoutsId counts as 0, so the text reads 0 followed by the workouts string.
        int count = workoutsId == null ? 0 : workoutsId.size();
        return String.format(Locale.getDefault(), "%d %s", count, context.getString(R.string.workouts));
    }

    /**
     * Package-private, so other models in this package can use the same fallback.
     */
    static String display(MultiLanguageModel language, String text) {
        // Uses only the language part, e.g. "vi" from vi_VN. Example: with map {"vi": "A"} and
        // title "B", a vi device shows "A" and an en device shows "B"; an empty "" translation
        // also falls back to "B".
        String localized = language == null ? null : language.get(Locale.getDefault().getLanguage());
        return localized == null || localized.isEmpty() ? text : localized;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(title);
        out.writeString(description);
        out.writeString(thumb);
        out.writeInt(level);
        out.writeInt(type);
        out.writeInt(status);
        // Written in the same order the Parcel constructor reads; keep both lists of calls in
        // step.
        out.writeStringList(workoutsId);
        out.writeParcelable(titleLanguage, flags);
        out.writeParcelable(descriptionLanguage, flags);
    }

    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel src) {
            return new Section(src);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };
}
