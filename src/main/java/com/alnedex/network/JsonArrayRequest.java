/*
 * A Volley POST request whose form parameters come from a caller-supplied map and whose response
 * body becomes a JSONArray. Volley calls getParams to build the body, then parseNetworkResponse on
 * a worker thread to decode the bytes, then deliverResponse, which hands the array to the listener
 * through deliverJsonArray.
 */
package com.alnedex.network;

import android.util.LruCache;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayRequest extends Request<JSONArray>
{
    private Response.Listener<JSONArray> listener;
    private Map<String, String> params;
    private LruCache cache;

    @Override
    protected void deliverResponse(JSONArray t)
    {
        deliverJsonArray(t);
    }

    public JsonArrayRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener,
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
     * Decodes the body with the charset named in the Content-Type header and keeps Volley's cache
     * headers. An unknown charset and text that is not a JSON array both end as a ParseError sent
     * to the error listener.
     */
    @Override
    protected Response<JSONArray> parseNetworkResponse(
            NetworkResponse response)
    {
        try
        {
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(
                            response.headers));
        	return Response.success(new JSONArray(json),
        			HttpHeaderParser.parseCacheHeaders(response));
        }
        catch (UnsupportedEncodingException e)
        {
            return Response.error(new ParseError(e));
        }
        catch (JSONException je)
        {
            return Response.error(new ParseError(je));
        }
    }

    protected void deliverJsonArray(JSONArray response)
    {
            listener.onResponse(response);
    }
}
