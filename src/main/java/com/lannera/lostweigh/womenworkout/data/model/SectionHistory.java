/*
 * Holds one finished session: its id, calendar, title, total seconds, calories, section id and
 * thumbnail, each with a plain getter and setter. The full constructor fills every field except
 * data. A caller attaches the matching SectionUser afterwards through setData.
 */
package com.lannera.lostweigh.womenworkout.data.model;

import java.util.Calendar;

/**
 * A row of section_history: one finished session. id is its start time in milliseconds, totalTime
 * is in seconds. data is the section user and is not stored.
 */
public class SectionHistory {
    public long id;
    public Calendar calendar;
    public String title;
    public int totalTime;
    public float calories;
    public String sectionId;
    public String thumb;
    public SectionUser data;

    /**
     * Leaves every field at its default: 0 for the numbers and null for the references. The caller
     * then fills the fields one by one.
     */
    public SectionHistory() {
    }

    /**
     * data is not a parameter here, so it stays null until setData is called.
     */
    public SectionHistory(long id, Calendar calendar, String title, int totalTime, float calories, String sectionId, String thumb) {
        this.id = id;
        this.calendar = calendar;
        this.title = title;
        this.totalTime = totalTime;
        this.calories = calories;
        this.sectionId = sectionId;
        this.thumb = thumb;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * data has no getter; the field itself is public.
     */
    public void setData(SectionUser data) {
        this.data = data;
    }
}
