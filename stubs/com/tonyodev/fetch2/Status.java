// Stand-in for Fetch's download status (Download.getStatus()).
package com.tonyodev.fetch2;

/**
 * Fetch also has paused, removed and deleted statuses.
 */
public enum Status {
    QUEUED, DOWNLOADING, COMPLETED, CANCELLED, FAILED
}
