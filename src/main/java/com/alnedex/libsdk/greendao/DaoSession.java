package com.alnedex.libsdk.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.b.d;
import de.greenrobot.dao.c_2;

import java.util.Map;

public class DaoSession extends c_2 {

    /**
     * Built once in the constructor, so getTpcMessageDao always returns this same instance.
     */
    private final TpcMessageDao tpcMessageDao;

    private final de.greenrobot.dao.c.a_2 tpcMessageDaoConfig;

    public DaoSession(SQLiteDatabase db, d type,
            Map<Class<? extends de.greenrobot.dao.a_2<?, ?>>, de.greenrobot.dao.c.a_2> daoConfigMap) {
        super(db);

        // Throws NullPointerException if daoConfigMap has no entry for TpcMessageDao.
        tpcMessageDaoConfig = daoConfigMap.get(TpcMessageDao.class).a();
        tpcMessageDaoConfig.a(type);

        tpcMessageDao = new TpcMessageDao(tpcMessageDaoConfig, this);

        a(TpcMessage.class, tpcMessageDao);
    }

    public void clearCache() {
        tpcMessageDaoConfig.b().a();
    }

    public TpcMessageDao getTpcMessageDao() {
        return tpcMessageDao;
    }

}
