/*
 * Volley success listener for the nickname-change request. It logs the body, parses it into a
 * Result through JsonUtil and picks one of three localized strings from the RemoteApi context:
 * network_error when parsing yields null, alter_myself_success on success and alter_myself_failure
 * otherwise.
 */
package com.alnedex.libsdk.api;

import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.Result;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

/**
 * Reports the reply as a localized string. Nothing is reported when there is no callback or the
 * body is null.
 */
class NicknameResponseHandler implements com.android.volley.Response.Listener<String> {
  /**
   * Read only for its context. The handler keeps no state of its own between responses.
   */
  final RemoteApi manager;
  final Callback callback;

  NicknameResponseHandler(RemoteApi manager, Callback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onResponse(String response) {
    if (callback != null && response != null) {
      Logger.debug("getregistered response:" + response);
      Result result = JsonUtil.fromJson(response, Result.class);
      // Unlike the other register handlers, a null parse result gives the network message rather
      // than the register failure message.
      if (result == null) {

        callback.onFailure(manager.context
            .getString(Res.StringIds.network_error));
      } else if (result.isSucc()) {
        callback.onSuccess(manager.context
            .getString(Res.StringIds.alter_myself_success));
      } else {
        callback.onFailure(manager.context
            .getString(Res.StringIds.alter_myself_failure));
      }
    }
  }
}
