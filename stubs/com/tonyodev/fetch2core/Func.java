// Stand-in for Fetch's callback interface Func<R>.
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}
