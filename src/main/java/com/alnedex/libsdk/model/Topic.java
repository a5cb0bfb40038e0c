/*
 * Describes one topic in a list: its counts, publish time, flags, and the users and comments
 * attached to it, all kept as the raw strings and lists that were set. Two methods turn that state
 * into display decisions: judgeComments picks a layout code from the attached comments, and
 * isShowNewTag turns the isread flag into a boolean. Every other member reads or writes a single
 * field.
 */
package com.alnedex.libsdk.model;

import java.io.Serializable;
import java.util.List;

public class Topic implements Serializable {

    /**
     * Fixed rather than computed, so serialized topics stay compatible with code that carries the
     * same value.
     */
    private static final long serialVersionUID = -3398600581972195612L;

    private String id;

    private String description;

    private String homepic;

    private String hometitle;

    private String follownum;

    private String viewamount;

    private String publishtime;

    private String istop;

    private String user_id;

    private String agreeamount;

    private String disagreeamount;

    private String isFollow;

    // 标志是否还有话题评论
    private String ismore;

    // 标志新话题
    private String isread;

    // 标志话题相关关注用户
    private List<UserResult.User> followusers;

    // 标志话题相关评论
    private List<TopicComment> comments;

    /**
     * Returns 0 when there are no comments and 3 when there are exactly two. Otherwise it returns
     * 1 or 2, depending on whether the first comment's agreeordis equals "1" (case ignored). For
     * example, one comment with "1" gives 1, while three comments whose first is "0" give 2. With
     * one comment, or three or more, only the first is inspected, and its agreeordis must be
     * non-null for equalsIgnoreCase to run.
     */
    public int judgeComments() {
        if (comments == null || comments.size() == 0) {
            return 0;
        } else if (comments.size() == 2) {
            return 3;
        } else {
            if (comments.get(0).getAgreeordis().equalsIgnoreCase("1")) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * The new tag shows only when isread is exactly "1"; null or any other value hides it.
     */
    public boolean isShowNewTag() {
        return "1".equals(isread);
    }

    public String getDisagreeamount() {
        return disagreeamount;
    }

    public void setDisagreeamount(String disagreeamount) {
        this.disagreeamount = disagreeamount;
    }

    public String getAgreeamount() {
        return agreeamount;
    }

    public void setAgreeamount(String agreeamount) {
        this.agreeamount = agreeamount;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHomepic() {
        return this.homepic;
    }

    public void setHomepic(String homepic) {
        this.homepic = homepic;
    }

    public String getHometitle() {
        return this.hometitle;
    }

    public void setHometitle(String hometitle) {
        this.hometitle = hometitle;
    }

    public String getFollownum() {
        return this.follownum;
    }

    public void setFollownum(String follownum) {
        this.follownum = follownum;
    }

    public String getViewamount() {
        return this.viewamount;
    }

    public void setViewamount(String viewamount) {
        this.viewamount = viewamount;
    }

    public String getPublishtime() {
        return this.publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIstop() {
        return istop;
    }

    public void setIstop(String istop) {
        this.istop = istop;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getIsmore() {
        return ismore;
    }

    public void setIsmore(String ismore) {
        this.ismore = ismore;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public List<UserResult.User> getFollowusers() {
        return followusers;
    }

    public void setFollowusers(List<UserResult.User> followusers) {
        this.followusers = followusers;
    }

    public List<TopicComment> getComments() {
        return comments;
    }

    public void setComments(List<TopicComment> comments) {
        this.comments = comments;
    }
}
