/*
 * Maps TpcMessage objects to rows of the TPC_MESSAGE SQLite table for greenDAO. Properties gives
 * each field an ordinal that lines up three things: its position in the CREATE TABLE column list,
 * its cursor offset in readEntity (offset plus ordinal), and its statement bind index (ordinal
 * plus one). The base AbstractDao calls bindValues to fill insert and update statements,
 * readEntity and readKey to turn query rows into objects, and updateKeyAfterInsert to copy a new
 * row id into the entity. createTable and dropTable are static so DaoMaster can run them before
 * any DAO instance exists.
 */
package com.alnedex.libsdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.Property;

import java.util.Date;

/**
 * DAO for table "TPC_MESSAGE".
 */
public class TpcMessageDao extends de.greenrobot.dao.AbstractDao<TpcMessage, Long> {

    public static final String TABLENAME = "TPC_MESSAGE";

    /**
     * Properties of entity TpcMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, Java type, property name, primary-key flag and column
         * name. Only Id is the key, mapped to the _id column. Query conditions such as UserName.eq
         * use the column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MessageId = new Property(1, String.class, "message_id", false, "MESSAGE_ID");
        public final static Property ContentId = new Property(2, String.class, "content_id", false, "CONTENT_ID");
        public final static Property HeadUrl = new Property(3, String.class, "head_url", false, "HEAD_URL");
        public final static Property Account = new Property(4, String.class, "account", false, "ACCOUNT");
        public final static Property AccountName = new Property(5, String.class, "accountname", false, "ACCOUNTNAME");
        public final static Property NickName = new Property(6, String.class, "nickname", false, "NICKNAME");
        public final static Property Comment = new Property(7, String.class, "comment", false, "COMMENT");
        public final static Property UserName = new Property(8, String.class, "username", false, "USERNAME");
        public final static Property TpcId = new Property(9, String.class, "tpcid", false, "TPCID");
        public final static Property UserAuth = new Property(10, String.class, "userauth", false, "USERAUTH");
        public final static Property Dateline = new Property(11, String.class, "dateline", false, "DATELINE");
        public final static Property Type = new Property(12, int.class, "type", false, "TYPE");
        public final static Property Mark = new Property(13, int.class, "mark", false, "MARK");
        /**
         * The column name DELETE is an SQL keyword, which is why the statements here wrap every
         * column name in double quotes.
         */
        public final static Property Delete = new Property(14, boolean.class, "delete", false, "DELETE");
        public final static Property Text1 = new Property(15, String.class, "text1", false, "TEXT1");
        public final static Property Text2 = new Property(16, String.class, "text2", false, "TEXT2");
        public final static Property Text3 = new Property(17, String.class, "text3", false, "TEXT3");
        /**
         * The last ordinal, 18, matches the highest cursor offset, and plus one it gives the
         * highest bind index, 19.
         */
        public final static Property Date = new Property(18, Date.class, "date", false, "DATE");
    }


    /**
     * Builds a DAO without a session, so no session is passed to the base class.
     */
    public TpcMessageDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }

    public TpcMessageDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // DaoMaster.onCreate passes false, so creating a table that already exists raises an
        // SQLite error; passing true makes that call do nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id an alias for the SQLite rowid, so an insert with no id
        // bound gets the next row id automatically. Columns 1 to 14 are NOT NULL, while TEXT1 to
        // TEXT3 and DATE accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TPC_MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MESSAGE_ID\" TEXT NOT NULL ," + // 1: messageId
                "\"CONTENT_ID\" TEXT NOT NULL ," + // 2: contentId
                "\"HEAD_URL\" TEXT NOT NULL ," + // 3: headUrl
                "\"ACCOUNT\" TEXT NOT NULL ," + // 4: account
                "\"ACCOUNTNAME\" TEXT NOT NULL ," + // 5: accountName
                "\"NICKNAME\" TEXT NOT NULL ," + // 6: nickName
                "\"COMMENT\" TEXT NOT NULL ," + // 7: comment
                "\"USERNAME\" TEXT NOT NULL ," + // 8: userName
                "\"TPCID\" TEXT NOT NULL ," + // 9: tpcId
                "\"USERAUTH\" TEXT NOT NULL ," + // 10: userAuth
                "\"DATELINE\" TEXT NOT NULL ," + // 11: dateline
                "\"TYPE\" INTEGER NOT NULL ," + // 12: type
                "\"MARK\" INTEGER NOT NULL ," + // 13: mark
                "\"DELETE\" INTEGER NOT NULL ," + // 14: delete
                "\"TEXT1\" TEXT," + // 15: text1
                "\"TEXT2\" TEXT," + // 16: text2
                "\"TEXT3\" TEXT," + // 17: text3
                "\"DATE\" INTEGER);"); // 18: date
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TPC_MESSAGE\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, TpcMessage entity) {
        // The statement is reused across entities, so clearing it first turns every parameter
        // skipped below into NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the insert lets SQLite choose the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The bind index is the Property ordinal plus one, e.g. messageId has ordinal 1 and binds
        // at 2. These columns are NOT NULL and bindString rejects a null argument, so every String
        // from messageId to dateline must be set before saving.
        stmt.bindString(2, entity.getMessageId());
        stmt.bindString(3, entity.getContentId());
        stmt.bindString(4, entity.getHeadUrl());
        stmt.bindString(5, entity.getAccount());
        stmt.bindString(6, entity.getAccountName());
        stmt.bindString(7, entity.getNickName());
        stmt.bindString(8, entity.getComment());
        stmt.bindString(9, entity.getUserName());
        stmt.bindString(10, entity.getTpcId());
        stmt.bindString(11, entity.getUserAuth());
        stmt.bindString(12, entity.getDateline());
        // The int values widen to long, and SQLite stores them as INTEGER.
        stmt.bindLong(13, entity.getType());
        stmt.bindLong(14, entity.getMark());
        // The boolean is stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(15, entity.isDelete() ? 1L : 0L);

        String text1 = entity.getText1();
        if (text1 != null) {
            stmt.bindString(16, text1);
        }

        String text2 = entity.getText2();
        if (text2 != null) {
            stmt.bindString(17, text2);
        }

        String text3 = entity.getText3();
        if (text3 != null) {
            stmt.bindString(18, text3);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stored as epoch milliseconds: a Date with getTime() 1000 is stored as 1000 and read
            // back as new Date(1000).
            stmt.bindLong(19, date.getTime());
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. The key is the first of
        // them, and NULL maps to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public TpcMessage readEntity(Cursor cursor, int offset) {
        // Values are read by position, offset plus the Property ordinal, and passed to the
        // constructor in the same order. The isNull checks keep NULL ids, texts and dates as null
        // instead of a value. getShort != 0 turns the stored 1 or 0 back into the delete flag.
        TpcMessage entity = new TpcMessage(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // messageId
                cursor.getString(offset + 2), // contentId
                cursor.getString(offset + 3), // headUrl
                cursor.getString(offset + 4), // account
                cursor.getString(offset + 5), // accountName
                cursor.getString(offset + 6), // nickName
                cursor.getString(offset + 7), // comment
                cursor.getString(offset + 8), // userName
                cursor.getString(offset + 9), // tpcId
                cursor.getString(offset + 10), // userAuth
                cursor.getString(offset + 11), // dateline
                cursor.getInt(offset + 12), // type
                cursor.getInt(offset + 13), // mark
                cursor.getShort(offset + 14) != 0, // delete
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // text1
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // text2
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // text3
                cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)) // date
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TpcMessage entity, int offset) {
        // Uses the same column mapping as the constructor-based readEntity but overwrites the
        // fields of an existing object, so every field, including null ones, is replaced.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessageId(cursor.getString(offset + 1));
        entity.setContentId(cursor.getString(offset + 2));
        entity.setHeadUrl(cursor.getString(offset + 3));
        entity.setAccount(cursor.getString(offset + 4));
        entity.setAccountName(cursor.getString(offset + 5));
        entity.setNickName(cursor.getString(offset + 6));
        entity.setComment(cursor.getString(offset + 7));
        entity.setUserName(cursor.getString(offset + 8));
        entity.setTpcId(cursor.getString(offset + 9));
        entity.setUserAuth(cursor.getString(offset + 10));
        entity.setDateline(cursor.getString(offset + 11));
        entity.setType(cursor.getInt(offset + 12));
        entity.setMark(cursor.getInt(offset + 13));
        entity.setDelete(cursor.getShort(offset + 14) != 0);
        entity.setText1(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setText2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setText3(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDate(cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(TpcMessage entity, long rowId) {
        // rowId is the row id SQLite reports for the insert. Copying it back gives the caller's
        // object its key after the insert.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(TpcMessage entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run update statements for this entity type.
        return true;
    }
}
