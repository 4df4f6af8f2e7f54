// Stand-in for Firebase Remote Config settings (renamed h_2) and their builder b_2 (e = minimum fetch
// interval, d() builds); with no server to fetch from, the settings change nothing.
package com.google.firebase.remoteconfig;

public class h_2 {
    public static class b_2 {
        public b_2 e(long seconds) {
            return this;
        }

        public h_2 d() {
            return new h_2();
        }
    }
}
