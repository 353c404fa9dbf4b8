/*
 * Wraps a language-to-text map and is Parcelable, so it can travel inside Section. The map is sent
 * as one Serializable, so a null map round-trips as null.
 */
package com.lannera.lostweigh.womenworkout.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * Texts of one field by language code, e.g. {"vi": "..."}. The map may be null.
 */
public class MultiLanguageModel implements Parcelable {
    public HashMap<String, String> map;

    public MultiLanguageModel(HashMap<String, String> map) {
        this.map = map;
    }

    public MultiLanguageModel(Parcel in) {
        // An unchecked cast: the parcel must hold a HashMap written by writeToParcel.
        map = (HashMap<String, String>) in.readSerializable();
    }

    /**
     * The text for the language, or null when there is none.
     */
    public String get(String language) {
        // A null map and a missing language both give null, which Section.display treats as no
        // translation.
        return map == null ? null : map.get(language);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeSerializable(map);
    }

    public static final Creator<MultiLanguageModel> CREATOR = new Creator<MultiLanguageModel>() {
        @Override
        public MultiLanguageModel createFromParcel(Parcel src) {
            return new MultiLanguageModel(src);
        }

        @Override
        public MultiLanguageModel[] newArray(int size) {
            return new MultiLanguageModel[size];
        }
    };
}
