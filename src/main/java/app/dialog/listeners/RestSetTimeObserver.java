/*
 * Observes an integer time value and writes it, formatted by AppSettings.formatTime, into the
 * rest-set dialog's time text view.
 */
package app.dialog.listeners;

import androidx.lifecycle.Observer;

import com.lannera.lostweigh.womenworkout.ui.dialogs.RestSetDialog;

import app.util.AppSettings;

    public final class RestSetTimeObserver implements Observer {
        public final RestSetDialog dialog;

        public RestSetTimeObserver(RestSetDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void onChanged(Object value) {
            // The cast expects every observed value to be an Integer.
            Integer it = (Integer) value;
            dialog.tvTime.setText(AppSettings.formatTime(it));
        }
    }
