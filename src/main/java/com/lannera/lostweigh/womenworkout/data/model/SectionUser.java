/*
 * Holds the user's copy of a section: a favourite flag, a status, an update time and the ordered
 * workout_user ids, plus the Section it belongs to. It travels between screens as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order. getTitleHistory needs
 * data to be attached first.
 */
package com.lannera.lostweigh.womenworkout.data.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.lannera.lostweigh.womenworkout.R;

import java.util.Date;
import java.util.List;

/**
 * A row of section_user: the user's copy of a section (same id), with the ids of its workout_user
 * rows in order. data is the Section itself and is not stored.
 */
public class SectionUser implements Parcelable {
    public String id;
    public boolean isFavorite;
    public int status;
    public Date updated;
    public List<String> workoutsId;
    public Section data;

    public SectionUser(String id, boolean isFavorite, int status, Date updated, List<String> workoutsId) {
        this.id = id;
        this.isFavorite = isFavorite;
        this.status = status;
        this.updated = updated;
        this.workoutsId = workoutsId;
    }

    /**
     * A fresh copy: it is not a favourite, its status is 0 and workoutsId stays null. updated is
     * the moment of creation.
     */
    public SectionUser(String id) {
        this.id = id;
        this.updated = new Date();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Moving a line in either
     * method shifts every later value.
     */
    public SectionUser(Parcel in) {
        id = in.readString();
        isFavorite = in.readInt() != 0;
        status = in.readInt();
        // The Date is rebuilt from the millisecond count written by updated.getTime().
        updated = new Date(in.readLong());
        workoutsId = in.createStringArrayList();
        data = in.readParcelable(Section.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getUpdated() {
        return updated;
    }

    public List<String> getWorkoutsId() {
        return workoutsId;
    }

    public void setWorkoutsId(List<String> workoutsId) {
        this.workoutsId = workoutsId;
    }

    public Section getData() {
        return data;
    }

    public void setData(Section data) {
        this.data = data;
    }

    /**
     * The title kept in the history: the section's title, after "Full body" for a challenge day.
     */
    public String getTitleHistory(Context context) {
        // data must be set beforehand, or this throws. Type 0 returns the display title unchanged.
        // Any other type prefixes the full_body string, so a display title of "Day 5" becomes that
        // string + " - Day 5".
        if (data.getType() == 0) {
            return data.getTitleDisplay();
        }
        return context.getString(R.string.full_body) + " - " + data.getTitleDisplay();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(isFavorite ? 1 : 0);
        out.writeInt(status);
        // updated must not be null here; the constructor taking all fields accepts whatever Date
        // it is given.
        out.writeLong(updated.getTime());
        out.writeStringList(workoutsId);
        // The Section is written last, and the Parcel constructor reads it back with Section's
        // class loader.
        out.writeParcelable(data, flags);
    }

    public static final Creator<SectionUser> CREATOR = new Creator<SectionUser>() {
        @Override
        public SectionUser createFromParcel(Parcel src) {
            return new SectionUser(src);
        }

        @Override
        public SectionUser[] newArray(int size) {
            return new SectionUser[size];
        }
    };
}
