// Stand-in for Fetch's download block (a part of a download); this stand-in downloads in one block.
package com.tonyodev.fetch2core;

public interface DownloadBlock {
}
