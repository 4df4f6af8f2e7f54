// Stand-in for protobuf's parse failure; setUnfinishedMessage(message) sets the partly parsed message (not kept here).
package com.google.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    public InvalidProtocolBufferException setUnfinishedMessage(MessageLiteOrBuilder message) {
        return this;
    }
}
