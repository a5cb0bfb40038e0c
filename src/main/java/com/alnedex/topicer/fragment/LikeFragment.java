/*
 * Shows the signed-in user's liked topics in a list with pull-to-refresh and load-more, and
 * replaces that list with a login prompt when no one is signed in. onViewCreated() registers
 * observers for login and like changes plus a connectivity receiver, builds the list, and then
 * calls loadData(). loadData() sends the request with lastId as its cursor, and its result comes
 * back through a callback object that holds this fragment. onLoginChanged() acts only when
 * pendingLoggedIn differs from the state last applied. onDestroy() undoes each registration made
 * in onViewCreated().
 */
package com.alnedex.topicer.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnedex.util.Logger;
import com.alnedex.util.NetworkUtil;
import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.UserManager;
import com.alnedex.topicer.like.LikeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.Observer;

public class LikeFragment extends BaseFragment {

    ImageView loadImage;
    UltimateRecyclerView recyclerView;
    TextView emptyView;
    AnimationDrawable loadAnimation;

    private LinearLayoutManager layoutManager;
    private NetworkReceiver networkReceiver;

    LikeAdapter adapter;
    UserManager userManager;
    /**
     * loggedIn is the login state the view currently reflects; pendingLoggedIn is the state to
     * apply next, and the view is refreshed only when the two differ.
     */
    private boolean loggedIn;
    boolean pendingLoggedIn;
    View loadMoreView;
    /**
     * Cursor passed to getLikeList(). It stays null until set elsewhere, and showLoginPrompt()
     * resets it to null so a later login starts without a cursor.
     */
    String lastId;


    private Observer loginObserver = new LikeLoginStateObserver(this);

    private Observer likeObserver = new LikeRefreshObserver(this);

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_like, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        userManager = UserManager.getInstance();
        loggedIn = userManager.isLoggedIn();
        // Both start equal, so onLoginChanged() does nothing until pendingLoggedIn changes.
        pendingLoggedIn = loggedIn;
        SdkManager.getInstance().getModule().register("login_state_change", loginObserver);
        SdkManager.getInstance().getModule().register("like_state_change", likeObserver);

        networkReceiver = new NetworkReceiver();
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.setPriority(1000);
        // The receiver is registered here, and the matching unregister is in onDestroy().
        getActivity().registerReceiver(networkReceiver, filter);

        emptyView = (TextView) view.findViewById(R.id.empty_tv);
        loadImage = (ImageView) view.findViewById(R.id.load_img);
        // The cast requires the layout's load image to hold an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        loadAnimation = (AnimationDrawable) loadImage.getDrawable();
        loadAnimation.start();

        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.like_recycler_view);

        layoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.divider).sizeResId(R.dimen.divider).build());
        recyclerView.setDefaultOnRefreshListener(new LikeSwipeRefreshListener(this));
        recyclerView.enableLoadmore();
        recyclerView.setOnLoadMoreListener(new LikeLoadMoreListener(this));

        loadMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_view_bottom_progressbar, null);

        // Loading starts with the spinner already running; if no one is signed in, loadData()
        // stops it and shows the login prompt instead.
        loadData();
    }

    final void loadData() {

        // The live login state is read here instead of loggedIn, so no request is ever sent while
        // signed out.
        if(!userManager.isLoggedIn()) {
            showLoginPrompt();
            return;
        }
        Logger.debug("likeFragment getData lastId:" + lastId);
        RemoteApi.getInstance(getActivity()).getLikeList(new LikeListCallback(this), lastId);
    }

    /**
     * Ends the loading state. With state true, adapter must not be null, because its item count is
     * read; an empty adapter shows the no-data message and removes any click action. With state
     * false, connectivity picks the message. For example, a failed request while offline gives
     * isNetworkAvailable() false, which leads to showNetworkError().
     */
    void hideWaiting(boolean state) {

        loadImage.setVisibility(View.GONE);
        loadAnimation.stop();

        if(state) {
            if(adapter.getAdapterItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.common_no_data, 0, 0);
                emptyView.setText(R.string.app_no_data);
                emptyView.setOnClickListener(null);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            if(NetworkUtil.isNetworkAvailable(getActivity()))
                showLoadError();
            else
                showNetworkError();
        }
    }

    /**
     * Both error views fall back to the login prompt when no one is signed in, so a signed-out
     * user never gets a retry action.
     */
    private void showLoadError() {
        if(!userManager.isLoggedIn()) {
            showLoginPrompt();
            return;
        }
        emptyView.setText(R.string.app_loading_error);
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.common_no_data, 0, 0);
        emptyView.setOnClickListener(new LikeRetryClickListener(this));
    }

    /**
     * Applies the same login check as showLoadError(), then shows the no-network text and icon
     * with LikeRoamingSettingsListener as the click handler.
     */
    private void showNetworkError() {
        if(!userManager.isLoggedIn()) {
            showLoginPrompt();
            return;
        }
        emptyView.setText(R.string.app_net_error);
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.common_no_network, 0, 0);
        emptyView.setOnClickListener(new LikeRoamingSettingsListener(this));
    }

    /**
     * Used after a login: the list and spinner are shown again and the empty view is hidden before
     * data is requested.
     */
    private void showList() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadImage.setVisibility(View.VISIBLE);
        loadAnimation.start();
        loadData();
    }

    private void showLoginPrompt() {
        // Clearing the cursor and dropping the adapter keeps nothing from the previous user on
        // screen. The null check lets this run repeatedly without failing.
        lastId = null;
        if(adapter != null) {
            adapter.clearItems();
            adapter = null;
        }
        recyclerView.setVisibility(View.GONE);
        loadImage.setVisibility(View.GONE);
        loadAnimation.stop();
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(R.string.app_not_login);
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.common_no_login, 0, 0);
        emptyView.setOnClickListener(new LikeLoginClickListener(this));
    }

    private void updateLoginView() {
        if(userManager.isLoggedIn()) {
            showList();
        } else {
            showLoginPrompt();
        }
    }

    @Override
    public void onLoginChanged() {
        // Example: the view shows false and pendingLoggedIn becomes true after a login. The states
        // differ, so loggedIn becomes true and updateLoginView() runs showList(). A second call
        // with no change does nothing.
        if (this.loggedIn != pendingLoggedIn) {
            this.loggedIn = pendingLoggedIn;
            updateLoginView();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering is wrapped so that a failure is logged and super.onDestroy() still runs. An
        // example is a receiver that is no longer registered.
        try {
            SdkManager.getInstance().getModule().unregister("login_state_change", loginObserver);
            SdkManager.getInstance().getModule().unregister("like_state_change", likeObserver);
            getActivity().unregisterReceiver(networkReceiver);
        } catch (Exception ex) {
            Logger.error(ex);
        }
        super.onDestroy();
    }

    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A connected network leads to showLoadError(). A disconnected one, missing network
            // info, a null intent or another action leads to showNetworkError(). Both methods only
            // change the empty view's text, icon and click handler, never its visibility.
            if(intent != null) {
                if(TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    if (info != null) {
                        if (info.isConnected()) {
                            showLoadError();
                            return;
                        } else {
                            showNetworkError();
                            return;
                        }
                    }
                }
            }
            showNetworkError();
        }
    }
}
