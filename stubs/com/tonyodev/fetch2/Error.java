// Stand-in for Fetch's error enum: a numeric value and the throwable of the last failure.
package com.tonyodev.fetch2;

public enum Error {
    /**
     * There is no NONE constant here, which the real enum has as 0.
     */
    UNKNOWN(-1), NO_STORAGE_SPACE(1), HTTP_NOT_FOUND(2), REQUEST_NOT_SUCCESSFUL(3),
    CONNECTION_TIMED_OUT(4), FILE_NOT_CREATED(5), WRITE_PERMISSION_DENIED(6), FETCH_INSTANCE_IS_CLOSED(7);

    private final int value;
    private volatile Throwable throwable;

    Error(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    Error with(Throwable t) {
        throwable = t;
        return this;
    }

    public static Error valueOf(int value) {
        for (Error e : values()) {
            if (e.value == value) return e;
        }
        return UNKNOWN;
    }
}
