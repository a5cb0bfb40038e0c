/*
 * Works like the array request, but the body is parsed as a single JSONObject. It POSTs the map
 * returned by getParams as form fields, parses the response off the main thread and passes the
 * object to the listener through deliverJsonObject.
 */
package com.alnedex.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends Request<JSONObject>
{
    private Response.Listener<JSONObject> listener;
    private Map<String, String> params;

    @Override
    protected void deliverResponse(JSONObject t)
    {
        deliverJsonObject(t);
    }

    /**
     * The map is kept as given and returned by getParams, so changes made to it before Volley
     * builds the body are sent.
     */
    public JsonObjectRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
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
     * An unsupported charset or malformed JSON becomes a ParseError instead of a thrown exception,
     * so the error listener receives it.
     */
    @Override
    protected Response<JSONObject> parseNetworkResponse(
            NetworkResponse response)
    {
        try
        {
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(
                            response.headers));
            return Response.success(new JSONObject(json),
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

    protected void deliverJsonObject(JSONObject response)
    {
        listener.onResponse(response);
    }
}
