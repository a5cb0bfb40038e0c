/*
 * Shows the topic list. When the view is created, the list is first filled from a locally cached
 * copy and then page one is requested from the server; on destroy, up to 30 topics are written
 * back to that cache under the same key. Pull-to-refresh, load-more, retry clicks and the publish
 * observer each go to helper objects built with this fragment. currentPage is the page number sent
 * for load-more requests. Connectivity broadcasts are not handled in place; they are turned into
 * handler messages. hideWaiting() ends a load and picks the no-data, load-error or network-error
 * view.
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
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnedex.base.util.CacheManager;
import com.alnedex.util.Logger;
import com.alnedex.util.NetworkUtil;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.libsdk.model.Topic;
import com.alnedex.topicer.R;
import com.alnedex.topicer.search.result.SearchResultAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class MainFragment extends BaseFragment {

    UltimateRecyclerView recyclerView;
    ImageView loadImage;
    TextView emptyView;
    AnimationDrawable loadAnimation;

    View loadMoreView;
    SearchResultAdapter adapter;

    private CacheManager cacheManager;
    private NetworkReceiver networkReceiver;
    /**
     * The receiver below sends only msgNetworkConnected and msgNetworkDisconnected, and always to
     * networkHandler.
     */
    static final int msgRefresh = 200;
    static final int msgNetworkConnected = 201;
    static final int msgNetworkDisconnected = 202;

    /**
     * A plain Handler bound to the thread that creates the fragment, separate from networkHandler.
     */
    Handler handler = new Handler();

    /**
     * Page number sent only when loading more. It starts at 1, and a refresh always requests page
     * 1 without reading it.
     */
    int currentPage = 1;
    /**
     * Receives the connectivity messages posted by NetworkReceiver.
     */
    Handler networkHandler = new MainMessageHandler(this);

    private Observer publishObserver = new MainRefreshObserver(this);


    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_home_page, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        networkReceiver = new NetworkReceiver();
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.setPriority(1000);
        getActivity().registerReceiver(networkReceiver, filter);
        SdkManager.getInstance().getModule().register("publish_content_suc", publishObserver);

        cacheManager = new CacheManager(getActivity());
        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.new_skin_recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.divider).sizeResId(R.dimen.height_item_bar).build());
        recyclerView.setDefaultOnRefreshListener(new MainSwipeRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new MainLoadMoreListener(this));

        loadMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_view_bottom_progressbar, null);

        emptyView = (TextView) view.findViewById(R.id.empty_tv);
        loadImage = (ImageView) view.findViewById(R.id.load_img);
        // The cast requires the layout's load image to hold an AnimationDrawable.
        loadAnimation = (AnimationDrawable) loadImage.getDrawable();

        // The cache is read only after recyclerView and the views that loadCachedTopics() touches
        // have been found.
        loadCachedTopics();
    }

    /**
     * 从缓存获取初始数据
     */
    private void loadCachedTopics() {

        List<Topic> topics = null;
        try {
            // Any read failure falls back to an empty list. The unchecked cast relies on onDestroy()
            // saving a List of Topic under this key.
            topics = (List<Topic>) cacheManager.readObject("topic_data");
        } catch (Exception ex) {
            Logger.error(ex);
        }
        // A missing or unreadable cache yields an empty list, so the adapter is never built on
        // null.
        if(topics == null) {
            topics = new ArrayList<>();
        }

        adapter = new SearchResultAdapter(getActivity(), topics);
        recyclerView.setAdapter(adapter);
        adapter.setCustomLoadMoreView(loadMoreView);

        // The spinner shows only when nothing was cached; with cached topics, the old list stays
        // visible while page one loads.
        if(adapter.getAdapterItemCount() == 0) {
            loadImage.setVisibility(View.VISIBLE);
            loadAnimation.start();
        }

        // Passing false requests page 1, as a refresh does.
        loadTopics(false);
    }

    /**
     * 请求服务端数据
     */
    void loadTopics(boolean loadMore) {

        // When offline, a toast is shown, the loading state ends and no request is sent.
        if(!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.showLong(getActivity(), getActivity().getString(R.string.app_net_error));
            hideWaiting(false);
            return;
        }

        Logger.debug("isLoadMore:" + loadMore + ", currentPage:" + currentPage);

        Callback<List<Topic>> callback = new MainTopicCallback(this, loadMore);

        // Example: loadMore true with currentPage 3 asks for page 3, while loadMore false asks for
        // page 1 whatever currentPage holds. MainTopicCallback is given the same flag.
        if(loadMore)
            RemoteApi.getInstance(getActivity()).getTopicList(callback, currentPage, null);
        else
            RemoteApi.getInstance(getActivity()).getTopicList(callback, 1, null);
    }

    /**
     * On success, the no-data message appears only when the adapter holds no items. On failure,
     * the error views appear only when the list is empty, so cached or earlier topics stay
     * visible. Example: a failed refresh with 10 topics listed only stops the spinner and the
     * refresh indicator.
     */
    void hideWaiting(boolean success) {
        recyclerView.setRefreshing(false);
        loadImage.setVisibility(View.GONE);
        loadAnimation.stop();

        if (success) {
            if (adapter.getAdapterItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText(R.string.app_no_data);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } else if(adapter == null || adapter.getAdapterItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            if(NetworkUtil.isNetworkAvailable(getActivity()))
                showLoadErrorState();
            else
                showNetworkErrorState();
        }
    }

    /**
     * Shows the load-error text and icon, with MainRetryClickListener as the click handler.
     */
    final void showLoadErrorState() {
        emptyView.setText(R.string.app_loading_error);
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.common_no_data, 0, 0);
        emptyView.setOnClickListener(new MainRetryClickListener(this));
    }

    /**
     * Shows the no-network text and icon, with MainRoamingSettingsListener as the click handler.
     */
    final void showNetworkErrorState() {
        emptyView.setText(R.string.app_net_error);
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.common_no_network, 0, 0);
        emptyView.setOnClickListener(new MainRoamingSettingsListener(this));
    }


    /**
     * Login changes have no effect on this list; the method does nothing.
     */
    @Override
    public void onLoginChanged() {

    }

    @Override
    public void onDestroy() {
        SdkManager.getInstance().getModule().unregister("publish_content_suc", publishObserver);
        // 保存数据到本地
        List<Topic> list = adapter.getTopics();
        if(list != null && list.size() > 0) {
            // Example: 45 listed topics keep the first 30, while 12 keep all 12. An empty list
            // skips saving, which leaves the previous cache as it was.
            int saveNum = list.size();
            final int maxNum = 30;
            if(saveNum > maxNum)
                saveNum = maxNum;

            // Copied into a new ArrayList because subList() returns only a view backed by the
            // adapter's list.
            List<Topic> savedList = new ArrayList<Topic>();
            savedList.addAll(list.subList(0, saveNum));
            cacheManager.saveObject(savedList, "topic_data");
        }

        // Unregistering is guarded so that a failure is logged and super.onDestroy() still runs.
        try {
            getActivity().unregisterReceiver(networkReceiver);
        } catch (Exception ex) {
            Logger.error(ex);
        }
        super.onDestroy();
    }

    /**
     * Posts to networkHandler instead of updating views here. A connected network sends
     * msgNetworkConnected. A disconnected one, no active network, a null intent or another action
     * sends msgNetworkDisconnected.
     */
    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null) {

                if(TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    if (info != null) {
                        if (info.isConnected()) {
                            networkHandler.sendEmptyMessage(msgNetworkConnected);
                            return;
                        } else {
                            networkHandler.sendEmptyMessage(msgNetworkDisconnected);
                            return;
                        }
                    }

                }
            }
            networkHandler.sendEmptyMessage(msgNetworkDisconnected);

        }
    }
}
