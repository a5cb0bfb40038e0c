/*
 * Plain data holder for one row of the TPC_MESSAGE table. TpcMessageDao fills it from a cursor and
 * reads it when binding insert or update statements. It also travels between Android components as
 * a Parcelable: writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The id is a nullable Long, so a new
 * message can be inserted without a key and receive its row id afterwards.
 */
package com.alnedex.libsdk.greendao;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class TpcMessage implements Parcelable {

    /**
     * Null until the message is inserted or loaded; TpcMessageDao.updateKeyAfterInsert fills it
     * with the SQLite row id.
     */
    private Long id;

    /**
     * This field and the following String fields through dateline map to NOT NULL columns, so they
     * must be set before insert or update.
     */
    private String messageId;

    private String contentId;

    private String headUrl;

    private String account;

    private String accountName;

    private String nickName;

    private String comment;

    private String userName;

    private String tpcId;

    private String userAuth;

    private String dateline;

    /**
     * Primitive, so an unset value is 0 rather than null; it is stored in the TYPE column.
     */
    private int type;

    private int mark;

    /**
     * Stored as 1 or 0 in the DELETE column; the queries in TpcMessageManager select only rows
     * where this is true.
     */
    private boolean delete;

    /**
     * text1 to text3 and date are the only nullable columns besides the id; a null value leaves
     * its column NULL.
     */
    private String text1;

    private String text2;

    private String text3;

    /**
     * Persisted as epoch milliseconds in the DATE column, which the manager's queries sort on,
     * newest first.
     */
    private Date date;

    public TpcMessage() {

    }

    public TpcMessage(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows the column order in TpcMessageDao, and readEntity relies on it when
     * it passes cursor values by position.
     */
    public TpcMessage(Long id, String messageId,
                      String contentId, String headUrl, String account,
                      String accountName, String nickName, String comment,
                      String userName, String tpcId, String userAuth,
                      String dateline, int type, int mark, boolean delete, String text1,
                      String text2, String text3, Date date) {
        this.id = id;
        this.messageId = messageId;
        this.contentId = contentId;
        this.headUrl = headUrl;
        this.account = account;
        this.accountName = accountName;
        this.nickName = nickName;
        this.comment = comment;
        this.userName = userName;
        this.tpcId = tpcId;
        this.userAuth = userAuth;
        this.dateline = dateline;
        this.type = type;
        this.mark = mark;
        this.delete = delete;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.date = date;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getHeadUrl() {
        return this.headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTpcId() {
        return this.tpcId;
    }

    public void setTpcId(String tpcId) {
        this.tpcId = tpcId;
    }

    public String getUserAuth() {
        return this.userAuth;
    }

    public void setUserAuth(String userAuth) {
        this.userAuth = userAuth;
    }

    public String getDateline() {
        return this.dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMark() {
        return this.mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public boolean isDelete() {
        return this.delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public String getText1() {
        return this.text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return this.text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public String getText3() {
        return this.text3;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue, unlike writeLong, records a type tag, which lets a null id survive the round
        // trip.
        dest.writeValue(this.id);
        dest.writeString(this.messageId);
        dest.writeString(this.contentId);
        dest.writeString(this.headUrl);
        dest.writeString(this.account);
        dest.writeString(this.accountName);
        dest.writeString(this.nickName);
        dest.writeString(this.comment);
        dest.writeString(this.userName);
        dest.writeString(this.tpcId);
        dest.writeString(this.userAuth);
        dest.writeString(this.dateline);
        dest.writeInt(this.type);
        dest.writeInt(this.mark);
        // The flag goes out as a byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.delete ? (byte) 1 : (byte) 0);
        dest.writeString(this.text1);
        dest.writeString(this.text2);
        dest.writeString(this.text3);
        // A null date is encoded as -1 because writeLong cannot carry null; the reader maps -1
        // back to null.
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
    }

    /**
     * Reads must match writeToParcel field for field and type for type. Reordering or adding a
     * field in one method without the other shifts every later value.
     */
    protected TpcMessage(Parcel in) {
        // readValue returns null when a null id was written, and otherwise returns the boxed Long.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.messageId = in.readString();
        this.contentId = in.readString();
        this.headUrl = in.readString();
        this.account = in.readString();
        this.accountName = in.readString();
        this.nickName = in.readString();
        this.comment = in.readString();
        this.userName = in.readString();
        this.tpcId = in.readString();
        this.userAuth = in.readString();
        this.dateline = in.readString();
        this.type = in.readInt();
        this.mark = in.readInt();
        this.delete = in.readByte() != 0;
        this.text1 = in.readString();
        this.text2 = in.readString();
        this.text3 = in.readString();
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
    }

    /**
     * Required by the Parcelable contract: Android looks up this static field to rebuild instances
     * when reading a Parcel.
     */
    public static final Parcelable.Creator<TpcMessage> CREATOR = new TpcMessageCreator();
}
