// Stand-in for Fetch's public interface; d_2 is the implementation.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Func;

public interface Fetch {
    // Queues request; func gets it on acceptance, func2 an Error when refused.
    void enqueue(Request request, Func<Request> func, Func<Error> func2);
}
