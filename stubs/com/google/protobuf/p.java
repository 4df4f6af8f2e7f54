// Stand-in for protobuf's Parser (renamed p): parses a message from its wire-format bytes.
package com.google.protobuf;

public interface p<T> {
    T a(byte[] data) throws InvalidProtocolBufferException;
}
