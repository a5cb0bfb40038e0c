/*
 * Volley success listener that parses the body as a CodeResult. On success it copies the result's
 * session id into the RemoteApi's paramHelper and then reports a localized confirmation. Any other
 * outcome, including a body that cannot be parsed, reports the generic failure text and touches no
 * shared state.
 */
package com.alnedex.libsdk.api;

import com.alnedex.libsdk.Res;
import com.alnedex.libsdk.model.CodeResult;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;

/**
 * Reports the register reply as a localized string. Nothing happens when there is no callback or
 * the body is null.
 */
class FindPasswordCheckHandler implements com.android.volley.Response.Listener<String> {
  /**
   * Holds no state of its own. It supplies both the context for messages and the paramHelper that
   * receives the session id.
   */
  final RemoteApi manager;
  final Callback callback;

  FindPasswordCheckHandler(RemoteApi manager, Callback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onResponse(String response) {
    if (callback != null && response != null) {
      // The body carries the session id, so it is not logged.
      Logger.debug("getregistered response received");
      CodeResult result = JsonUtil.fromJson(response, CodeResult.class);
      if (result != null && result.isSucc()) {
        // Keep the new session for later requests.
        manager.paramHelper.setSessionId(result.getSessionid()) ;
        // The session id is stored before onSuccess, so work started from the callback already
        // sees it. A null or failed result leaves the stored id unchanged.
        callback.onSuccess(manager.context
            .getString(Res.StringIds.alter_myself_success));
      } else {
        callback.onFailure(manager.context
            .getString(Res.StringIds.alter_myself_failure));
      }
    }
  }
}
