/*
 * Client for the SDK's account, social and topic endpoints. Each method builds a fresh HashMap of
 * form fields, lets the shared RequestParams helper add its common or session fields, and puts
 * each non-empty argument under its server key. It then POSTs through RequestManager to
 * SdkContext.host plus an m/a query. Nothing is returned: a per-call response listener and error
 * listener, both given this instance and the caller's callback, later receive the raw reply string
 * or VolleyError and report to the callback.
 */
package com.alnedex.libsdk.api;

import android.content.Context;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.alnedex.network.RequestManager;
import com.alnedex.base.util.PasswordEncoder;
import com.alnedex.util.StringUtils;
import com.alnedex.libsdk.config.RequestParams;
import com.alnedex.libsdk.config.SdkContext;
import com.alnedex.libsdk.model.Fans;
import com.alnedex.libsdk.model.Following;
import com.alnedex.libsdk.model.Like;
import com.alnedex.libsdk.model.Topic;
import com.alnedex.libsdk.model.TopicContent;
import com.alnedex.libsdk.model.TopicDetail;
import com.alnedex.libsdk.model.UserInfo;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.libsdk.model.VersionUpdateModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every call is asynchronous and returns void, so callers learn the outcome only through the
 * callback they pass in.
 */
public class RemoteApi implements ApiService{
	
	/**
	 * Listeners read this as outer.context to look up message strings, which is why it is
	 * package-visible rather than private.
	 */
	Context context = null;
	/**
	 * Obtained once from RequestManager.getInstance; every method hands its finished request to
	 * it.
	 */
	private RequestManager requestSender;
	/**
	 * Adds either the common or the session fields to each request map; listeners in this package
	 * can reach it too.
	 */
	RequestParams  paramHelper;
	/**
	 * Lazily created shared instance, set only inside the synchronized getInstance.
	 */
	private static RemoteApi instance;
	
	
	/**
	 * Public, so new RemoteApi(c) gives an object separate from the shared instance, though each
	 * still fetches its sender and param helper through their own getInstance calls.
	 */
	public RemoteApi(Context c){
		context=c;
		requestSender =  RequestManager.getInstance(c);		
		paramHelper = RequestParams.getInstance(c);
	}

	/**
	 * Synchronized so two threads cannot both see null and build two instances. After the first
	 * call the argument c is ignored, so the Context from the first caller is the one kept from
	 * then on.
	 */
	synchronized public static RemoteApi getInstance(Context c){
		if(instance == null){
			instance = new RemoteApi(c);
		}
		
		return instance;
	}
	
	/**
	 * An empty or null username or password leaves that key out of the map, and the request is
	 * still sent.
	 */
	@Override
	public void login(Callback<UserResult.User> callback, String username,
			String password) {
		Map<String, String> params = new HashMap<String, String>();
		// Login, registration, the verify-code calls and the find-password check add common
		// params. Every other call here adds session params instead.
		paramHelper.addCommonParams(params);
		if(StringUtils.isNotEmpty(username)){
			params.put("username", username);
		}
		if(StringUtils.isNotEmpty(password)){
			// The password goes out only as PasswordEncoder's output, never as typed.
			params.put("password", PasswordEncoder.encode(password));
		}
		// Both handlers keep this instance and the callback; whichever one Volley invokes reports
		// the outcome.
		Response.Listener<String> responseListener = new LoginResponseHandler(this, callback);
		Response.ErrorListener errorListener = new LoginErrorHandler(this, callback);
		// The two trailing flags are false, true here, as in the other account and social calls;
		// the topic and content reads and the third-party register pass false, false.
		requestSender.requestString(
				Method.POST, SdkContext.host + "?m=index&a=tpcrdologin",
						params, responseListener, errorListener, false, true);
		
	}

	/**
	 * Registers by phone and logs in within one request; the nickname argument is sent under the
	 * server key username, not nickname.
	 */
	@Override
	public void registerUser(Callback<UserResult.User> callback, String telephone,
			String nickname, String password, String verifyCode) {
	
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addCommonParams(params);
		if(StringUtils.isNotEmpty(telephone)){
			params.put("phone", telephone);
		}
		if(StringUtils.isNotEmpty(nickname)){
			params.put("username", nickname);
		}
		if(StringUtils.isNotEmpty(password)){
			// Encoded the same way as in login, so the server only ever receives the encoded form.
			params.put("password", PasswordEncoder.encode(password));
		}
		if(StringUtils.isNotEmpty(verifyCode)){
			params.put("verifycode", verifyCode);
		}
			
			Response.Listener<String> responseListener = new RegisterResponse(this, callback);
			Response.ErrorListener errorListener = new RegisterErrorCallback(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=index&a=tpcrregandlogin",
							params, responseListener, errorListener, false, true);
	}

	/**
	 * Beyond the common fields, only phone is sent; an empty phone still sends a request carrying
	 * the common fields alone.
	 */
	@Override
	public void getVerifyCode(Callback<String> callback, String telephone) {
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addCommonParams(params);
		if(StringUtils.isNotEmpty(telephone)){
			params.put("phone", telephone);
		}
		Response.Listener<String> responseListener = new VerifyCodeResponseListener(this, callback);
		Response.ErrorListener errorListener = new VerifyCodeErrorListener(this, callback);
		requestSender.requestString(
				Method.POST, SdkContext.host + "?m=index&a=tpcrregsendcode",
						params, responseListener, errorListener, false, true);
		
	}

	/**
	 * The map holds only the session fields. A failure reaches the callback as Volley's raw
	 * message through LogoutErrorListener, not as a localized string.
	 */
	@Override
	public void logout(Callback<UserResult.User> callback) {
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addSessionParams(params);
		

			Response.Listener<String> responseListener = new LogoutResponseListener(this, callback);
			Response.ErrorListener errorListener = new LogoutErrorListener(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=index&a=tpcrlogout",
							params, responseListener, errorListener, false, true);
			
	}

	/**
	 * Same shape as getVerifyCode but aimed at the find-password action, with its own pair of
	 * handlers.
	 */
	@Override
	public void sendFindPasswordCode(Callback<String> callback, String phone) {
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addCommonParams(params);
		if(StringUtils.isNotEmpty(phone)){
			params.put("phone", phone);
		}
		Response.Listener<String> responseListener = new FindPasswordCodeResponseHandler(this, callback);
		Response.ErrorListener errorListener = new FindPasswordCodeErrorHandler(this, callback);
		requestSender.requestString(
				Method.POST, SdkContext.host + "?m=index&a=tpcrfindpwdsendphonecode",
						params, responseListener, errorListener, false, true);
		
	}

	/**
	 * Sends phone and verifycode together; either one is dropped when empty, and the request still
	 * goes out.
	 */
	@Override
	public void checkFindPasswordCode(Callback<String> callback, String phone,
			String verifyCode) {
		Map<String,String> params=new HashMap<String,String>();
		paramHelper.addCommonParams(params);
		if(StringUtils.isNotEmpty(phone)){
			params.put("phone", phone);
		}
		if(StringUtils.isNotEmpty(verifyCode)){
			params.put("verifycode", verifyCode);
		}
		Response.Listener<String> responseListener = new FindPasswordCheckHandler(this, callback);
		Response.ErrorListener errorListener = new FindPasswordCheckErrorHandler(this, callback);
		requestSender.requestString(
				Method.POST, SdkContext.host + "?m=index&a=tpcrfindpwdcheck",
						params, responseListener, errorListener, false, true);
		
	}

	/**
	 * Uses session fields, unlike the earlier find-password steps, and posts to the setting module
	 * rather than index.
	 */
	@Override
	public void resetPassword(Callback<String> callback, String newPassword,
			String surePassword) {
		Map<String,String> params=new HashMap<String,String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(newPassword)){
			// Both the new and the confirm password are encoded before sending, so any comparison
			// between them works on the encoded values.
			params.put("newpassword", PasswordEncoder.encode(newPassword));
		}
		if(StringUtils.isNotEmpty(surePassword)){
			params.put("surepassword", PasswordEncoder.encode(surePassword));
		}
		Response.Listener<String> responseListener = new ResetPasswordHandler(this, callback);
		Response.ErrorListener errorListener = new ResetPasswordErrorHandler(this, callback);
		requestSender.requestString(
				Method.POST, SdkContext.host + "?m=setting&a=tpcrfindpassword",
						params, responseListener, errorListener, false, true);
		
	}

	/**
	 * fansId is sent as fansid; with an empty id the request carries only the session fields.
	 */
	@Override
	public void follow(Callback<String> callback, String fansId) {
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(fansId)){
			params.put("fansid", fansId);
		}
		Response.Listener<String> responseListener = new AddFollowResponseHandler(this, callback);
		Response.ErrorListener errorListener = new AddFollowErrorHandler(this, callback);
		requestSender.requestString(
				Method.POST, SdkContext.host + "?m=friends&a=tpcraddfollow",
						params, responseListener, errorListener, false, true);
		
	}

	/**
	 * Uses the same fansid key as follow and differs only in action and handlers.
	 */
	@Override
	public void unfollow(Callback<String> callback, String fansId) {
		Map<String,String> params=new HashMap<String,String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(fansId)){
			params.put("fansid", fansId);
		}
		Response.Listener<String> responseListener = new DelFollowResponseHandler(this, callback);
		Response.ErrorListener errorListener = new DelFollowErrorHandler(this, callback);
		requestSender.requestString(
				Method.POST, SdkContext.host + "?m=friends&a=tpcrdelfollow",
						params, responseListener, errorListener, false, true);
		
	}

	/**
	 * No id key is added, so which list comes back rests entirely on the session fields.
	 */
	@Override
	public void getFollowingList(Callback<List<Following>> callback) {
		Map<String,String> params=new HashMap<String,String>();
		paramHelper.addSessionParams(params);
			Response.Listener<String> responseListener = new FollowingListResponseHandler(this, callback);
			Response.ErrorListener errorListener = new FollowingListErrorHandler(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=friends&a=tpcrfollowinglist",
							params, responseListener, errorListener, false, true);

	}

	/**
	 * Same shape as getFollowingList, posting to the follower-list action with the fans handlers.
	 */
	@Override
	public void getFansList(Callback<List<Fans>> callback) {
		Map<String,String> params=new HashMap<String,String>();
		paramHelper.addSessionParams(params);
		

			Response.Listener<String> responseListener = new FansListResponseHandler(this, callback);
			Response.ErrorListener errorListener = new FansListErrorHandler(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=friends&a=tpcrfollowerlist",
							params, responseListener, errorListener, false, true);

	}

	/**
	 * The target user goes out as userid alongside the session fields.
	 */
	@Override
	public void getUserInfo(Callback<UserInfo> callback, String userId) {
		Map<String,String> params=new HashMap<String,String>();
		// userid is put before addSessionParams runs, so a key of the same name written by the
		// helper would replace this value.
		if(StringUtils.isNotEmpty(userId)){
			params.put("userid", userId);
		}
		paramHelper.addSessionParams(params);

			Response.Listener<String> responseListener = new UserInfoResponseHandler(this, callback);
			Response.ErrorListener errorListener = new UserInfoErrorHandler(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=space&a=tpcrhomeinfo",
							params, responseListener, errorListener, false, true);
	}

	/**
	 * Pages through one user's posted contents.
	 */
	@Override
	public void getUserContentList(Callback<List<TopicContent>> callback,
			String userid, int pagenum) {
		Map<String,String> params=new HashMap<String,String>();
		if(StringUtils.isNotEmpty(userid)){
			params.put("userid", userid);
		}
		// pagenum is always sent as its decimal string, for example 3 becomes "3"; zero or
		// negative values pass through unchecked.
		params.put("pagenum", String.valueOf(pagenum));
		paramHelper.addSessionParams(params);
			Response.Listener<String> responseListener = new UserContentResponseHandler(this, callback);
			Response.ErrorListener errorListener = new UserContentErrorHandler(this, callback);
			// This path starts with "/?m=", unlike most calls here, so the URL is host followed by
			// a slash.
			requestSender.requestString(
					Method.POST, SdkContext.host + "/?m=topic&a=tpcrtopiccontent",
							params, responseListener, errorListener, false, true);
		
	}

	/**
	 * The new name is sent under the key nickname; an empty one sends a request with session
	 * fields only.
	 */
	@Override
	public void updateNickname(Callback<String> callback, String nickName) {
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(nickName)){
			params.put("nickname", nickName);
		}

			Response.Listener<String> responseListener = new NicknameResponseHandler(this, callback);
			Response.ErrorListener errorListener = new NicknameErrorHandler(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=setting&a=tpcrupdnickname",
							params, responseListener, errorListener, false, true);

	}

	/**
	 * Sent under provinceid and cityid; each is checked on its own, so one can be sent without the
	 * other.
	 */
	@Override
	public void updateAddress(Callback<String> callback, String province, String city) {
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(province)){
			params.put("provinceid", province);
		}
		if(StringUtils.isNotEmpty(city)){
			params.put("cityid", city);
		}

			Response.Listener<String> responseListener = new AddressResponse(this, callback);
			Response.ErrorListener errorListener = new AddressErrorHandler(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=setting&a=tpcrupdaddress",
							params, responseListener, errorListener, false, true);

	}

	/**
	 * gender is forwarded as the caller's string, with no mapping or validation here.
	 */
	@Override
	public void updateGender(Callback<String> callback, String gender) {
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(gender)){
			params.put("gender", gender);
		}

			Response.Listener<String> responseListener = new GenderResponse(this, callback);
			Response.ErrorListener errorListener = new GenderErrorHandler(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=setting&a=tpcrupdgender",
							params, responseListener, errorListener, false, true);

	}

	/**
	 * The email string is sent unchanged; no format check is done before the request.
	 */
	@Override
	public void updateEmail(Callback<String> callback, String email) {
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(email)){
			params.put("email", email);
		}

			Response.Listener<String> responseListener = new EmailResponse(this, callback);
			Response.ErrorListener errorListener = new EmailErrorHandler(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=setting&a=tpcrupdmail",
							params, responseListener, errorListener, false, true);

	}

	/**
	 * oldphone, newphone and verifycode are each added only when non-empty; the request goes out
	 * whatever subset remains.
	 */
	@Override
	public void changePhone(Callback<String> callback, String oldPhone,
			String newPhone, String verifyCode) {
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(oldPhone)){
			params.put("oldphone", oldPhone);
		}
		if(StringUtils.isNotEmpty(newPhone)){
			params.put("newphone", newPhone);
		}
		if(StringUtils.isNotEmpty(verifyCode)){
			params.put("verifycode", verifyCode);
		}

			Response.Listener<String> responseListener = new ChangePhoneResponse(this, callback);
			Response.ErrorListener errorListener = new ChangePhoneErrorHandler(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=index&a=tpcrupdphone",
							params, responseListener, errorListener, false, true);

	}

	/**
	 * Unlike getVerifyCode, this adds session fields and sends both the current phone and
	 * newphone.
	 */
	@Override
	public void sendChangePhoneCode(Callback<String> callback, String phone,String newPhone) {
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(phone)){
			params.put("phone", phone);
		}
		if(StringUtils.isNotEmpty(newPhone)){
			params.put("newphone", newPhone);
		}

			Response.Listener<String> responseListener = new ChangePhoneCodeResponse(this, callback);
			Response.ErrorListener errorListener = new ChangePhoneCodeErrorListener(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=index&a=tpcrsendphonecode",
							params, responseListener, errorListener, false, true);

	}

	/**
	 * All three password fields are encoded separately before sending, so none travels as typed.
	 */
	@Override
	public void changePassword(Callback<String> callback, String oldPassword,
			String newPassword, String surePassword) {
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(oldPassword)){
			params.put("oldpassword", PasswordEncoder.encode(oldPassword));
		}
		if(StringUtils.isNotEmpty(newPassword)){
			params.put("newpassword", PasswordEncoder.encode(newPassword));
		}
		if(StringUtils.isNotEmpty(surePassword)){
			params.put("surepassword", PasswordEncoder.encode(surePassword));
		}

			Response.Listener<String> responseListener = new ChangePasswordResponse(this, callback);
			Response.ErrorListener errorListener = new ChangePasswordErrorListener(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=setting&a=tpcrupdpassword",
							params, responseListener, errorListener, false, true);

	}

	/**
	 * The text goes under the key sign to the tpcrupduserinfo action.
	 */
	@Override
	public void updateSignature(Callback<String> callback, String signature) {
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(signature)){
			params.put("sign", signature);
		}

			Response.Listener<String> responseListener = new SignatureResponse(this, callback);
			Response.ErrorListener errorListener = new SignatureErrorHandler(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=setting&a=tpcrupduserinfo",
							params, responseListener, errorListener, false, true);

	}
	
	/**
	 * header is sent as searchword, and pagenum is always included.
	 */
	@Override
	public void getTopicList(Callback<List<Topic>> callback, int pagenum,String header) {
		Map<String, String> params = new HashMap<String,String>();
		paramHelper.addSessionParams(params);
		params.put("pagenum", String.valueOf(pagenum));
		if(StringUtils.isNotEmpty(header)){
			params.put("searchword", header);
		}
		
		// The listeners are held in their concrete types, but requestString still receives them as
		// the Volley listener and error listener.
		TopicListResponse responseListener = new TopicListResponse(this, callback);
		TopicListErrorListener errorListener = new TopicListErrorListener(this, callback);
		// false, false here, like the other topic and content reads.
		requestSender.requestString(
				Method.POST, SdkContext.host + "?m=index&a=tpcrindex",
						params, responseListener, errorListener, false, false);
	}
	
	/**
	 * Takes the topic id as topicid, with session fields added first.
	 */
	@Override
	public void getTopicDetail(Callback<TopicDetail> callback, String id) {
		
			Map<String, String> params = new HashMap<String,String>();
			paramHelper.addSessionParams(params);
			if(StringUtils.isNotEmpty(id)){
				params.put("topicid", id);
			}
		
				Response.Listener<String> responseListener = new TopicDetailResponse(this, callback);
				Response.ErrorListener errorListener = new TopicDetailErrorListener(this, callback);
				// Leading-slash path, like getUserContentList and loadTopicContents.
				requestSender.requestString(
						Method.POST, SdkContext.host + "/?m=topic&a=tpcrtopicdetail",
								params, responseListener, errorListener, false, false);

	}

	/**
	 * Pages through the contents of one topic; topicid is dropped when empty, but pagenum is
	 * always sent.
	 */
	@Override
	public void loadTopicContents(
			Callback<List<TopicContent>> callback, String id, int pagenum) {
		Map<String, String> params = new HashMap<String,String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(id)){
			params.put("topicid", id);
		}
		params.put("pagenum", String.valueOf(pagenum));
		TopicContentListResponse responseListener = new TopicContentListResponse(this, callback);
		TopicContentErrorListener errorListener = new TopicContentErrorListener(this, callback);
		requestSender.requestString(
				Method.POST, SdkContext.host + "/?m=topic&a=tpcrtopicdetailcontent",
						params, responseListener, errorListener, false, false);
	}

	/**
	 * 获取喜欢列表
	 */
	@Override
	public void getLikeList(Callback<List<Like>> callback, String lastid) {
		// lastid is sent as lastId with a capital I, and it is put before the session fields are
		// added.
		Map<String, String> params = new HashMap<String, String>();
		if(StringUtils.isNotEmpty(lastid)){
			params.put("lastId", lastid);
		}
		paramHelper.addSessionParams(params);

			Response.Listener<String> responseListener = new LikeListResponse(this, callback);
			Response.ErrorListener errorListener = new LikeListErrorListener(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=side&a=tpcrfollowTopic",
							params, responseListener, errorListener, false, true);

	}

	/**
	 * 检查版本是否有更新
	 * @param callback
	 */
	@Override
	public void checkVersionUpdate(Callback<VersionUpdateModel> callback) {
		// Only session fields are sent; the callback is typed for a VersionUpdateModel.
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addSessionParams(params);
			Response.Listener<String> responseListener = new VersionResponseListener(this, callback);
			Response.ErrorListener errorListener = new VersionErrorListener(this, callback);

			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=index&a=tpcrgetversioninfostart",
					params, responseListener, errorListener, false, true);

	}

	/**
	 * Follows or drops a topic through one endpoint, with the direction chosen by the type field.
	 */
	@Override
	public void setLike(Callback<String> callback, String topicid, boolean isLike) {
		Map<String, String> params = new HashMap<String,String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(topicid)){
			params.put("topicid", topicid);
		}
		// isLike true sends type=fl and false sends type=jc, so a single action serves both
		// directions.
		params.put("type",(isLike==true)?"fl":"jc");

			Response.Listener<String> responseListener = new DoLikeResponseListener(this, callback);
			Response.ErrorListener errorListener = new DoLikeErrorListener(this, callback);
			requestSender.requestString(Method.POST, SdkContext.host + "?m=topic&a=tpcrfollow",
						params, responseListener, errorListener, false, true);

	}

	/**
	 * Mirror of agreeTopic: same topicid key, differing only in action and handlers.
	 */
	@Override
	public void disagreeTopic(Callback<String> callback, String topicid) {
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(topicid)){
			params.put("topicid", topicid);
		}

			Response.Listener<String> responseListener = new DisagreeResponseListener(this, callback);
			Response.ErrorListener errorListener = new DisagreeErrorHandler(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=space&a=tpcrdisagree",
							params, responseListener, errorListener, false, true);

	}

	/**
	 * Posts topicid to the agree action; an empty id still sends session fields alone.
	 */
	@Override
	public void agreeTopic(Callback<String> callback, String topicid) {
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(topicid)){
			params.put("topicid", topicid);
		}

			Response.Listener<String> responseListener = new AgreeResponseHandler(this, callback);
			Response.ErrorListener errorListener = new AgreeErrorHandler(this, callback);
			
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=space&a=tpcragree",
							params, responseListener, errorListener, false, true);

	}

	/**
	 * The id of the content to remove goes under contentid.
	 */
	@Override
	public void deleteContent(Callback<String> callback, String contentid) {
		Map<String, String> params = new HashMap<String,String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(contentid)){
			params.put("contentid", contentid);
		}
		
			Response.Listener<String> responseListener = new DeleteContentResponseListener(this, callback);
			Response.ErrorListener errorListener = new DeleteContentErrorListener(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=space&a=tpcrdelmsg",
							params, responseListener, errorListener, false, true);

	}

	/**
	 * The callback here is typed Boolean, unlike the String callbacks of the other content
	 * actions.
	 */
	@Override
	public void praiseContent(Callback<Boolean> callback, String contentid) {
		Map<String, String> params = new HashMap<String,String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(contentid)){
			params.put("contentid", contentid);
		}

			Response.Listener<String> responseListener = new DoPraiseResponseListener(this, callback);
			Response.ErrorListener errorListener = new DoPraiseErrorListener(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=space&a=tpcrpraise",
							params, responseListener, errorListener, false, true);

	}

	/**
	 * The text goes as content and the target as cid; each is dropped when empty.
	 */
	@Override
	public void postComment(Callback<String> callback, String content, String cid) {
		Map<String, String> params =new HashMap<String, String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(content)){
			params.put("content", content);
		}
		if(StringUtils.isNotEmpty(cid)){
			params.put("cid", cid);
		}

			Response.Listener<String> responseListener = new ReplyContentResponseListener(this, callback);
			Response.ErrorListener errorListener = new ReplyContentErrorListener(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=space&a=tpcrdoreply",
							params, responseListener, errorListener, false, true);

	}

	/**
	 * str goes as contentid to the tpcrreply action. Its reply goes to
	 * ReplyContentResponseHandler, a different class from the ReplyContentResponseListener that
	 * postComment uses.
	 */
	@Override
	public void getShareLink(Callback<String> callback, String str) {
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(str)){
			params.put("contentid", str);
		}

			Response.Listener<String> responseListener = new ReplyContentResponseHandler(this, callback);
			Response.ErrorListener errorListener = new ReplyContentErrorHandler(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=space&a=tpcrreply",
							params, responseListener, errorListener, false, true);

	}

	/**
	 * 获取推荐话题
	 */
	@Override
	public void getHotTopics(Callback<List<Topic>> callback) {
		// Only session fields are sent; it uses the false, false flags like the other topic reads.
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addSessionParams(params);

			Response.Listener<String> responseListener = new HotTopicsResponseListener(this, callback);
			Response.ErrorListener errorListener = new HotTopicsErrorListener(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=topic&a=tpcrgettuijian",
							params, responseListener, errorListener, false, false);

	}

	/**
	 * agreeOrDisagree is sent under the mixed-case key agreeOrDisAgree; content and topicid keep
	 * their plain names.
	 */
	@Override
	public void publishContent(Callback<String> callback, String content,
			String agreeOrDisagree, String topicid, String titles) {
		Map<String, String> params = new HashMap<String,String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(content)){
			params.put("content", content);
		}
		if(StringUtils.isNotEmpty(agreeOrDisagree)){
			params.put("agreeOrDisAgree", agreeOrDisagree);
		}
		if(StringUtils.isNotEmpty(topicid)){
			params.put("topicid", topicid);
		}
		// Only whether titles is empty matters: a non-empty value adds isHavePic=0, and the text
		// of titles itself is not sent.
		if(StringUtils.isNotEmpty(titles)){
			params.put("isHavePic", "0");
		}

			Response.Listener<String> responseListener = new PublishResponseListener(this, callback);
			Response.ErrorListener errorListener = new PublishErrorHandler(this, callback);
			requestSender.requestString(Method.POST, SdkContext.host + "?m=space&a=tpcrsendmsg",
							params, responseListener, errorListener, false, false);

	}

	/**
	 * Sends topicid and contentid together, each added only when non-empty.
	 */
	@Override
	public void loadContentDetail(Callback<TopicContent> callback,
			String topicId, String contentId) {
		Map<String, String> params = new HashMap<String,String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(topicId)){
			params.put("topicid", topicId);
		}
		if(StringUtils.isNotEmpty(contentId)){
			params.put("contentid", contentId);
		}
			Response.Listener<String> responseListener = new ContentDetailResponseListener(this, callback);
			Response.ErrorListener errorListener = new ContentDetailErrorListener(this, callback);
			requestSender.requestString(Method.POST, SdkContext.host + "?m=topic&a=tpcrcommentdetail",
						params, responseListener, errorListener, false, false);

	}

	/**
	 * 绑定的第三方账号
	 */
	@Override
	public void register(Callback<UserResult.User> callback, String type, String openId, String name, String headUrl) {
		// Third-party sign-in that adds session fields, unlike login. It reuses
		// LoginResponseListener and LoginErrorListener, so the reply is parsed as a UserResult and
		// any failure is reported through their login error-code mapping.
		Map<String, String> params = new HashMap<String, String>();
		paramHelper.addSessionParams(params);
		if(StringUtils.isNotEmpty(type)){
			params.put("type", type);
		}
		if(StringUtils.isNotEmpty(openId)){
			params.put("openid", openId);
		}
		if(StringUtils.isNotEmpty(name)){
			params.put("name",name);
		}
		if(StringUtils.isNotEmpty(headUrl)){
			params.put("headurl",headUrl);
		}

			// These listeners read context through this instance, so their messages come from the
			// Context this object holds.
			Response.Listener<String> responseListener = new LoginResponseListener(this, callback);
			Response.ErrorListener errorListener = new LoginErrorListener(this, callback);
			requestSender.requestString(
					Method.POST, SdkContext.host + "?m=index&a=tpcrotherslogin",
							params, responseListener, errorListener, false, false);

	}
	
}
