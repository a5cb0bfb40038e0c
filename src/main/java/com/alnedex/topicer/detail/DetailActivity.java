/*
 * Shows a topic with its header, vote counts and a paged list of contents, and lets the user vote,
 * like, share, reply and open the author's page. onCreate reads topic_id, registers the publish
 * and login observers on the SDK module, builds the views and the share setup, and then requests
 * the topic, whose result goes to TopicDetailCallback. bindTopic fills the header from the topic
 * field and must run only after that field is set. refresh reloads the topic and restarts paging
 * at page 1, while loadComments fetches the page held in pageIndex, a field that the same-package
 * callbacks and listeners built with this activity can reach. onDestroy unregisters both observers
 * under the keys used to register them.
 */
package com.alnedex.topicer.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnedex.image.ImageLoader;
import com.alnedex.util.ClickThrottle;
import com.alnedex.util.Logger;
import com.alnedex.util.NetworkUtil;
import com.alnedex.util.StringUtils;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.config.SdkContext;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.libsdk.model.TopicComment;
import com.alnedex.libsdk.model.TopicDetail;
import com.alnedex.topicer.R;
import com.alnedex.topicer.application.BaseActivity;
import com.alnedex.topicer.common.ActivityRouter;
import com.alnedex.topicer.common.UserManager;
import com.alnedex.topicer.widget.CommentLayout;
import com.alnedex.topicer.widget.LikeCheckedTextView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.ArrayList;
import java.util.Observer;

public class DetailActivity extends BaseActivity implements View.OnClickListener,
        CommentLayout.OnCommentPostedListener, CommentLayout.OnCommentSentListener {

    // 话题 ID
    String topicId;

    // 当前话题页面展示的数据
    TopicDetail topic;

    /**
     * Shared singleton, consulted on each vote and reply to decide between opening the login
     * screen and going on.
     */
    UserManager userManager;

    /**
     * Title-bar like toggle, whose state bindTopic sets from the topic's follow flag.
     */
    private LikeCheckedTextView likeView;

    // 分享
    private UMSocialService shareService;

    // 消息列表头部
    private View headerView;
    private ImageView detailImg;
    private TextView titleTv;
    private ImageView userHeadImg;
    private TextView userNickTv;
    /**
     * This and the vote and list fields below are package-private, so classes of this package,
     * such as the callbacks and listeners built with this activity, can reach them.
     */
    ExpandableTextView briefView;

    ImageView vsImg;
    private TextView yesLabel;
    TextView yesCountView;
    ImageButton yesButton;
    private TextView noLabel;
    TextView noCountView;
    ImageButton noButton;

    UltimateRecyclerView contentRecyclerView;
    ContentListAdapter adapter;
    // 底部加载更多
    private View loadingFooter;

    // 评论功能
    private CommentLayout commentLayout;

    // 页索引
    int pageIndex = 1;

    // 赞成反对按钮状态
    static final int MSG_AGREE = 104;
    /**
     * Message codes for voteStateHandler; bindTopic sends MSG_AGREE when agreeState is 1 and
     * MSG_DISAGREE when it is 2.
     */
    static final int MSG_DISAGREE = 105;
    static final int MSG_EXTRA = 106;

    /**
     * Created in a field initializer on the main thread, so its default constructor ties it to the
     * main looper.
     */
    Handler uiHandler = new Handler();

    Handler voteStateHandler = new VoteStateHandler(this);

    /**
     * The same observer instances are passed to register in onCreate and to unregister in
     * onDestroy.
     */
    private Observer publishObserver = new PublishObserver(this);
    private Observer loginObserver = new LoginStateObserver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail);

        topicId = getIntent().getStringExtra("topic_id");

        userManager = UserManager.getInstance();

        // Registration comes before the request starts, so a publish or login change that arrives
        // while the topic is loading still reaches this screen.
        SdkManager.getInstance().getModule().register("publish_content_suc", publishObserver);
        SdkManager.getInstance().getModule().register("login_state_change", loginObserver);

        // initViews must run before the request, because bindTopic writes to the header views it
        // creates; initShare must run before any share tap or onActivityResult, both of which use
        // shareService.
        initViews();
        initShare();

        RemoteApi.getInstance(this).getTopicDetail(new TopicDetailCallback(this), topicId);
    }

    /**
     * 界面初始化
     */
    private void initViews() {
        ImageButton backBtn = (ImageButton) findViewById(R.id.title_back_btn);
        backBtn.setOnClickListener(this);
        ImageButton shareBtn = (ImageButton) findViewById(R.id.title_share_btn);
        shareBtn.setOnClickListener(this);
        likeView = (LikeCheckedTextView) findViewById(R.id.title_like_ctv);

        // 列表相关
        contentRecyclerView = (UltimateRecyclerView) findViewById(R.id.content_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRecyclerView.setLayoutManager(linearLayoutManager);
        contentRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider).sizeResId(R.dimen.divider).build());
        // Inflated without a parent; it becomes the list's load-more view through the adapter.
        loadingFooter = getLayoutInflater().inflate(R.layout.recycler_view_bottom_progressbar, null);

        // 添加头部视图
        headerView = getLayoutInflater().inflate(R.layout.recycler_view_detail_normal_header,
                contentRecyclerView.mRecyclerView, false);
        detailImg = (ImageView) headerView.findViewById(R.id.topic_detail_img);
        titleTv = (TextView) headerView.findViewById(R.id.topic_title_tv);
        userHeadImg = (ImageView) headerView.findViewById(R.id.topic_user_head_img);
        userHeadImg.setOnClickListener(this);
        userNickTv = (TextView) headerView.findViewById(R.id.topic_user_nick_tv);
        userNickTv.setOnClickListener(this);
        briefView = (ExpandableTextView) headerView.findViewById(R.id.topic_content_expand_text_view);
        vsImg = (ImageView) headerView.findViewById(R.id.topic_detail_vs);
        yesLabel = (TextView) headerView.findViewById(R.id.topic_detail_yes_tv);
        yesCountView = (TextView) headerView.findViewById(R.id.topic_detail_yes_count_tv);
        yesButton = (ImageButton) headerView.findViewById(R.id.topic_detail_yes);
        noLabel = (TextView) headerView.findViewById(R.id.topic_detail_no_tv);
        noCountView = (TextView) headerView.findViewById(R.id.topic_detail_no_count_tv);
        noButton = (ImageButton) headerView.findViewById(R.id.topic_detail_no);

        // 回复框
        commentLayout = (CommentLayout) findViewById(R.id.comment_layout);

        // The adapter starts empty; pages fetched by loadComments fill it, and refresh clears it.
        adapter = new ContentListAdapter(this, topicId, new ArrayList<>());
        contentRecyclerView.setAdapter(adapter);
        // The header is attached after setAdapter, the same order ContentDetailActivity uses.
        contentRecyclerView.setNormalHeader(headerView);
        adapter.setCustomLoadMoreView(loadingFooter);
        contentRecyclerView.setDefaultOnRefreshListener(new RefreshListener(this));

        // 启用加载更多
        contentRecyclerView.enableLoadmore();
        contentRecyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    /**
     * Fills the header from topic, so topic must be set and initViews must have run before this is
     * called.
     */
    final void bindTopic() {
        ImageLoader.display(this, detailImg, topic.getBannerpic(),
                R.drawable.topic_img_default, true);
        titleTv.setText(topic.getTitle());
        ImageLoader.displayCircle(this, userHeadImg, topic.getHeadpic(),
                R.mipmap.myself_setting_defaultman, true, true);
        userNickTv.setText(topic.getNickname());
        briefView.setText(Html.fromHtml(topic.getBrief()));
        briefView.getViewTreeObserver().addOnGlobalLayoutListener(new BriefLayoutListener(this));

        yesLabel.setText(topic.getAgreedesc());
        // Labels and counts are shown as the server sends them, with no parsing.
        yesCountView.setText(topic.getAgreeamount());
        noLabel.setText(topic.getDisagreedesc());
        noCountView.setText(topic.getDisagreeamount());

        // 显示浮动按钮
        contentRecyclerView.showFloatingButtonView();
        // The floating button appears only once a topic is bound, and its tap goes to
        // PublishClickListener.
        contentRecyclerView.getCustomFloatingActionView().setOnClickListener(new PublishClickListener(this));

        // Only the value "1", in any letter case, counts as followed; any other value turns the
        // like toggle off.
        if (topic.getIsfollow().equalsIgnoreCase("1")) {
            likeView.setLikeState(topicId, true);
        } else {
            likeView.setLikeState(topicId, false);
        }

        // The vote buttons take taps once the topic they count for has loaded.
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        // 按投票状态通知界面更新
        if (topic.getAgreeState() == 1) {// 赞成
            // States other than 1 and 2 send no message, so the vote views keep the look they had
            // before.
            voteStateHandler.sendEmptyMessage(MSG_AGREE);
        }
        if (topic.getAgreeState() == 2) {// 反对
            voteStateHandler.sendEmptyMessage(MSG_DISAGREE);
        }
    }

    /**
     * Sets up shareService and its platform handlers; the share branch of onClick and
     * onActivityResult both rely on shareService being set here first.
     */
    private void initShare() {
        // 集成qq, 微博, 微信, QQ空间, 朋友圈
        shareService = com.umeng.socialize.controller.a_2.a("com.alnedex.topicer");

        new com.umeng.socialize.weixin.a.a_2(this, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET").i();
        com.umeng.socialize.weixin.a.a_2 wxCircleHandler = new com.umeng.socialize.weixin.a.a_2(this,
                "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        wxCircleHandler.d(true);
        wxCircleHandler.i();
        com.umeng.socialize.sso.l qZoneSsoHandler = new com.umeng.socialize.sso.l(this, "YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");
        qZoneSsoHandler.i();
        com.umeng.socialize.sso.c qqSsoHandler = new com.umeng.socialize.sso.c(this, "YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");
        qqSsoHandler.i();
        shareService.c().a(new com.umeng.socialize.sso.j());
        shareService.c().b(new com.umeng.socialize.bean.p[]{com.umeng.socialize.bean.p.TENCENT});
    }

    /**
     * Without a network connection only a toast is shown and the list keeps its rows. Otherwise
     * the topic is requested again through RefreshTopicDetailCallback, then load-more is switched
     * off, the list is cleared and paging restarts from page 1.
     */
    final void refresh() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showShort(this,
                    getString(R.string.app_net_error));
        } else {
            RemoteApi.getInstance(this).getTopicDetail(new RefreshTopicDetailCallback(this),
                    topicId);
            contentRecyclerView.disableLoadmore();
            adapter.clearContents();
            // pageIndex must be reset before loadComments, which requests whatever page it holds.
            pageIndex = 1;
            loadComments();
        }
    }

    /**
     * Does not advance pageIndex, so calling this twice asks for the same page; the page result
     * goes to TopicPageCallback.
     */
    final void loadComments() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showShort(this,
                    getString(R.string.app_net_error));
        } else {
            RemoteApi.getInstance(this).loadTopicContents(
                    new TopicPageCallback(this), topicId, pageIndex);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back closes an open comment input first and only finishes the screen when no input
            // is open.
            case R.id.title_back_btn: {// 返回按钮
                if (commentLayout != null && commentLayout.isInputVisible()) {
                    commentLayout.hideInput();
                } else {
                    finish();
                }
                break;
            }
            case R.id.title_share_btn: {// 分享按钮
                // Sharing needs the loaded topic, so taps before it arrives do nothing.
                if (topic == null || topicId == null) {
                    return;
                }
                // 采用http
                String baseUrl = SdkContext.host + "?m=api&a=tpcrshare";
                String shareUrl = baseUrl + "&topicerid=" + topicId;
                // replaceFirst changes only the first "https" in the string, so a host that starts
                // with https becomes http while a host already on http is left unchanged.
                shareUrl = shareUrl.replaceFirst("https", "http");
                Logger.debug("shareurl:" + shareUrl);
                String shareTitle = topic.getTitle();
                String shareContent = topic.getBrief();
                UMImage picture = new UMImage(this, topic.getBannerpic());

                // Sina gets the title and a text made of the title, a space and the URL; the QQ,
                // QZone, WeiXin and circle content objects each get the title, the brief, the
                // banner picture and the URL.
                SinaShareContent sinaContent = new SinaShareContent();
                sinaContent.a(shareTitle);
                sinaContent.d(shareTitle + " " + shareUrl);
                shareService.a(sinaContent);

                QQShareContent qqContent = new QQShareContent();
                qqContent.a(shareTitle);
                qqContent.d(shareContent);
                qqContent.a(picture);
                qqContent.b(shareUrl);
                shareService.a(qqContent);

                QZoneShareContent qzoneContent = new QZoneShareContent();
                qzoneContent.a(shareTitle);
                qzoneContent.d(shareContent);
                qzoneContent.a(picture);
                qzoneContent.b(shareUrl);
                shareService.a(qzoneContent);

                WeiXinShareContent wechatContent = new WeiXinShareContent();
                wechatContent.a(shareTitle);
                wechatContent.d(shareContent);
                wechatContent.a(picture);
                wechatContent.b(shareUrl);
                shareService.a(wechatContent);

                CircleShareContent circleContent = new CircleShareContent();
                circleContent.a(shareTitle);
                circleContent.d(shareContent);
                circleContent.a(picture);
                circleContent.b(shareUrl);
                shareService.a(circleContent);

                // Called only after all five content objects have been handed to the service, with
                // this activity passed in.
                shareService.a(this, false);
                break;
            }
            case R.id.topic_user_head_img:
            case R.id.topic_user_nick_tv: {
                // Taps before the topic loads are ignored; an empty author id shows the app_ad_man
                // message instead of opening a user page.
                if (topic != null) {
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        ToastUtils.showShort(this,
                                getString(R.string.app_net_error));
                    } else if (StringUtils.isEmpty(topic.getUserid())) {
                        ToastUtils.showShort(this, getString(R.string.app_ad_man));
                    } else {
                        ActivityRouter.openUserHome(this, topic.getUserid());
                    }
                }
                break;
            }
            case R.id.topic_detail_yes: {// 点赞
                // isRapidClick is asked with this button's own id, and when it reports a rapid
                // click the tap is dropped; the checks then run in order: network, login, request.
                if (!ClickThrottle.isRapidClick(R.id.topic_detail_yes)) {
                    if (!NetworkUtil
                            .isNetworkAvailable(this)) {
                        ToastUtils.showShort(this, getString(R.string.app_net_error));
                    } else {
                        //查看用户是否登录
                        if (!userManager.isLoggedIn()) {
                            ActivityRouter.openLogin(this);
                        } else {
                            // The vote reply goes to AgreeCallback; neither the counts nor the
                            // button state change here.
                            RemoteApi.getInstance(this).agreeTopic(new AgreeCallback(this), topicId);
                        }
                    }
                }
                break;
            }
            case R.id.topic_detail_no: {// 反对
                if (!ClickThrottle.isRapidClick(R.id.topic_detail_no)) {
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        ToastUtils.showShort(this, getString(R.string.app_net_error));
                    } else {
                        //查看用户是否登录
                        if (!userManager.isLoggedIn()) {
                            ActivityRouter.openLogin(this);
                        } else {
                            // Works like the agree branch, with DisagreeCallback receiving the
                            // reply.
                            RemoteApi.getInstance(this).disagreeTopic(new DisagreeCallback(this), topicId);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCommentSent(String contentId, String text) {
        //查看用户是否登录
        if (!userManager.isLoggedIn()) {
            ActivityRouter.openLogin(this);
        } else {
            commentLayout.showInput(contentId, text);
        }
    }

    @Override
    public void onCommentPosted(String contentId, TopicComment comment) {
        // The content id is passed on so the adapter can place the reply.
        adapter.addComment(contentId, comment);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isUped = false;
        // Because of the isFinishing check, back goes to the default handling while the screen is
        // closing, even if the input is still shown.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isFinishing()
                && commentLayout != null && commentLayout.isInputVisible()) {
            commentLayout.hideInput();
            isUped = true;
        } else {
            isUped = super.onKeyUp(keyCode, event);
        }
        return isUped;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Looks up the share service's handler for this request code and forwards the result only
        // when there is one; other codes get only the super call.
        com.umeng.socialize.sso.v ssoHandler = shareService.c().a(requestCode);
        if (ssoHandler != null) {
            ssoHandler.a(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters with the same keys and observer instances used in onCreate, before
        // super.onDestroy.
        SdkManager.getInstance().getModule().unregister("publish_content_suc", publishObserver);
        SdkManager.getInstance().getModule().unregister("login_state_change", loginObserver);

        super.onDestroy();
    }
}
