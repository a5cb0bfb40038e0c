/*
 * Declares the asynchronous operations of a remote account and topic service. Every method returns
 * void and passes its outcome to the Callback given as its first argument: onSuccess receives the
 * typed result, and onFailure receives a message. Login, both register methods and logout yield a
 * UserResult.User. The listing calls yield lists of Topic, TopicContent, Like, Fans or Following,
 * and most updates yield a plain String. Paging differs between calls: topic and content lists
 * take an int page number, while getLikeList takes a lastId string instead.
 */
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

public interface ApiService
{
	void getVerifyCode(Callback<String> callback, String phone);
	void changePhone(Callback<String> callback, String oldPhone, String newPhone, String verifyCode);
	void login(Callback<UserResult.User> callback, String username, String password);
	void sendFindPasswordCode(Callback<String> callback, String phone);
	void getTopicList(Callback<List<Topic>> callback, int pagenum, String searchWord);
	void registerUser(Callback<UserResult.User> callback, String phone, String nickname, String password, String verifyCode);
	void getTopicDetail(Callback<TopicDetail> callback, String topicId);
	void getUserContentList(Callback<List<TopicContent>> callback, String userId, int pagenum);

	void updateNickname(Callback<String> callback, String nickName);
	void getLikeList(Callback<List<Like>> callback, String lastId);
	void postComment(Callback<String> callback, String content, String contentId);

	void getFollowingList(Callback<List<Following>> callback);
	void publishContent(Callback<String> callback, String content, String agreeOrDisagree, String topicId, String titles);

	void disagreeTopic(Callback<String> callback, String topicId);
	/**
	 * praiseContent is the only operation whose callback carries a Boolean rather than a String or
	 * model object.
	 */
	void praiseContent(Callback<Boolean> callback, String contentId);

	void sendChangePhoneCode(Callback<String> callback, String phone, String newPhone);
	void checkFindPasswordCode(Callback<String> callback, String phone, String verifyCode);
	void getHotTopics(Callback<List<Topic>> callback);
	void getFansList(Callback<List<Fans>> callback);

	void updateSignature(Callback<String> callback, String signature);
	void logout(Callback<UserResult.User> callback);

	/**
	 * Both newPassword and surePassword are passed through, so any check that they match is left
	 * to the implementation.
	 */
	void changePassword(Callback<String> callback, String oldPassword, String newPassword, String surePassword);
	void updateEmail(Callback<String> callback, String email);

	void deleteContent(Callback<String> callback, String contentId);
	void loadContentDetail(Callback<TopicContent> callback, String topicId, String contentId);

	void updateGender(Callback<String> callback, String gender);
	void getUserInfo(Callback<UserInfo> callback, String userId);
	void getShareLink(Callback<String> callback, String contentId);
	void loadTopicContents(Callback<List<TopicContent>> callback, String topicId, int pagenum);
	void unfollow(Callback<String> callback, String fansId);
	void resetPassword(Callback<String> callback, String newPassword, String surePassword);
	void agreeTopic(Callback<String> callback, String topicId);
	void updateAddress(Callback<String> callback, String province, String city);

	/**
	 * One method covers both directions, and the boolean picks which state is requested for the
	 * topic.
	 */
	void setLike(Callback<String> callback, String topicId, boolean isLike);
	void follow(Callback<String> callback, String fansId);
	void checkVersionUpdate(Callback<VersionUpdateModel> callback);
	/**
	 * Unlike registerUser, this takes a type, openId, name and headUrl, with no phone, password or
	 * verify code.
	 */
	void register(Callback<UserResult.User> callback, String type, String openId, String name, String headUrl);
}
