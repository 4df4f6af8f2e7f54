// Stand-in for protobuf's ExtensionRegistryLite (renamed g_2): no extensions are known.
package com.google.protobuf;

public final class g_2 {
}
