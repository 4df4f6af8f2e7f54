// Stand-in for Fetch's download priority.
package com.tonyodev.fetch2;

/**
 * Fetch also has LOW and HIGH.
 */
public enum Priority {
    NORMAL
}
