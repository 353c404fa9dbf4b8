/*
 * Holds one row of a user's plan. It points at a Workout by id and carries its own seconds,
 * repetitions, status, calories and replaced flag. It is parcelled with its Workout between
 * screens. getTimeCountString and getTotalCalories read data when it is attached and fall back to
 * the stored values when it is not.
 */
package com.lannera.lostweigh.womenworkout.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of workout_user: the user's copy of a workout (id) with its own time, count and calories.
 * data is the Workout itself and is not stored.
 */
public class WorkoutUser implements Parcelable {
    /**
     * Identifies this row. id is the Workout it points at, so the two can differ.
     */
    public String workoutUserId;
    public String id;
    public int time;
    public int count;
    public int status;
    public float calories;
    public boolean isReplaced;
    public Workout data;

    public WorkoutUser(String workoutUserId, String id, int time, int count, int status, float calories, boolean isReplaced) {
        this.workoutUserId = workoutUserId;
        this.id = id;
        this.time = time;
        this.count = count;
        this.status = status;
        this.calories = calories;
        this.isReplaced = isReplaced;
    }

    /**
     * The workout id starts equal to workoutUserId, as for the first copy of each workout.
     */
    public WorkoutUser(String workoutUserId) {
        // time, count, status and calories stay 0, and isReplaced stays false.
        this.workoutUserId = workoutUserId;
        this.id = workoutUserId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, ending with the Workout.
     */
    public WorkoutUser(Parcel in) {
        workoutUserId = in.readString();
        id = in.readString();
        time = in.readInt();
        count = in.readInt();
        status = in.readInt();
        calories = in.readFloat();
        isReplaced = in.readInt() != 0;
        data = in.readParcelable(Workout.class.getClassLoader());
    }

    public String getWorkoutUserId() {
        return workoutUserId;
    }

    public void setWorkoutUserId(String workoutUserId) {
        this.workoutUserId = workoutUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStatus() {
        return status;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public boolean isReplaced() {
        return isReplaced;
    }

    public void setReplaced(boolean replaced) {
        isReplaced = replaced;
    }

    public Workout getData() {
        return data;
    }

    public void setData(Workout data) {
        this.data = data;
    }

    public String getTimeCountString() {
        // Without data the row is formatted as timed (type 0), so time is shown rather than count.
        return Workout.timeCount(data == null ? 0 : data.getType(), time, count);
    }

    /**
     * Calories of a timed workout at this copy's time: its calories scale with time / timeDefault.
     */
    public float getTotalCalories() {
        // With no Workout or a non-positive timeDefault, the stored calories are returned
        // unscaled. This also avoids dividing by zero.
        if (data == null || data.getTimeDefault() <= 0) {
            return calories;
        }
        // Scales by time only and never checks type. For example, calories 5, time 45 and
        // timeDefault 30 give 5 * 45 / 30 = 7.5. The product is a float, so the division is not
        // rounded.
        return calories * time / data.getTimeDefault();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(workoutUserId);
        out.writeString(id);
        out.writeInt(time);
        out.writeInt(count);
        out.writeInt(status);
        out.writeFloat(calories);
        out.writeInt(isReplaced ? 1 : 0);
        out.writeParcelable(data, flags);
    }

    public static final Creator<WorkoutUser> CREATOR = new Creator<WorkoutUser>() {
        @Override
        public WorkoutUser createFromParcel(Parcel src) {
            return new WorkoutUser(src);
        }

        @Override
        public WorkoutUser[] newArray(int size) {
            return new WorkoutUser[size];
        }
    };
}
