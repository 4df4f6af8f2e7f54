// Stand-in for protobuf's MessageLiteOrBuilder: a marker for messages and their builders.
package com.google.protobuf;

/**
 * Declares none of the real interface's methods, such as isInitialized.
 */
public interface MessageLiteOrBuilder {
}
