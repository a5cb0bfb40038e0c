/*
 * Gives the rest of the app a single access point for storing and querying TpcMessage rows. init
 * opens or creates the database file and builds the master and one shared session. It must run
 * before any other method, since every call goes through that session's DAO. Save, update and
 * delete act on single messages. The query methods return messages flagged as deleted, filtered by
 * user name and mark, newest date first, and updateMark builds on one of those queries.
 */
package com.alnedex.libsdk.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class TpcMessageManager {
    private static TpcMessageManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private SQLiteDatabase database;

    /**
     * Created lazily on the first call; later calls return the same instance and its one session.
     */
    public static TpcMessageManager getInstance() {
        if (instance == null) {
            instance = new TpcMessageManager();
        }
        return instance;
    }

    private TpcMessageManager() {
    }

    public void init(Context context) {
        // DevOpenHelper drops and recreates the table on a schema upgrade, so stored messages do
        // not survive a change of SCHEMA_VERSION.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "topicer-db", null);
        database = devOpenHelper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
        // Makes greenDAO log the SQL and bound values of each built query.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    private TpcMessageDao getDao() {
        return daoSession.getTpcMessageDao();
    }

    /**
     * 保存
     *
     * @param message
     */
    public void saveMessage(TpcMessage message) {
        // The insert fills the message's id through updateKeyAfterInsert, so the same object can
        // later be passed to updateMessage.
        getDao().insert(message);
    }

    /**
     * 删除
     *
     * @param id
     */
    public void deleteMessageById(long id) {
        getDao().deleteByKey(id);
    }

    /**
     * 更新
     *
     * @param message
     */
    public void updateMessage(TpcMessage message) {
        // The row is found by the message's id, so the object must have been saved or loaded
        // first.
        getDao().update(message);
    }

    /**
     * 将该用户已删除且 mark 为 0 的消息的 mark 更新为指定值
     *
     * @param userName
     * @param mark
     */
    public void updateMark(String userName, int mark) {
        // Touches only this user's deleted messages that still have mark 0; with mark 5, a deleted
        // row already marked 3 stays 3. Each row is written by its own update statement.
        List<TpcMessage> list = queryDeletedByUserNameAndMark(userName, 0);
        for (TpcMessage message : list) {
            message.setMark(mark);
            getDao().update(message);
        }
    }

    /**
     * 根据 UserName  and Mark 查询到已删除的数据
     *
     * @param userName
     * @return
     */
    public List<TpcMessage> queryDeletedByUserNameAndMark(String userName, int mark) {
        // The where conditions are joined with AND, and Delete.eq(true) matches the 1 that
        // bindValues stores. Rows with a NULL date sort last under the descending order.
        List<TpcMessage> list = getDao().queryBuilder()
                .where(TpcMessageDao.Properties.UserName.eq((Object) userName
                ), TpcMessageDao.Properties.Delete.eq(true),TpcMessageDao.Properties.Mark.eq(mark))
                // 按 DATE 排序
                .orderDesc(TpcMessageDao.Properties.Date)
                .build()
                .list();
        return list;
    }

    /**
     * 根据 UserName 查询到已删除的数据
     *
     * @param userName
     * @return
     */
    public List<TpcMessage> queryDeletedByUserName(String userName) {
        // Same query as queryDeletedByUserNameAndMark, but without the mark filter.
        List<TpcMessage> list = getDao().queryBuilder()
                .where(TpcMessageDao.Properties.UserName.eq((Object) userName
                ), TpcMessageDao.Properties.Delete.eq(true))
                // 按 DATE 排序
                .orderDesc(TpcMessageDao.Properties.Date)
                .build()
                .list();
        return list;
    }

    public List<TpcMessage> queryAllDeleted() {
        // Returns deleted messages of every user, newest date first.
        List<TpcMessage> list = getDao().queryBuilder()
                .where(TpcMessageDao.Properties.Delete.eq(true)
                )
                // 按 DATE 排序
                .orderDesc(TpcMessageDao.Properties.Date)
                .build()
                .list();
        return list;
    }

}
