// Stand-in for Flurry Analytics' FlurryAgent: its Builder takes the start-up settings, and build() checks the
// API key and starts Flurry once; nothing is kept or sent.
package com.flurry.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlurryAgent {
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    private FlurryAgent() {
    }

    public static class Builder {
        private boolean logEnabled = false;
        private int logLevel = Log.WARN;

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        // android.util.Log levels: the lowest level logged
        public Builder withLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /**
         * This setter and each one after it up to withDataSaleOptOut ignore their argument in this
         * stub, while Flurry's Builder keeps each setting for the agent it starts.
         */
        public Builder withContinueSessionMillis(long sessionMillis) {
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean captureExceptions) {
            return this;
        }

        public Builder withIncludeBackgroundSessionsInMetrics(boolean includeBackgroundSessionsInMetrics) {
            return this;
        }

        public Builder withSslPinningEnabled(boolean sslPinningEnabled) {
            return this;
        }

        // a FlurryPerformance flag
        public Builder withPerformanceMetrics(int performanceMetrics) {
            return this;
        }

        public Builder withDataSaleOptOut(boolean isOptOut) {
            return this;
        }

        public void build(Context context, String apiKey) {
            if (TextUtils.isEmpty(apiKey)) {
                throw new IllegalArgumentException("API key not specified");
            }
            // The flag is set only at the end of the set-up, so a repeated call logs and skips the
            // whole setup.
            if (initialized.get()) {
                log("Invalid call to Init. Flurry is already initialized");
                return;
            }
            log("Initializing Flurry SDK");
            // Set last, so the check above only counts a completed setup as done.
            initialized.set(true);
        }

        private void log(String message) {
            if (logEnabled && Log.VERBOSE >= logLevel) {
                Log.v("FlurryAgentImpl", message);
            }
        }
    }
}
