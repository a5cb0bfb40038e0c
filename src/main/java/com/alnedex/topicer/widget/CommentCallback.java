/*
 * Handles the result of posting a comment from a CommentLayout. On success it dismisses the
 * loading dialog, tells the host context about the new comment, then hides the input and clears
 * its text. On failure it dismisses the dialog and shows a network-failure toast, keeping the
 * input and its text.
 */
package com.alnedex.topicer.widget;

import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.model.TopicComment;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.DialogUtil;

class CommentCallback extends Callback {
    final CommentLayout layout;

    CommentCallback(CommentLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a String; the id it carries is not used further.
        onCommentSuccess((String) result);
    }

    public void onCommentSuccess(String id) {
        DialogUtil.dismiss(layout.loadingDialog);
        UserResult.User user = layout.userManager.getUser();
        // The comment is built from the text captured when Send was pressed, not from the current
        // field. When there is no user, no listener is called, but the input is still hidden and
        // cleared.
        if (user != null) {
            ((CommentLayout.OnCommentPostedListener) layout.context).onCommentPosted(layout.contentId,
                    new TopicComment(user.getUserid(), user.getNickname(), layout.commentText));
        }
        layout.hideInput();
        layout.editText.setText("");
    }

    @Override
    public void onFailure(String msg) {
        DialogUtil.dismiss(layout.loadingDialog);
        ToastUtils.showShort(layout.context, R.string.app_net_failed);
    }
}
