/*
 * A Volley POST request that sends the given map as form fields and delivers the raw response body
 * as a String. Volley builds the body from getParams, decodes the bytes in parseNetworkResponse
 * and passes the text to the listener via deliverString.
 */
package com.alnedex.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class StringRequest extends Request<String>
{
    private Response.Listener<String> listener;
    private Map<String, String> params;

    @Override
    protected void deliverResponse(String t)
    {
        deliverString(t);
    }

    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
            Map<String, String> params)
    {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError
    {
        return params;
    }

    /**
     * Never reports a parse error: decoding always yields some string, which is returned with the
     * response's cache headers.
     */
    @Override
    protected Response<String> parseNetworkResponse(
            NetworkResponse response)
    {
        String str = null;
        try
        {
            str = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        }
        catch (UnsupportedEncodingException e)
        {
            // fall back to the platform default charset
            str = new String(response.data);
        }
        return Response.success(str, HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * A null listener is allowed; the response is then dropped.
     */
    protected void deliverString(String response)
    {
        if (null != listener)
        {
            listener.onResponse(response);
        }
    }
}
