/*
 * Wraps one Volley request queue and turns a request type, URL and parameter map into a JSON
 * object, JSON array or string request on it. POST goes through this package's request classes,
 * which send the map as form fields; GET appends the map to the URL and uses Volley's stock
 * requests. Each request gets the same timeout and retry policy before it is queued. getInstance
 * shares one manager, and destroy clears its cache, cancels its requests, stops the queue and
 * drops it, after which getInstance builds a fresh one.
 */
package com.alnedex.network;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.alnedex.util.AppUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds a shared request queue and builds GET/POST requests for it.
 */
public class RequestManager
{
    private RequestQueue queue;
    private static RequestManager instance;

    /**
     * These must equal Volley's Request.Method.GET and POST, since the GET branch passes the type
     * straight to Volley's constructors.
     */
    public static final int GET = 0;
    public static final int POST = 1;

    public RequestManager(Context context)
    {
        queue = Volley
                .newRequestQueue(
                        context);
    }

    /**
     * Lazy, synchronized singleton: only the context from the first call is used to build the
     * queue, and later contexts are ignored until destroy resets the instance.
     */
    public static synchronized RequestManager getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new RequestManager(
                    context);
        }
        return instance;
    }

    public void requestJsonObject(int resqustType, String url, Map<String, ?> params,
            final Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener, boolean isUseCache, boolean isUseLocalCollect)
    {
        Request<JSONObject> request = null;
        // the result is not used
        AppUtils.isExternalStorageMounted();
        // A type other than GET or POST leaves request null, so setRetryPolicy below throws a
        // NullPointerException.
        switch (resqustType)
        {
            case POST:
                request = new JsonObjectRequest(url, listener, errorListener, (Map<String, String>) params);
                break;
            case GET:
                // Each entry is added as &key=value with no separator check or encoding, so url
                // should already contain a query; e.g. "list?p=1" with {n=2} becomes
                // "list?p=1&n=2". A null map throws here.
                for (Map.Entry<String, ?> stringMapEntry : params.entrySet())
                {
                    url = url + "&" + stringMapEntry.getKey() + "=" + stringMapEntry.getValue();
                }
                request = new com.android.volley.toolbox.JsonObjectRequest(resqustType,
                        url, "", listener, errorListener);
                break;
        }
        // A 30 second timeout, zero retries and a backoff multiplier of 1, so a slow request fails
        // once without being resent.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0, 1.0f));
        // Only isUseLocalCollect controls Volley's response cache for this request.
        request.setShouldCache(isUseLocalCollect);
        queue.add(request);
    }

    public void requestJsonArray(int resqustType, String url, Map<String, ?> params,
            final Response.Listener<JSONArray> listener,
            Response.ErrorListener errorListener, boolean isUseCache, boolean isUseLocalCollect)
    {
        Request<JSONArray> request = null;
        // the result is not used
        AppUtils.isExternalStorageMounted();
        switch (resqustType)
        {
            case POST:
                request = new JsonArrayRequest(url, listener, errorListener, (Map<String, String>) params);
                break;
            case GET:
                for (Map.Entry<String, ?> stringMapEntry : params.entrySet())
                {
                    url = url + "&" + stringMapEntry.getKey() + "=" + stringMapEntry.getValue();
                }
                request = new com.android.volley.toolbox.JsonArrayRequest(resqustType,
                        url, "", listener, errorListener);
                break;
        }
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0, 1.0f));
        request.setShouldCache(isUseLocalCollect);
        queue.add(request);
    }

    public void requestString(int resqustType, String url, Map<String, ?> params,
            final Response.Listener<String> listener,
            Response.ErrorListener errorListener, boolean isUseCache, boolean isUseLocalCollect)
    {
        Request<String> request = null;
        // the result is not used
        AppUtils.isExternalStorageMounted();
        switch (resqustType)
        {
            case POST:
                request = new StringRequest(url, listener, errorListener, (Map<String, String>) params);
                break;
            case GET:

                for (Map.Entry<String, ?> stringMapEntry : params.entrySet())
                {
                    url = url + "&" + stringMapEntry.getKey() + "=" + stringMapEntry.getValue();
                }
                request = new com.android.volley.toolbox.StringRequest(resqustType,
                        url, listener, errorListener);
                break;
        }
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0, 1.0f));
        request.setShouldCache(isUseLocalCollect);
        queue.add(request);
    }


    public Cache getRequestQueue()
    {
        return queue.getCache();
    }

    /**
     * Clears the queue's response cache; requests in flight keep running, so use cancelAllRequests
     * for those.
     */
    public void cancelAll()
    {
        queue.getCache().clear();
    }

    public void stopQueue()
    {
        queue.stop();
    }

    public void cancelAllRequests()
    {
        queue.cancelAll(new CancelAllFilter(this));
    }

    /**
     * Order: cache, then pending requests, then queue threads; the null instance makes later
     * getInstance calls create a new queue.
     */
    public static synchronized void destroy()
    {
        if (instance != null)
        {
            instance.cancelAll();
            instance.cancelAllRequests();
            instance.stopQueue();
            instance = null;
        }
    }
}
