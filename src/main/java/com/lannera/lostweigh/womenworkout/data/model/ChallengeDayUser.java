/*
 * A Parcelable state of a user's challenge day. The constructor leaves data null until setData
 * attaches the matching ChallengeDay, and the parcel carries that day along, so both survive being
 * passed between screens.
 */
package com.lannera.lostweigh.womenworkout.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of challenge_user: the user's state of one challenge day (0 locked, 1 current, 2 done).
 * data is the ChallengeDay itself and is not stored.
 */
public class ChallengeDayUser implements Parcelable {
    public String id;
    public String challengeId;
    public int state;
    public ChallengeDay data;

    public ChallengeDayUser(String id, String challengeId, int state) {
        this.id = id;
        this.challengeId = challengeId;
        this.state = state;
    }

    /**
     * The order mirrors writeToParcel: id, challengeId, state, then data. The ChallengeDay class
     * loader is needed so the nested object can be rebuilt.
     */
    public ChallengeDayUser(Parcel in) {
        id = in.readString();
        challengeId = in.readString();
        state = in.readInt();
        data = in.readParcelable(ChallengeDay.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public int getState() {
        return state;
    }

    /**
     * Only the field changes; nothing is saved by this call.
     */
    public void setState(int state) {
        this.state = state;
    }

    public ChallengeDay getData() {
        return data;
    }

    public void setData(ChallengeDay data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(challengeId);
        out.writeInt(state);
        // A null data is written as a null marker and read back as null, so a row with no day
        // attached round-trips.
        out.writeParcelable(data, flags);
    }

    public static final Creator<ChallengeDayUser> CREATOR = new Creator<ChallengeDayUser>() {
        @Override
        public ChallengeDayUser createFromParcel(Parcel src) {
            return new ChallengeDayUser(src);
        }

        @Override
        public ChallengeDayUser[] newArray(int size) {
            return new ChallengeDayUser[size];
        }
    };
}
