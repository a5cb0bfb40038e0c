/*
 * Shows the fans list fetched through RemoteApi.getFansList. A looping load animation runs until a
 * result is reported, and then a text view shows a no-data, load-error or network-error state when
 * the list is not shown. onCreate registers a connectivity receiver, builds the views and starts
 * the load; the load result arrives in a FansLoadCallback rather than being returned. showResult
 * reports the outcome: it reads the adapter's item count, so the adapter must be set before
 * showResult(true) runs. The receiver stays registered until onDestroy, and each connectivity
 * broadcast rewrites the error text.
 */
package com.alnedex.topicer.myself;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnedex.util.Logger;
import com.alnedex.util.NetworkUtil;
import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.topicer.R;
import com.alnedex.topicer.application.BaseActivity;
import com.alnedex.topicer.myself.adapter.FansAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

public class FansActivity extends BaseActivity implements View.OnClickListener {

    UltimateRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Package-visible; showResult reads its item count to choose between the list and the no-data
     * text.
     */
    FansAdapter adapter;


    TextView emptyText;
    ImageView loadImage;
    /**
     * The frame animation taken from the load image; initViews starts it and showResult stops it.
     */
    AnimationDrawable loadAnimation;


    /**
     * Kept as a field so onDestroy unregisters the same instance that onCreate registered.
     */
    private NetworkReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        networkReceiver = new NetworkReceiver();
        IntentFilter networkFilter = new IntentFilter();
        // The same action onReceive compares against, so the two must stay equal.
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        // onReceive runs on the main thread, so it cannot run before onCreate has finished
        // building the views it touches.
        registerReceiver(networkReceiver, networkFilter);
        initViews();
        // Called after initViews, so the load animation is already running while the request is in
        // flight.
        loadFans();
    }

    /**
     * Initial the views of Fans Activity
     */
    private void initViews() {
        TextView title = (TextView) findViewById(R.id.title_tv);
        title.setText(getString(R.string.personal_fans_page));
        ImageButton backBtn = (ImageButton) findViewById(R.id.title_left_btn);
        backBtn.setBackgroundResource(R.drawable.main_right_selector);
        backBtn.setOnClickListener(this);
        backBtn.setVisibility(View.VISIBLE);

        recyclerView = (UltimateRecyclerView) findViewById(R.id.fans_recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider).sizeResId(R.dimen.divider).build());

        emptyText = (TextView) findViewById(R.id.empty_tv);
        loadImage = (ImageView) findViewById(R.id.load_img);
        // The cast requires the layout's load image to hold an AnimationDrawable; any other
        // drawable throws a ClassCastException here.
        loadAnimation = (AnimationDrawable) loadImage.getDrawable();
        loadAnimation.start();
    }


    // ~ ---------------------------------------------------------- Load Fans
    // Events

    /**
     * load fans from server
     */
    final void loadFans() {
        // Each call builds a new callback bound to this activity, and the request's result is
        // delivered to it.
        FansLoadCallback cb = new FansLoadCallback(this);
        RemoteApi.getInstance(this).getFansList(cb);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Stops the loading animation and shows the empty or error view for the load result
     */
    final void showResult(boolean result) {
        // The animation is hidden and stopped whatever the outcome, including a successful load.
        loadImage.setVisibility(View.GONE);
        loadAnimation.stop();

        if (result) {
            // On success the empty text appears only for zero items. On failure, the error shown
            // depends on the network state at the moment of the check, not when the request
            // failed.
            if (adapter.getAdapterItemCount() == 0) {
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(R.string.app_no_data);
            } else
                emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            if (NetworkUtil.isNetworkAvailable(this)) {
                showLoadError();
            } else {
                showNetworkError();
            }
        }
    }

    /**
     * Show the load error view
     */
    private void showLoadError() {
        emptyText.setText(R.string.app_loading_error);
        Drawable drawable = getResources().getDrawable(R.mipmap.common_no_data);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        emptyText.setCompoundDrawables(null, drawable, null, null);
        // Replaces any listener set by an earlier error view, so tapping the text acts for the
        // latest error only.
        emptyText.setOnClickListener(new FansRetryClickListener(this));
    }

    /**
     * Show the network error view
     */
    private void showNetworkError() {
        emptyText.setText(R.string.app_net_error);
        Drawable drawable = getResources().getDrawable(R.mipmap.common_no_network);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        emptyText.setCompoundDrawables(null, drawable, null, null);
        emptyText.setOnClickListener(new FansDataRoamingClickListener(this));
    }


    @Override
    protected void onDestroy() {
        try {
            // Unregistering a receiver that is not registered throws; the exception is logged so
            // it cannot stop super.onDestroy from running.
            unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            Logger.error(e);
        }
        super.onDestroy();
    }


    public class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // A null intent, another action, no active network or a network that is not
                // connected all lead to the network-error view. Only a connected active network
                // shows the load-error view with its click listener.
                if (TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetInfo != null) {
                        if (activeNetInfo.isConnected()) {
                            showLoadError();
                        } else {
                            showNetworkError();
                        }
                    } else {
                        showNetworkError();
                    }
                } else {
                    showNetworkError();
                }
            } else {
                showNetworkError();
            }
        }
    }

}
