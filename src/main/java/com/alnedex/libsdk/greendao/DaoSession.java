/*
 * Holds one TpcMessageDao bound to the database and to this session's own copy of the DAO
 * configuration. The identity scope in that copy caches entities loaded through this session.
 */
package com.alnedex.libsdk.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final TpcMessageDao tpcMessageDao;

    private final DaoConfig tpcMessageDaoConfig;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloned so that the identity scope set up on the next line belongs to this session only
        // and is not shared through the master's map.
        tpcMessageDaoConfig = daoConfigMap.get(TpcMessageDao.class).clone();
        tpcMessageDaoConfig.initIdentityScope(type);

        tpcMessageDao = new TpcMessageDao(tpcMessageDaoConfig, this);

        registerDao(TpcMessage.class, tpcMessageDao);
    }

    public void clearCache() {
        // Emptying the scope makes later loads read fresh rows instead of returning cached
        // objects.
        tpcMessageDaoConfig.getIdentityScope().clear();
    }

    public TpcMessageDao getTpcMessageDao() {
        return tpcMessageDao;
    }

}
