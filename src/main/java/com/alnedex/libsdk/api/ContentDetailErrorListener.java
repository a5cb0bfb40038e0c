/*
 * Volley error listener for the content-detail request that forwards the transport error's message
 * to the callback as a failure, without logging it. The RemoteApi reference is kept but never
 * used.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ContentDetailErrorListener implements Response.ErrorListener {


    final Callback callback;
    final RemoteApi outer;

    ContentDetailErrorListener(RemoteApi outer, Callback callback) {
        this.outer = outer;
        this.callback = callback;
    }

  
	@Override
	public void onErrorResponse(VolleyError error) {
		// A null error is dropped, and the callback is never invoked.
		if(callback == null || error == null){
			return;
		}
		
		// The Volley message can be null, and it is passed on unchanged.
		callback.onFailure(error.getMessage());
	}
}
