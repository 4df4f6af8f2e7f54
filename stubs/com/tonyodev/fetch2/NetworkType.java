// Stand-in for Fetch's allowed network type.
package com.tonyodev.fetch2;

/**
 * Fetch also offers Wi-Fi-only and unmetered types.
 */
public enum NetworkType {
    ALL
}
