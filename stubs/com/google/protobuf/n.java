// Stand-in for protobuf's MessageLiteOrBuilder (renamed n): a marker for messages and their builders.
package com.google.protobuf;

public interface n {
}
