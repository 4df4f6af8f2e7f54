// Stand-in for protobuf's ExtensionRegistryLite: no extensions are known.
package com.google.protobuf;

public final class ExtensionRegistryLite {
}
