/*
 * Holds the detail view of a topic: banner, title, author, descriptions, agree and disagree counts
 * with their texts, and the viewer's follow, agree and disagree flags. getAgreeState folds the two
 * viewer flags into one of the three STATE_ constants. The add methods raise a count kept as
 * decimal text by one. toString prints every field.
 */
package com.alnedex.libsdk.model;

public class TopicDetail {

    // 初始没操作
    public final static int STATE_NO_CHOOSE = 0;

    // 选择了赞
    public final static int STATE_AGREE = 1;

    // 选择了不赞
    public final static int STATE_DISAGREE = 2;

    /**
     * logo图片
     */
    private String bannerpic;

    /**
     * 主题
     */
    private String title;

    /**
     * 作者Id
     */
    private String userid;

    /**
     * 作者
     */
    private String nickname;

    /**
     * 作者头像
     */
    private String headpic;

    /**
     * 作者描述
     */
    private String brief;

    /**
     * 详细描述
     */
    private String description;

    /**
     * 赞同数
     */
    private String agreeamount;

    /**
     * 不赞同数
     */
    private String disagreeamount;

    /**
     * 赞同描述
     */
    private String agreedesc;

    /**
     * 不赞同描述
     */
    private String disagreedesc;

    /**
     * 证明是否关注，0表示未关注，1表示已关注
     */
    private String isfollow;

    /**
     * 标志登录用户是否赞过
     */
    private String isagree;

    /**
     * 标志登录用户是否不赞过
     */
    private String isdisagree;

    /**
     * isagree is checked first, so if both flags are "1" the result is STATE_AGREE; any value
     * other than "1" (case ignored) falls through to STATE_NO_CHOOSE. isagree must be non-null,
     * and so must isdisagree whenever isagree is not "1"; otherwise equalsIgnoreCase is called on
     * null and throws NullPointerException.
     */
    public int getAgreeState() {
        if (isagree.equalsIgnoreCase("1")) {
            return STATE_AGREE;
        } else if (isdisagree.equalsIgnoreCase("1")) {
            return STATE_DISAGREE;
        }
        return STATE_NO_CHOOSE;
    }

    public String getBannerpic() {
        return bannerpic;
    }

    public void setBannerpic(String bannerpic) {
        this.bannerpic = bannerpic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAgreeamount() {
        return agreeamount;
    }

    public void setAgreeamount(String agreeamount) {
        this.agreeamount = agreeamount;
    }

    /**
     * Parses the stored count as a decimal int, adds one and stores it back as text, so "41"
     * becomes "42". A null or non-numeric count makes Integer.parseInt throw
     * NumberFormatException, and "2147483647" wraps to "-2147483648".
     */
    public void addAgreeamount() {
        this.agreeamount = String.valueOf(Integer.parseInt(this.agreeamount) + 1);
    }

    public String getDisagreeamount() {
        return disagreeamount;
    }

    public void setDisagreeamount(String disagreeamount) {
        this.disagreeamount = disagreeamount;
    }

    /**
     * Follows the same parse rules as addAgreeamount, applied to the disagree count, so "0"
     * becomes "1".
     */
    public void addDisagreeamount() {
        this.disagreeamount = String.valueOf(Integer.parseInt(this.disagreeamount) + 1);
    }

    public String getAgreedesc() {
        return agreedesc;
    }

    public void setAgreedesc(String agreedesc) {
        this.agreedesc = agreedesc;
    }

    public String getDisagreedesc() {
        return disagreedesc;
    }

    public void setDisagreedesc(String disagreedesc) {
        this.disagreedesc = disagreedesc;
    }

    public String getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(String isfollow) {
        this.isfollow = isfollow;
    }

    public String getIsagree() {
        return isagree;
    }

    public void setIsagree(String isagree) {
        this.isagree = isagree;
    }

    public String getIsdisagree() {
        return isdisagree;
    }

    public void setIsdisagree(String isdisagree) {
        this.isdisagree = isdisagree;
    }

    /**
     * Lists every field by name with its value in quotes, so an unset field prints as 'null'.
     */
    @Override
    public String toString() {
        return "TopicDetail{" +
                "bannerpic='" + bannerpic + '\'' +
                ", title='" + title + '\'' +
                ", userid='" + userid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headpic='" + headpic + '\'' +
                ", brief='" + brief + '\'' +
                ", description='" + description + '\'' +
                ", agreeamount='" + agreeamount + '\'' +
                ", disagreeamount='" + disagreeamount + '\'' +
                ", agreedesc='" + agreedesc + '\'' +
                ", disagreedesc='" + disagreedesc + '\'' +
                ", isfollow='" + isfollow + '\'' +
                ", isagree='" + isagree + '\'' +
                ", isdisagree='" + isdisagree + '\'' +
                '}';
    }
}
