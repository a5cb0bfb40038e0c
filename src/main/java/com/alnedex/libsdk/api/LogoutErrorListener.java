/*
 * Volley error handler for logout that logs the failure and passes Volley's own message straight
 * to the callback.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;

class LogoutErrorListener implements Response.ErrorListener {


    final Callback callback;
    final RemoteApi outer;

    LogoutErrorListener(RemoteApi outer, Callback callback) {
        this.outer = outer;
        this.callback = callback;
    }

   
	@Override
	public void onErrorResponse(VolleyError error) {
		if(callback == null || error == null){
			return;
		}
		
		Logger.log("getOut error:" + error.getMessage());
		// getMessage may return null, so onFailure can receive null.
		callback.onFailure(error.getMessage());
	}
	
}
