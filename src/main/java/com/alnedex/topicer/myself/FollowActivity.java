/*
 * Shows the list of followed accounts fetched through RemoteApi.getFollowingList, with a load
 * animation first and a text view for a no-data, load-error or network-error state. onCreate
 * registers a connectivity receiver, builds the views and calls loadFollows, whose result goes to
 * a FollowLoadCallback. showResult stops the animation and picks the state; it reads the adapter's
 * item count, so the adapter must be assigned before a successful result is reported. onDestroy
 * unregisters the receiver.
 */
package com.alnedex.topicer.myself;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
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
import com.alnedex.topicer.myself.adapter.FollowAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

public class FollowActivity extends BaseActivity implements View.OnClickListener {

    UltimateRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Package-visible so it can be assigned from outside this class; showResult(true) dereferences
     * it.
     */
    FollowAdapter adapter;

    TextView emptyText;
    ImageView loadImage;
    AnimationDrawable loadAnimation;

    /**
     * Kept so onDestroy can unregister exactly the receiver that onCreate registered.
     */
    private NetworkReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        networkReceiver = new NetworkReceiver();
        IntentFilter networkFilter = new IntentFilter();
        // The same action onReceive checks, or every broadcast falls through to the network error
        // view.
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        registerReceiver(networkReceiver, networkFilter);
        initViews();
        // Runs after initViews so the animation is already playing while the request is out.
        loadFollows();
    }

    /** Initial the views of Follow Activity */
    private void initViews() {
        TextView title = (TextView) findViewById(R.id.title_tv);
        title.setText(getString(R.string.personal_attention_page));
        ImageButton backBtn = (ImageButton) findViewById(R.id.title_left_btn);
        backBtn.setBackgroundResource(R.drawable.main_right_selector);
        backBtn.setOnClickListener(this);
        backBtn.setVisibility(View.VISIBLE);
        
        recyclerView = (UltimateRecyclerView) findViewById(R.id.follow_recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider).sizeResId(R.dimen.divider).build());

        emptyText = (TextView) findViewById(R.id.empty_tv);
        loadImage = (ImageView) findViewById(R.id.load_img);
        // Throws a ClassCastException unless the layout gives load_img an AnimationDrawable.
        loadAnimation = (AnimationDrawable) loadImage.getDrawable();
        loadAnimation.start();
    }


    // ~ ---------------------------------------------------------- Load Follows
    // Events

    /** load follows from server */
    final void loadFollows() {
        // A fresh callback per call; nothing is returned here, and the outcome is handled by the
        // callback.
        FollowLoadCallback cb = new FollowLoadCallback(this);
        RemoteApi.getInstance(this).getFollowingList(cb);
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

	/** Stops the loading animation and shows the empty or error view for the load result */
	final void showResult(boolean result) {
		loadImage.setVisibility(View.GONE);
		loadAnimation.stop();
		
		if (result) {
			// A success with zero items shows the no-data text. On failure the network is checked
			// again at this point, choosing between the load-error and network-error views.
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
	
	/** Show the load error view */
    private void showLoadError() {
        emptyText.setText(R.string.app_loading_error);
        // With intrinsic bounds no manual setBounds is needed; a resource id of 0 leaves that side
        // without a drawable, so only the top icon shows.
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.common_no_data, 0, 0);
        // A new listener replaces the previous one, so the text's click always matches the error
        // currently shown.
        emptyText.setOnClickListener(new FollowRetryClickListener(this));
    }

    /** Show the network error view */
    private void showNetworkError() {
        emptyText.setText(R.string.app_net_error);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.common_no_network, 0, 0);
        emptyText.setOnClickListener(new FollowDataRoamingClickListener(this));
    }

    @Override
    protected void onDestroy() {
        try {
            // If unregistering fails the exception is only logged, so super.onDestroy still runs.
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
                // Every case except a connected active network ends in the network-error view; a
                // connected network shows the load-error view.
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
