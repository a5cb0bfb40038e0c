/*
 * Provides a follow/unfollow toggle for one followId. toggleFollow checks the id, the network and
 * the login state, opening the login screen when the user is logged out. It then sends unfollow if
 * the view is checked and follow if not. The requesting flag drops further requests until
 * FollowCallback or UnfollowCallback clears it. The callbacks call setChecked, whose override
 * refreshes text and colour. No click listener is set here, so callers invoke clickFollow or
 * toggleFollow themselves.
 */
package com.alnedex.topicer.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckedTextView;

import com.alnedex.util.Logger;
import com.alnedex.util.NetworkUtil;
import com.alnedex.util.StringUtils;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.ActivityRouter;
import com.alnedex.topicer.common.UserManager;

public class FollowCheckedView extends CheckedTextView {

    /**
     * Used to open the login screen.
     */
    Context context;
    private int checkedColor;
    private int uncheckedColor;
    private String followId;
    /**
     * Package-private so the callbacks can reset it when a request ends.
     */
    boolean requesting;

    public FollowCheckedView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public FollowCheckedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public FollowCheckedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    private void initView(){
        if(Build.VERSION.SDK_INT >= 17){
            setTextAlignment(TEXT_ALIGNMENT_GRAVITY);
        }
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.follow_select_selector);
        // The size is in scaled pixels, the TextView default unit.
        setTextSize(15);
        // Checked colour first, unchecked second.
        setColors(0xFFBBBBBB, 0xFFE72E3B);
    }

    public void setFollowId(String followId){
        this.followId = followId;
    }

    public void clickFollow(){
        toggleFollow(null);
    }

    /**
     * An empty followId only logs and returns. A missing network shows a toast, and a logged-out
     * user is sent to login; neither sends a request.
     */
    public void toggleFollow(OnFollowChangedListener listener) {
        if (StringUtils.isEmpty(followId)) {
            Logger.debug("followId cannot be null");
            return;
        }
        if(!NetworkUtil.isNetworkAvailable(getContext())){
            ToastUtils.showLong(getContext(), getContext().getString(R.string.app_net_error));
            return;
        }
        if(!UserManager.getInstance().isLoggedIn()){
            ActivityRouter.openLogin(context);
            return;
        }
        // Checked means already following, so the click unfollows.
        if (isChecked()) {
            unfollowUser(listener);
        } else {
            followUser(listener);
        }
    }

    /**
     * The new colours show only at the next setChecked, because this method does not call
     * updateText.
     */
    public void setColors(int checkedColor, int uncheckedColor){
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
    }

    private void followUser(OnFollowChangedListener listener){
        // A call made while a request is pending is dropped silently.
        if(!requesting) {
            requesting = true;
            RemoteApi.getInstance(getContext()).follow(new FollowCallback(this, listener), followId);
        }
    }

    private void unfollowUser(OnFollowChangedListener listener){
        if(!requesting){
            requesting = true;
            RemoteApi.getInstance(getContext()).unfollow(new UnfollowCallback(this, listener), followId);
        }
    }

    @Override
    public void setChecked(boolean checked){
        super.setChecked(checked);
        updateText();
    }

    private void updateText(){
        if(isChecked()){
            setText(getResources().getString(R.string.followed));
            setTextColor(checkedColor);
        }else{
            setText(getResources().getString(R.string.follow));
            setTextColor(uncheckedColor);
        }
    }

    public interface OnFollowChangedListener{
        void onFollowChanged(boolean checked);
    }

}
