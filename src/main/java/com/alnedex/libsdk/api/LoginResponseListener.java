/*
 * Turns a login reply string into a user or an error message. The JSON is parsed as UserResult. A
 * successful result has its session id copied onto the user before onSuccess. A failed one has its
 * error code mapped to a localized message for onFailure.
 */
package com.alnedex.libsdk.api;

import com.android.volley.Response;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;
import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.UserResult;

class LoginResponseListener implements Response.Listener<String> {


    final Callback callback;
    final RemoteApi outer;

    LoginResponseListener(RemoteApi outer, Callback callback) {
        this.outer = outer;
        this.callback = callback;
    }

	@Override
	public void onResponse(String response) {
		// With no callback or no body the method returns, and the callback is never called.
		if(callback == null || response == null){
			return;
		}

			Logger.log("getlogin response received");
			UserResult result = JsonUtil.fromJson(response, UserResult.class);

			// A null parse result is reported as a network error, the same text the error listener
			// uses.
			if(result == null){
				callback.onFailure(outer.context.getString(Res.StringIds.network_error));
			}else if(result.isSucc()){
				// The user may be null; onSuccess still runs, receiving null.
				if(result.getUser()!=null){
					result.getUser().setSessionid(result.getSessionid());
				}
				callback.onSuccess(result.getUser());
			}else {
				// Codes 0, 1, 4 and 5 map to messages error1 to error4, compared ignoring case; a
				// null or any other code, such as "3", falls to error5.
				if(result.getErrorcode() == null){
					callback.onFailure(outer.context.getString(Res.StringIds.alter_login_error5));
				}else if(result.getErrorcode().equalsIgnoreCase("0")){
					callback.onFailure(outer.context.getString(Res.StringIds.alter_login_error1));
				}else if(result.getErrorcode().equalsIgnoreCase("1")){
					callback.onFailure(outer.context.getString(Res.StringIds.alter_login_error2));
				}else if(result.getErrorcode().equalsIgnoreCase("4")){
					callback.onFailure(outer.context.getString(Res.StringIds.alter_login_error3));
				}else if(result.getErrorcode().equalsIgnoreCase("5")){
				    callback.onFailure(outer.context.getString(Res.StringIds.alter_login_error4));
				}else{
					callback.onFailure(outer.context.getString(Res.StringIds.alter_login_error5));
				}
			}
			
	}

}
