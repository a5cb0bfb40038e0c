/*
 * Volley error handler for login-style requests: it logs the failure and hands the callback a
 * fixed network-error message.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alnedex.util.Logger;
import com.alnedex.libsdk.Res;

class LoginErrorListener implements Response.ErrorListener {


    final Callback callback;
    final RemoteApi outer;

    LoginErrorListener(RemoteApi outer, Callback callback) {
        this.outer = outer;
        this.callback = callback;
    }

   
	@Override
	public void onErrorResponse(VolleyError error) {
		// A null callback or error ends the call with nothing reported.
		if(callback == null || error == null){
			return;
		}
		
		Logger.log("getlogin error:" + error.getMessage());
		// The Volley detail only reaches the log; the callback gets the localized network_error
		// string.
		callback.onFailure(outer.context.getString(Res.StringIds.network_error));
	}
	
}
