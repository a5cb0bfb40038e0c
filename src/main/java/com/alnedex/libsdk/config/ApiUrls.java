/*
 * Collects the query strings for the app's server actions, each pairing an m value with an a
 * value, grouped by feature: personal space and follows, version check, topics, sharing and
 * comments, login and registration, and account settings. The values carry no host;
 * SdkContext.host is filled separately. Most values begin with "?", but the three topic content
 * and detail entries begin with "/?", so they add a slash wherever they are appended. As
 * compile-time String constants they are copied into callers, which must be recompiled after a
 * value changes.
 */
package com.alnedex.libsdk.config;

/**
 * API接口地址
 * 
 * 
 */
public class ApiUrls {
	/* ****************************个人频道*********************************** */
	/** 个人主页信息 */
	public static final String HOME_INFO_URL = "?m=space&a=tpcrhomeinfo";
	/** 添加关注接口 */
	public static final String ADD_FOLLOW_URL = "?m=friends&a=tpcraddfollow";
	/** 取消关注接口 */
	public static final String DELETE_FOLLOW_URL = "?m=friends&a=tpcrdelfollow";
	/** 关注列表接口 */
	public static final String FOLLOWING_LIST_URL = "?m=friends&a=tpcrfollowinglist";
	/** 粉丝列表接口 */
	public static final String FOLLOWER_LIST_URL = "?m=friends&a=tpcrfollowerlist";
	/** 同意接口 */
	public static final String AGREE_URL = "?m=space&a=tpcragree";
	/** 拒绝接口 */
	public static final String DISAGREE_URL = "?m=space&a=tpcrdisagree";
	/** 点赞接口 */
	public static final String PRAISE_URL = "?m=space&a=tpcrpraise";
	/** 回复接口 */
	public static final String DO_REPLY_URL = "?m=space&a=tpcrdoreply";
	/**
	 * Differs from DO_REPLY_URL only in the a value, tpcrreply against tpcrdoreply; both use
	 * m=space.
	 */
	public static final String REPLY_URL = "?m=space&a=tpcrreply";
	/** 删除消息接口 */
	public static final String DELETE_MESSAGE_URL = "?m=space&a=tpcrdelmsg";
	/* ****************************版本升级********************************* */
	/** 版本升级接口 */
	public static final String VERSION_INFO_URL = "?m=index&a=tpcrgetversioninfostart";

    /**
     * 获取推题主页数据
     */
    public static final String INDEX_URL = "?m=index&a=tpcrindex";

    /**
     * 话题详情内容
     */
    public static final String TOPIC_DETAIL_CONTENT_URL = "/?m=topic&a=tpcrtopicdetailcontent";
    /**
     * Uses m=side with a=tpcrfollowTopic, whose capital T sets it apart from the all-lowercase a
     * values elsewhere; FOLLOW_TOPIC_URL below targets m=topic instead.
     */
    public static final String SIDE_FOLLOW_TOPIC_URL = "?m=side&a=tpcrfollowTopic";

    /**
     * 话题详情
     */
    public static final String TOPIC_DETAIL_URL = "/?m=topic&a=tpcrtopicdetail";

    public static final String SEND_MESSAGE_URL = "?m=space&a=tpcrsendmsg";//发送消息
    public static final String UPDATE_HEAD_PIC_URL = "?m=setting&a=tpcrupdheadpic";//更新头像

    /**
     * 获取推题内容
     */
    public static final String TOPIC_CONTENT_URL = "/?m=topic&a=tpcrtopiccontent";
    /**
     * Follow entry under m=topic with a=tpcrfollow, distinct from the m=side entry above.
     */
    public static final String FOLLOW_TOPIC_URL = "?m=topic&a=tpcrfollow";
    public static final String GET_RECOMMEND_TOPICS_URL = "?m=topic&a=tpcrgettuijian"; //获取推荐话题接口

	/**
	 * 获取分享信息
	 */
	public static final String SHARE_URL = "?m=api&a=tpcrshare";
	/**
	 * 评论详情接口
	 */
	public static final String COMMENT_DETAIL_URL = "?m=topic&a=tpcrcommentdetail";




	//登录注册模块

	/** 常规登录 */
	public static final String LOGIN_URL = "?m=index&a=tpcrdologin";
	/** 登录退出 */
	public static final String LOGOUT_URL = "?m=index&a=tpcrlogout";
	/** 第三方登录 */
	public static final String OTHERS_LOGIN_URL = "?m=index&a=tpcrotherslogin";
	/** 注册发短信钥 */
	public static final String REG_SEND_CODE_URL = "?m=index&a=tpcrregsendcode";
	/** 注册并登录接口 */
	public static final String REG_AND_LOGIN_URL = "?m=index&a=tpcrregandlogin";
	/** 找回密码发短信 */
	public static final String FIND_PWD_SEND_PHONE_CODE_URL = "?m=index&a=tpcrfindpwdsendphonecode";
	/** 找回密码检查 */
	public static final String FIND_PWD_CHECK_URL = "?m=index&a=tpcrfindpwdcheck";
	/** 找回密码 */
	public static final String FIND_PASSWORD_URL = "?m=setting&a=tpcrfindpassword";

	/** 更新绑定的手机号码 */
	public static final String UPDATE_PHONE_URL = "?m=index&a=tpcrupdphone";
	/** 发送手机验证码接口 */
	public static final String SEND_PHONE_CODE_URL = "?m=index&a=tpcrsendphonecode";

	/** 更新用户信息 */
	public static final String UPDATE_USER_INFO_URL = "?m=setting&a=tpcrupduserinfo";
	/** 更新密码地址 */
	public static final String UPDATE_PASSWORD_URL = "?m=setting&a=tpcrupdpassword";
	/** 更新邮件地址 */
	public static final String UPDATE_MAIL_URL = "?m=setting&a=tpcrupdmail";
	/** 更新性别地址 */
	public static final String UPDATE_GENDER_URL = "?m=setting&a=tpcrupdgender";

	/** 更新用户昵称地址 */
	public static final String UPDATE_NICKNAME_URL = "?m=setting&a=tpcrupdnickname";

	/** 更新用户地址 */
	public static final String UPDATE_ADDRESS_URL = "?m=setting&a=tpcrupdaddress";
    
}
