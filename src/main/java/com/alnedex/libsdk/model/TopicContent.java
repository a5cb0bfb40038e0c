/*
 * Holds one piece of content posted under a topic: its ids, author details, text, picture, praise
 * and comment counts, top flag, follow flag and the comments beneath it. Agreement is derived from
 * whether an agree id is present. The follow flag can be set from raw text or from a boolean,
 * which is stored as "1" or "0".
 */
package com.alnedex.libsdk.model;

import com.alnedex.util.StringUtils;

import java.util.List;

public class TopicContent {

    private String contentid;

    private String topicid;

    private String agreeid;

    private String userheadpic;

    private String usernickname;

    private String user_id;

    private String content;

    private String picurl;

    private String istop;

    // 点赞数
    private String praiseamount;

    // 评论数
    private String commentamount;

    private String isfollow;

    private List<TopicComment> comments;

    /**
     * True when StringUtils.isNotEmpty accepts agreeid; no separate boolean is kept, so clearing
     * agreeid is what undoes agreement.
     */
    public boolean isAgree() {
        return StringUtils.isNotEmpty(agreeid);
    }

    public String getContentid() {
        return this.contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getTopicid() {
        return this.topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public String getAgreeid() {
        return this.agreeid;
    }

    public void setAgreeid(String agreeid) {
        this.agreeid = agreeid;
    }

    public String getUserheadpic() {
        return this.userheadpic;
    }

    public void setUserheadpic(String userheadpic) {
        this.userheadpic = userheadpic;
    }

    public String getUsernickname() {
        return this.usernickname;
    }

    public void setUsernickname(String usernickname) {
        this.usernickname = usernickname;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPraiseamount() {
        return praiseamount;
    }

    public void setPraiseamount(String praiseamount) {
        this.praiseamount = praiseamount;
    }

    public String getCommentamount() {
        return commentamount;
    }

    public void setCommentamount(String commentamount) {
        this.commentamount = commentamount;
    }

    /**
     * Only "1" means followed, which matches what the boolean setter writes; a raw string set
     * through the other overload, such as "true", reads as false.
     */
    public boolean isFollow() {
        return "1".equals(isfollow);
    }

    public String getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(boolean isfollow) {
        this.isfollow = (isfollow ? "1" : "0");
    }

    /**
     * Stores the text unchanged, so getIsfollow returns exactly what was set here, unlike the
     * boolean overload.
     */
    public void setIsfollow(String isfollow) {
        this.isfollow = isfollow;
    }

    public String getIstop() {
        return istop;
    }

    public void setIstop(String istop) {
        this.istop = istop;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public List<TopicComment> getComments() {
        return comments;
    }

    public void setComments(List<TopicComment> comments) {
        this.comments = comments;
    }
}
