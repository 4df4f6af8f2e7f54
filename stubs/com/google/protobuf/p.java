// Stand-in for protobuf's Parser (renamed p): the project only obtains one, it never parses with it.
package com.google.protobuf;

public interface p<T> {
}
