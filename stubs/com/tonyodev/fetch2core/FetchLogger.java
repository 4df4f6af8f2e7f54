// Stand-in for Fetch's logger; the stand-in queue logs nothing through it.
package com.tonyodev.fetch2core;

public class FetchLogger {
}
