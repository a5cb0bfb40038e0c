/*
 * Read-only record of a push payload about a comment: the comment, content and topic ids and the
 * commenting user's fields. Every value, dateline included, is a string with a getter and no
 * setter.
 */
package com.alnedex.topicer.message.model;

/**
 * A push payload: a comment on one of the user's contents.
 */
public class MessageModel {
    private String comment_id;
    private String content_id;
    private String headurl;
    private String user_id;
    private String user_name;
    private String nickname;
    private String comment_body;
    private String topic_id;
    /**
     * Kept as a string; any parsing into a time is left to the caller.
     */
    private String dateline;
    private String user_auth;

    public String getComment_id() {
        return comment_id;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getComment_body() {
        return comment_body;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getDateline() {
        return dateline;
    }

    public String getUser_auth() {
        return user_auth;
    }
}
