/*
 * Provides the comment input bar built on FaceRelativeLayout, which supplies editText and the base
 * click handling. showInput records the target contentId, shows the bar, prefills the field and
 * opens the keyboard. A Send click passes a throttle, a network check and a login check, then
 * captures the text into commentText, shows the loading dialog and posts the comment with a new
 * CommentCallback. The fields the callback reads are package-private so that CommentCallback can
 * reach them.
 */
package com.alnedex.topicer.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.alnedex.util.ClickThrottle;
import com.alnedex.base.util.KeyboardUtils;
import com.alnedex.util.Logger;
import com.alnedex.util.NetworkUtil;
import com.alnedex.util.StringUtils;
import com.alnedex.util.ToastUtils;
import com.alnedex.libemojicon.FaceRelativeLayout;
import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.model.TopicComment;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.DialogUtil;
import com.alnedex.topicer.common.UserManager;

/**
 * Comment input bar. Send posts the text for the content given to showInput. The hosting Context
 * must implement OnCommentPostedListener, because CommentCallback casts it to that type on
 * success.
 */
public class CommentLayout  extends FaceRelativeLayout {

    Context context;
    UserManager userManager;
    private Button sendButton;
    /**
     * Set only by showInput; it stays null if Send is pressed before showInput is called.
     */
    String contentId;
    /**
     * Snapshot of the field taken at Send, so that CommentCallback builds the comment from exactly
     * what was posted.
     */
    String commentText;
    /**
     * Created once in init and reused for every send; CommentCallback dismisses it.
     */
    Dialog loadingDialog;
    public CommentLayout(Context context) {
        super(context);
        init();
    }

    public CommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All three constructors run this step. It inflates layout_comment into this view, so btn_send
     * must exist in that layout.
     */
    private void init(){
        context = getContext();
        userManager = UserManager.getInstance();
        loadingDialog = DialogUtil.createLoadingDialog(getContext(), "提交评论中...");
        LayoutInflater.from(getContext()).inflate(R.layout.layout_comment, this);
        sendButton = (Button) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
    }

    public void showInput(String contentId, String text){
        this.contentId = contentId;
        setVisibility(View.VISIBLE);
        // A null or empty text leaves whatever is already in the field.
        if (!StringUtils.isEmpty(text)) {
            editText.setText(text);
            // Puts the cursor after the prefilled text.
            editText.setSelection(editText.length());
        }
        editText.requestFocus();
        KeyboardUtils.showKeyboard(editText, context);
    }

    public void hideInput(){
        setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(editText, context);
    }

    public boolean isInputVisible(){
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View view){
        // The base layout handles its own views first; only btn_send is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_send:
                if (!ClickThrottle.isRapidClick(R.id.btn_send)) { // Avoid rapid click that might bring duplicated comments
                    // Network is checked before login. Each failed check shows a toast and returns
                    // before the dialog appears.
                    if (!NetworkUtil.isNetworkAvailable(context)) {
                        ToastUtils.showLong(context, getResources().getString(R.string.app_net_error));
                        return;
                    }
                    if (!userManager.isLoggedIn()) {
                        ToastUtils.showLong(context, getResources().getString(R.string.login_frist_toast));
                        return;
                    }
                    // No emptiness check is made here, so an empty string is posted as is.
                    commentText = editText.getText().toString();
                    Logger.debug("commentText:" + commentText);

                    KeyboardUtils.hideKeyboard(editText, context);
                    loadingDialog.show();
                    // A new callback is made per send, bound to this layout.
                    RemoteApi.getInstance(context).postComment(new CommentCallback(this), commentText, contentId);
                }
                break;
            default:
                break;
        }
    }

    public interface OnCommentSentListener {
        void onCommentSent(String contentId, String text);
    }

    /**
     * The host context implements this interface; it receives the content id and the comment built
     * from the current user.
     */
    public interface OnCommentPostedListener {
        void onCommentPosted(String contentId, TopicComment comment);
    }
}
