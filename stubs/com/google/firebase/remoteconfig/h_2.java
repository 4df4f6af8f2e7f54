// Stand-in for Firebase Remote Config settings (renamed h_2) and their builder b_2 (e = minimum fetch interval, d() builds).
package com.google.firebase.remoteconfig;

public class h_2 {
    private final long minimumFetchIntervalSeconds;

    h_2(long minimumFetchIntervalSeconds) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    public static class b_2 {
        private long interval = 43200L;

        public b_2 e(long seconds) {
            interval = seconds;
            return this;
        }

        public h_2 d() {
            return new h_2(interval);
        }
    }
}
