/*
 * Volley success listener for the password-reset request. It logs the body, parses it as a Result
 * through JsonUtil and chooses between two localized strings read from the RemoteApi context. No
 * state is kept or changed.
 */
package com.alnedex.libsdk.api;

import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.Result;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

/**
 * Reports the reply as a localized success or failure string. Nothing is reported when there is no
 * callback or the body is null.
 */
class ResetPasswordHandler implements com.android.volley.Response.Listener<String> {
  /**
   * Supplies only the context used for string lookup.
   */
  final RemoteApi manager;
  final Callback callback;

  ResetPasswordHandler(RemoteApi manager, Callback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onResponse(String response) {
    if (callback != null && response != null) {
      Logger.debug("getregistered response:" + response);
      Result result = JsonUtil.fromJson(response, Result.class);
      // A null parse result counts as failure, the same as isSucc being false.
      if (result != null && result.isSucc()) {
        callback.onSuccess(manager.context
            .getString(Res.StringIds.alter_myself_success));
      } else {
        callback.onFailure(manager.context
            .getString(Res.StringIds.alter_myself_failure));
      }
    }
  }
}
