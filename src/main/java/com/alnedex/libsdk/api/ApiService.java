package com.alnedex.libsdk.api;

import com.alnedex.libsdk.model.Fans;
import com.alnedex.libsdk.model.Following;
import com.alnedex.libsdk.model.Like;
import com.alnedex.libsdk.model.Topic;
import com.alnedex.libsdk.model.TopicContent;
import com.alnedex.libsdk.model.TopicDetail;
import com.alnedex.libsdk.model.UserInfo;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.libsdk.model.VersionUpdateModel;

import java.util.List;

/**
 * Methods return nothing, and each result arrives through the Callback argument. Listeners hold a
 * raw Callback, so the type argument declared here must match what they pass to onSuccess.
 */
public interface ApiService
{
	void getVerifyCode(Callback<String> callback, String phone);
	void changePhone(Callback<String> callback, String phone, String code, String password);
	void login(Callback<UserResult.User> callback, String phone, String password);
	void logout(Callback<String> callback, String userId);
	void getTopicList(Callback<List<Topic>> topicListCallback, int limitStart, String phone);
	/**
	 * Its callback receives a User, unlike register, which reports a String.
	 */
	void registerUser(Callback<UserResult.User> registerUserCallback, String vphone, String phone, String vcode, String password);
	void getTopicDetail(Callback<TopicDetail> topicDetailCallback, String topicId);
	void getTopicContentList(Callback<List<TopicContent>> topicDetailCallback, String topicId, int limitStart);

	void addLike(Callback<String> topicDetailCallback, String id);
	void getLikeList(Callback<List<Like>> topicDetailCallback, String id);
	void postComment(Callback<String> topicDetailCallback, String targetId, String type);

	void getFollowingList(Callback<List<Following>> topicDetailCallback);
	void postComment(Callback<String> topicDetailCallback, String userId, String oldPassword, String newPassword, String confirmPassword);

	void disagreeTopic(Callback<String> topicDetailCallback, String userId);
	/**
	 * Unlike most methods here, the result is typed as Boolean rather than String.
	 */
	void isFollowing(Callback<Boolean> topicFollowCallback, String userId);

	void getRelation(Callback<String> topicDetailCallback, String targetId, String type);
	void unfollow(Callback<String> topicDetailCallback, String targetId, String type);
	void getHotTopics(Callback<List<Topic>> topicListCallback);
	void getFansList(Callback<List<Fans>> topicListCallback);

	void getNotifications(Callback<String> topicDetailCallback, String userId);
	void getCurrentUser(Callback<UserResult.User> topicDetailCallback);

	void postComment(Callback<String> topicDetailCallback, String topicId, String content, String type);
	void getMessageList(Callback<String> topicDetailCallback, String topicId);

	void reportContent(Callback<String> topicDetailCallback, String id);
	void loadContentDetail(Callback<TopicContent> topicDetailCallback, String id, String name);

	void getUserHomeInfo(Callback<String> topicDetailCallback, String phone);
	void getUserInfo(Callback<UserInfo> topicDetailCallback, String userId);
	void getShareLink(Callback<String> topicDetailCallback, String id);
	void loadTopicContents(Callback<List<TopicContent>> topicDetailCallback, String id, int limit);
	void unfollow(Callback<String> topicDetailCallback, String id);
	void changePassword(Callback<String> topicDetailCallback, String oldPassword,String newPassword);
	void agreeTopic(Callback<String> topicDetailCallback, String id);
	void getLikeCount(Callback<String> topicDetailCallback, String id, String phone);

	void setLike(Callback<String> topicDetailCallback, String phone, boolean isnotify);
	void follow(Callback<String> topicDetailCallback, String phone);
	void checkVersionUpdate(Callback<VersionUpdateModel> versionUpdateCallback);
	void register(Callback<UserResult.User> userCallback, String accountName , String accountId, String value, String vcode);
}
