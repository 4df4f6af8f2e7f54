// Stand-in for Fetch's logger (renamed f_2); the stand-in queue logs nothing through it.
package com.tonyodev.fetch2core;

public class f_2 {
}
