/*
 * Matches every request, so passing it to a queue's cancelAll cancels every request that queue
 * still holds.
 */
package com.alnedex.network;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

class CancelAllFilter implements RequestQueue.RequestFilter
{

    final RequestManager manager;

    CancelAllFilter(RequestManager manager)
    {
        this.manager = manager;
    }

    @Override
    public boolean apply(Request<?> request)
    {
        return true;
    }
}
