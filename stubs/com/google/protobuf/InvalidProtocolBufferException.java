// Stand-in for protobuf's parse failure; i(message) records the partly parsed message.
package com.google.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    private n unfinishedMessage;

    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    public InvalidProtocolBufferException i(n message) {
        unfinishedMessage = message;
        return this;
    }
}
