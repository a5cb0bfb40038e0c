/*
 * Shows the homepage of the user whose id arrives in the "user_id" extra. A header with avatar,
 * follow and fan counts, location, signature and a follow or edit button sits above a load-more
 * list of that user's contents, with an inline comment input. onCreate sets userId, then runs
 * initViews before setupList, which attaches the header, the load-more view and the adapter, and
 * then starts loadUserInfo. An observer is registered under "USER_INFO_CHANGE" in onCreate and
 * removed in onDestroy.
 */
package com.alnedex.topicer.myself;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnedex.image.ImageLoader;
import com.alnedex.util.StringUtils;
import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.libsdk.model.TopicComment;
import com.alnedex.libsdk.model.TopicContent;
import com.alnedex.topicer.R;
import com.alnedex.topicer.myself.adapter.PersonalHomepageAdapter;
import com.alnedex.topicer.common.ActivityRouter;
import com.alnedex.topicer.widget.CommentLayout;
import com.alnedex.topicer.widget.FollowCheckedView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class PersonalHomepageActivity extends BaseLocationActivity implements View.OnClickListener,
        CommentLayout.OnCommentPostedListener, CommentLayout.OnCommentSentListener {

    private View headerView;
    ImageView headPicView;
    TextView focusOnView;
    TextView fansView;
    TextView locationView;
    TextView signView;
    FollowCheckedView followView;
    UltimateRecyclerView recyclerView;
    PersonalHomepageAdapter adapter;
    private View loadMoreView;
    private CommentLayout commentLayout;
    private List<TopicContent> contentList;
    String userId;
    Handler mainHandler = new Handler();
    /**
     * Page number passed to getUserContentList. It starts at 1.
     */
    int page = 1;
    /**
     * Registered under "USER_INFO_CHANGE" for the activity's lifetime and unregistered in
     * onDestroy with the same key and instance.
     */
    private Observer userInfoObserver = new UserInfoObserver(this);

    /**
     * Refreshes the header from the locally stored user, and only when the page belongs to that
     * user; another user's page is left untouched here. An empty signature hides its view.
     */
    final void refreshHeader() {
        if (userId.equalsIgnoreCase(user.getUserid())) {
            ImageLoader.displayCircle(this, headPicView, user.getHeadpic(), R.mipmap.myself_setting_defaultman,
                    true, false);
            if (StringUtils.isNotEmpty(user.getUserinfo())){
                signView.setText(user.getUserinfo());
                signView.setVisibility(View.VISIBLE);
            } else {
                signView.setVisibility(View.GONE);
            }

            // With no stored location, selectModel gets the default codes 1 and 37 but
            // locationView is not written; otherwise the location text is the province and city
            // joined by a comma.
            if (user.getProvinceid().equalsIgnoreCase("0") || user.getCityid().equalsIgnoreCase("0")) {
                loadLocation("1", "37");
                selectModel.setProvincecode("1");
                selectModel.setCitycode("37");
            } else {
                loadLocation(user.getProvinceid(), user.getCityid());
                locationView.setText(selectModel.getProvince() + "," + selectModel.getCity());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personhomepage);
        SdkManager.getInstance().getModule().register("USER_INFO_CHANGE", userInfoObserver);
        // userId has to be set before initViews and setupList, which compare it with the signed-in
        // user's id.
        userId = getIntent().getStringExtra("user_id");
        initViews();
        setupList();
        loadUserInfo();
    }

    private void initViews() {
        ((TextView) findViewById(R.id.title_tv)).setText(getString(R.string.personal_home_page));
        ImageButton imageButton = (ImageButton) findViewById(R.id.title_left_btn);
        imageButton.setBackgroundResource(R.drawable.main_right_selector);
        imageButton.setOnClickListener(this);
        imageButton.setVisibility(View.VISIBLE);

        recyclerView = (UltimateRecyclerView) findViewById(R.id.personal_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider)
                .sizeResId(R.dimen.divider).build());
        // Both views are inflated without a parent; setupList later attaches them as the load-more
        // footer and the list header.
        loadMoreView = getLayoutInflater().inflate(R.layout.recycler_view_bottom_progressbar, null);
        headerView = getLayoutInflater().inflate(R.layout.recycler_view_user_info_header, null);
        headPicView = (ImageView) headerView.findViewById(R.id.personal_headpic_id);
        focusOnView = (TextView) headerView.findViewById(R.id.personal_focuson_id);
        fansView = (TextView) headerView.findViewById(R.id.personal_fans_id);
        // Both counters start at 0 through their format strings.
        focusOnView.setText(getString(R.string.personal_focuson_string, 0));
        fansView.setText(getString(R.string.personal_fans_string, 0));

        locationView = (TextView) headerView.findViewById(R.id.personal_location_id);
        followView = (FollowCheckedView) headerView.findViewById(R.id.personal_materail_id);
        followView.setBackgroundResource(R.drawable.main_shaperedbtn_selector);
        followView.setTextColor(getResources().getColor(R.color.white));
        followView.setColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        followView.setOnClickListener(this);
        // The button text is set here only for one's own page; setupList sets it again for every
        // case.
        if (user != null && StringUtils.isNotEmpty(user.getUserid())) {
            if (userId.equalsIgnoreCase(user.getUserid())) {
                followView.setText(getString(R.string.personal_material_string));
            }
        }

        signView = (TextView) headerView.findViewById(R.id.personal_sign_id);

        commentLayout = (CommentLayout) findViewById(R.id.comment_layout);
    }

    private void setupList() {
        // On one's own page the button shows the material label, otherwise the follow label;
        // onClick later chooses its action by comparing this text.
        if (user != null && StringUtils.isNotEmpty(user.getUserid())) {
            if (userId.equalsIgnoreCase(user.getUserid())) {
                followView.setText(getString(R.string.personal_material_string));
            } else {
                followView.setText(getString(R.string.personal_attention_page));
            }
        } else {
            followView.setText(getString(R.string.personal_attention_page));
        }
        followView.setOnClickListener(this);
        contentList = new ArrayList<>();
        adapter = new PersonalHomepageAdapter(this, contentList);
        adapter.setCustomLoadMoreView(loadMoreView);
        recyclerView.setAdapter(adapter);
        recyclerView.enableLoadmore();
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
        recyclerView.setNormalHeader(headerView);
    }

    private void loadUserInfo() {
        RemoteApi.getInstance(this).getUserInfo(new UserInfoCallback(this), userId);
    }

    /**
     * Requests page `page` of this user's contents; the counter starts at 1 and this method never
     * changes it.
     */
    final void loadContents() {
        RemoteApi.getInstance(this).getUserContentList(new PersonalHomepageTopicCallback(this), userId, page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.personal_materail_id:
                // The action depends on the button's current text: the material label opens
                // MaterialActivity for editing one's own profile, and any other text toggles
                // following through FollowCheckedView.
                if (followView.getText().toString().trim().
                        equalsIgnoreCase(getString(R.string.personal_material_string))) {
                    startActivity(new Intent(this, MaterialActivity.class));
                } else {
                    followView.clickFollow();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCommentSent(String contentId, String text) {
        // A logged-out user is sent to login instead of seeing the comment input.
        if (!userManager.isLoggedIn()) {
            ActivityRouter.openLogin(PersonalHomepageActivity.this);
        } else {
            commentLayout.showInput(contentId, text);
        }
    }

    @Override
    public void onCommentPosted(String contentId, TopicComment comment) {
        // Inserts the new comment into the list under its content id.
        adapter.addComment(contentId, comment);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first closes an open comment input and consumes the key; only when the input is
        // hidden does the key reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && commentLayout != null
                && commentLayout.isInputVisible()) {
            commentLayout.hideInput();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observer registered in onCreate, so the module no longer holds this
        // destroyed activity's observer.
        SdkManager.getInstance().getModule().unregister("USER_INFO_CHANGE", userInfoObserver);
    }
}
