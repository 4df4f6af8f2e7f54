// Stand-in for Google Play services' completion listener (renamed c_2).
package com.google.android.gms.tasks;

public interface c_2<T> {
    void a(g_2<T> task);
}
