// Stand-in for protobuf's Parser: the project only obtains one, it never parses with it.
package com.google.protobuf;

/**
 * Has no parseFrom methods, unlike the real Parser.
 */
public interface Parser<T> {
}
