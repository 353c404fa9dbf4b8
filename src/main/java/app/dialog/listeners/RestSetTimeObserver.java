package app.dialog.listeners;

import b.p.r;

import com.lannera.lostweigh.womenworkout.ui.dialogs.RestSetDialog;

import app.utils.AppSettings;

    /**
     * Mirrors every new time value into tvTime. The value is cast to Integer, so any other type
     * throws.
     */
    public final class RestSetTimeObserver implements r {
        public final RestSetDialog dialog;

        public RestSetTimeObserver(RestSetDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void a(Object value) {
            RestSetDialog dialog = this.dialog;
            Integer it = (Integer) value;
            dialog.tvTime.setText(AppSettings.formatTime(it));
        }
    }
