/*
 * Receives a selected day, and a tapped day with its list position.
 */
package app.calendar;

public interface DayClickListener {
    void onDaySelected(CalendarDay calendarDay);
    void onDayClicked(CalendarDay calendarDay, int position);
}
