/*
 * Profile tab that shows either the logged-in user's header (avatar, nickname, signature) or a
 * login prompt, and routes row taps to the Follow, Fans, Material and Setting activities and the
 * user home. onViewCreated binds views, then registerObservers snapshots the login state and
 * subscribes two observers through SdkManager's module; onDestroy unsubscribes them with the same
 * keys. MyselfLoginObserver only records the new state in lastLoggedIn, and onLoginChanged later
 * compares it with loggedIn before redrawing, while MyselfUserInfoObserver redraws at once.
 */
package com.alnedex.topicer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnedex.image.ImageLoader;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.ActivityRouter;
import com.alnedex.topicer.common.UserManager;
import com.alnedex.topicer.myself.FansActivity;
import com.alnedex.topicer.myself.FollowActivity;
import com.alnedex.topicer.myself.LoginInActivity;
import com.alnedex.topicer.myself.MaterialActivity;
import com.alnedex.topicer.myself.SettingActivity;
import com.alnedex.util.NetworkUtil;
import com.alnedex.util.ToastUtils;

import java.util.Observer;

public class MyselfFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout personalHomepageLayout;
    private LinearLayout loginLayout;
    private ImageView headPortrait;
    private TextView nicknameView, signView;

    /**
     * Cached by refreshUserView only while logged in; onClick reads its user id for the personal
     * homepage row.
     */
    private UserResult.User user;

    /**
     * loggedIn is the state last drawn; lastLoggedIn is the latest state that MyselfLoginObserver
     * recorded.
     */
    private boolean loggedIn;
    /**
     * Created with the fragment, so the same instances reach both register and unregister.
     */
    private Observer loginStateObserver = new MyselfLoginObserver(this);
    private Observer userInfoObserver = new MyselfUserInfoObserver(this);
    /**
     * Package-private so the observers can read it; assigned in registerObservers, so null before
     * onViewCreated.
     */
    UserManager userManager;
    boolean lastLoggedIn;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's params are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_myself, null, false);
    }

    @Override
    public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        personalHomepageLayout = (RelativeLayout) root.findViewById(R.id.personal_homepage_id);
        personalHomepageLayout.setOnClickListener(this);

        RelativeLayout focusOnLayout = (RelativeLayout) root.findViewById(R.id.focus_on_id);
        focusOnLayout.setOnClickListener(this);

        RelativeLayout fansOnLayout = (RelativeLayout) root.findViewById(R.id.fans_on_id);
        fansOnLayout.setOnClickListener(this);

        RelativeLayout materialLayout = (RelativeLayout) root.findViewById(R.id.material_on_id);
        materialLayout.setOnClickListener(this);

        RelativeLayout settingLayout = (RelativeLayout) root.findViewById(R.id.setting_on_id);
        settingLayout.setOnClickListener(this);

        loginLayout = (LinearLayout) root.findViewById(R.id.login_in_id);

        TextView loginButton = (TextView) root.findViewById(R.id.login_immediately_id);
        loginButton.setOnClickListener(this);

        headPortrait = (ImageView) root.findViewById(R.id.head_portrait_id);
        nicknameView = (TextView) root.findViewById(R.id.head_nickname_id);
        signView = (TextView) root.findViewById(R.id.head_sign_id);

        // Called after every view is bound, because registerObservers ends with refreshUserView,
        // which touches the header views.
        registerObservers();
    }

    private void registerObservers() {
        userManager = UserManager.getInstance();
        loggedIn = userManager.isLoggedIn();
        // Both flags start equal, so onLoginChanged does nothing until MyselfLoginObserver records
        // a different state.
        lastLoggedIn = loggedIn;
        // These keys must match the ones passed to unregister in onDestroy, or the observers stay
        // registered.
        SdkManager.getInstance().getModule().register("login_state_change", loginStateObserver);
        SdkManager.getInstance().getModule().register("USER_INFO_CHANGE", userInfoObserver);

        refreshUserView();
    }

    /**
     * Package-private and final so MyselfUserInfoObserver can call it; toggles the two layouts
     * and, when logged in, re-reads the user and fills the header, while logged-out header views
     * keep what they last showed.
     */
    final void refreshUserView() {
        personalHomepageLayout.setVisibility(userManager.isLoggedIn() ? View.VISIBLE : View.GONE);
        loginLayout.setVisibility(userManager.isLoggedIn() ? View.GONE : View.VISIBLE);
        if (userManager.isLoggedIn()) {
            user = userManager.getUser();
            ImageLoader.displayCircle(getActivity(), headPortrait, user.getHeadpic(), R.mipmap.myself_setting_defaultman, true, false);
            nicknameView.setText(user.getNickname());
            signView.setText(user.getUserinfo());
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Rows that need an account send logged-out users to login through ActivityRouter; the
        // login and settings rows open regardless.
        switch (view.getId()) {
            case R.id.personal_homepage_id:
                // Offline, this row only shows a long toast and returns, without falling through
                // to login.
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.showLong(getActivity(), getString(R.string.app_net_error));
                    return;
                }
                if (userManager.isLoggedIn()) {
                    // Uses the user cached by the last refreshUserView, not a fresh lookup from
                    // userManager.
                    ActivityRouter.openUserHome(getActivity(), user.getUserid());
                } else {
                    ActivityRouter.openLogin(getActivity());
                }
                break;
            case R.id.login_immediately_id:
                intent = new Intent(getActivity(), LoginInActivity.class);
                startActivity(intent);
                break;
            case R.id.focus_on_id:
                if (userManager.isLoggedIn()) {
                    intent = new Intent(getActivity(), FollowActivity.class);
                    startActivity(intent);
                } else {
                    ActivityRouter.openLogin(getActivity());
                }
                break;
            case R.id.fans_on_id:
                if (userManager.isLoggedIn()) {
                    intent = new Intent(getActivity(), FansActivity.class);
                    startActivity(intent);
                } else {
                    ActivityRouter.openLogin(getActivity());
                }
                break;
            case R.id.material_on_id:
                if (userManager.isLoggedIn()) {
                    intent = new Intent(getActivity(), MaterialActivity.class);
                    startActivity(intent);
                } else {
                    ActivityRouter.openLogin(getActivity());
                }
                break;
            case R.id.setting_on_id:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    // Refreshes the header only when the login state changed since the last refresh.
    @Override
    public void onLoginChanged() {
        if (loggedIn != lastLoggedIn) {
            // Example: drawn logged out (false), then the observer records true; false != true, so
            // loggedIn becomes true and the header redraws, and a second call finds them equal and
            // does nothing.
            loggedIn = lastLoggedIn;
            refreshUserView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keys and instances match the register calls so both observers are removed.
        SdkManager.getInstance().getModule().unregister("login_state_change", loginStateObserver);
        SdkManager.getInstance().getModule().unregister("USER_INFO_CHANGE", userInfoObserver);
    }
}
