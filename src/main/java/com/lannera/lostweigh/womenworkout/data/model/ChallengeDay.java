/*
 * A Parcelable model of one challenge day: id, week, day number, the id of the section it points
 * to, and a status. It is built directly or rebuilt from a Parcel through CREATOR.
 */
package com.lannera.lostweigh.womenworkout.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of the content table challenge: one day of the 28-day challenge and the section it runs.
 */
public class ChallengeDay implements Parcelable {
    public String id;
    public int week;
    public int day;
    public String sectionId;
    public int status;

    public ChallengeDay(String id, int week, int day, String sectionId, int status) {
        this.id = id;
        this.week = week;
        this.day = day;
        this.sectionId = sectionId;
        this.status = status;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them (String, int, int, String,
     * int); a change on one side must be mirrored on the other, or the fields shift.
     */
    public ChallengeDay(Parcel in) {
        id = in.readString();
        week = in.readInt();
        day = in.readInt();
        sectionId = in.readString();
        status = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getSectionId() {
        return sectionId;
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(week);
        out.writeInt(day);
        out.writeString(sectionId);
        out.writeInt(status);
    }

    /**
     * Parcel and Intent extras look up CREATOR to rebuild the object, so it must stay public
     * static final.
     */
    public static final Creator<ChallengeDay> CREATOR = new Creator<ChallengeDay>() {
        @Override
        public ChallengeDay createFromParcel(Parcel src) {
            return new ChallengeDay(src);
        }

        @Override
        public ChallengeDay[] newArray(int size) {
            return new ChallengeDay[size];
        }
    };
}
