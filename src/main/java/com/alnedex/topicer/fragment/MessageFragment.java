/*
 * Lists the signed-in user's messages from the local message database, or shows a login prompt
 * when no one is signed in. Observers for new messages and for login changes live from onCreate()
 * to onDestroy(), so they outlast the view. Login changes reach the screen only through
 * onLoginChanged(), which compares pendingLoggedIn with the last applied loggedIn. It then lists
 * the messages again or clears them. Each load reloads the whole list, with no paging.
 */
package com.alnedex.topicer.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.libsdk.greendao.TpcMessage;
import com.alnedex.libsdk.greendao.TpcMessageManager;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.UserManager;
import com.alnedex.topicer.message.adapter.MessageAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class MessageFragment extends BaseFragment {

    private UltimateRecyclerView recyclerView;
    private TextView emptyView;

    LinearLayoutManager layoutManager;
    MessageAdapter adapter;
    UserManager userManager;
    private UserResult.User user;
    /**
     * loggedIn is the state the view reflects; pendingLoggedIn is the state to apply, and the two
     * start equal.
     */
    private boolean loggedIn;
    boolean pendingLoggedIn;
    /**
     * Backing list handed to the adapter; loadMessages() refills this same object instead of
     * replacing it.
     */
    private List<TpcMessage> messages = new ArrayList<>();

    /**
     * Starts empty and is overwritten only while a signed-in user with a non-null record is
     * present.
     */
    private String userId = "";
    Handler handler = new Handler();
    private Observer notificationObserver = new MessageReceiveObserver(this);
    private Observer loginObserver = new MessageLoginStateObserver(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers are registered in onCreate() before the view exists, and removed in onDestroy().
        SdkManager.getInstance().getModule().register("notification_message", notificationObserver);
        SdkManager.getInstance().getModule().register("login_state_change", loginObserver);
        userManager = UserManager.getInstance();
        user = userManager.getUser();
        loggedIn = userManager.isLoggedIn();
        pendingLoggedIn = loggedIn;

        handler = new Handler();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messages, null, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.messages_recycler_view);
        layoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.divider).sizeResId(R.dimen.divider).build());
        recyclerView.setEmptyView(R.layout.layout_empty);
        emptyView = (TextView) view.findViewById(R.id.empty_tv);

        // Reads the live login state; loggedIn was already set in onCreate().
        if (userManager.isLoggedIn()) {
            loadMessages();
        } else {
            showLoginPrompt();
        }

    }

    private void loadMessages() {

        emptyView.setVisibility(View.GONE);

        // The user of the moment: a later login lists its own messages.
        user = userManager.getUser();
        // A null user or a signed-out state keeps the previous userId.
        if (UserManager.getInstance().isLoggedIn() && user != null)
            userId = user.getUserid();

        // The query lists them all, so what an earlier view listed goes first.
        messages.clear();
        // Results of queryDeletedByUserName() for userId become the list's whole contents.
        messages.addAll(TpcMessageManager.getInstance().queryDeletedByUserName(userId));
        // The first load creates and attaches the adapter. Later loads hand the same list back and
        // redraw every row.
        if (adapter == null) {
            adapter = new MessageAdapter(getActivity(), messages);
            recyclerView.setAdapter(adapter);
            // Every message is loaded in one query, so load-more is turned off once the list has
            // its adapter, which it changes.
            recyclerView.disableLoadmore();
        } else {
            adapter.setMessages(messages);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * On logout, adapter.clearMessages() runs before the prompt appears. This expects an adapter
     * to exist, which happens only after messages were loaded while signed in.
     */
    private void refreshLoginState() {
        if (userManager.isLoggedIn()) {
            recyclerView.setVisibility(View.VISIBLE);
            loadMessages();
        } else {
            recyclerView.setVisibility(View.GONE);
            adapter.clearMessages();
            showLoginPrompt();
        }
    }

    /**
     * Shows the not-signed-in text and icon, with MessageLoginClickListener handling taps; the
     * recycler view's visibility is left to the caller.
     */
    private void showLoginPrompt() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(R.string.app_not_login);
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.common_no_login, 0, 0);
        emptyView.setOnClickListener(new MessageLoginClickListener(this));
    }

    @Override
    public void onLoginChanged() {
        // Example: the view shows true and pendingLoggedIn becomes false after a logout. The
        // states differ, so loggedIn becomes false and refreshLoginState() hides the list and
        // shows the prompt. Repeating the call with no change does nothing.
        if (this.loggedIn != pendingLoggedIn) {
            this.loggedIn = pendingLoggedIn;
            refreshLoginState();
        }
    }

    @Override
    public void onDestroy() {
        // Both observers registered in onCreate() are removed here, after super.onDestroy() has
        // run.
        super.onDestroy();
        SdkManager.getInstance().getModule().unregister("notification_message", notificationObserver);
        SdkManager.getInstance().getModule().unregister("login_state_change", loginObserver);
    }
}
