/*
 * Provides a like toggle that handles its own clicks. setLikeState sets the topic and the shown
 * state without any request. A click runs toggleLike, which checks each guard in turn and then
 * asks the server for the opposite of the current state. LikeCallback flips the state only when
 * the request succeeds.
 */
package com.alnedex.topicer.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;

import com.alnedex.util.Logger;
import com.alnedex.util.NetworkUtil;
import com.alnedex.util.StringUtils;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.ActivityRouter;
import com.alnedex.topicer.common.UserManager;

public class LikeCheckedTextView extends CheckedTextView implements View.OnClickListener{

    private String topicId;
    /**
     * Package-private so LikeCallback can clear it when the request ends.
     */
    boolean requesting;

    public LikeCheckedTextView(Context context){
        super(context);
        initView();
    }

    public LikeCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public LikeCheckedTextView(Context context, AttributeSet attrs){
        super(context, attrs);
        initView();
    }

    /**
     * TargetApi lets setTextAlignment compile; the SDK check guards it at run time.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initView(){
        setGravity(Gravity.CENTER);
        if(Build.VERSION.SDK_INT >= 17){
            setTextAlignment(TEXT_ALIGNMENT_GRAVITY);
        }
        // The left drawable is a selector, so its look follows the checked state.
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_like_selector, 0, 0, 0);
        setOnClickListener(this);
    }

    public void setLikeState(String topicId, boolean liked){
        this.topicId = topicId;
        setChecked(liked);
    }

    /**
     * requesting is tested first, so rapid taps are only logged. The other guards follow: missing
     * topicId logs an error, no network shows a toast, and a logged-out user is sent to login.
     */
    public void toggleLike(){
        if(requesting){
            Logger.debug("fast click");
        }else if(StringUtils.isEmpty(topicId)){
            Logger.error("topicId cannot be null");
        }else if(!NetworkUtil.isNetworkAvailable(getContext())){
            ToastUtils.showLong(getContext(), getContext().getString(R.string.app_net_error));
        }else if(!UserManager.getInstance().isLoggedIn()){
            ActivityRouter.openLogin(getContext());
        }else{
            requesting = true;
            RemoteApi.getInstance(getContext()).setLike(new LikeCallback(this), topicId, !isChecked());
        }
    }

    @Override
    public void onClick(View v){
        toggleLike();
    }

}
