/*
 * Sets up the SQLite schema for TpcMessage storage and hands out sessions. The open helpers create
 * the TPC_MESSAGE table the first time a database file is opened. The development helper drops and
 * recreates that table when the stored version is lower than SCHEMA_VERSION, which discards saved
 * rows. A DaoMaster built on an open database registers TpcMessageDao, so every session created
 * from it can find that DAO's configuration.
 */
package com.alnedex.libsdk.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1000): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper as the database version. Raising it sends an existing database
     * through onUpgrade, which for DevOpenHelper wipes the table.
     */
    public static final int SCHEMA_VERSION = 1000;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        TpcMessageDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        TpcMessageDao.dropTable(db, ifExists);
    }

    /**
     * Left abstract because it supplies only onCreate, so a subclass must decide how onUpgrade
     * treats older databases.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a new, empty database, where the table
            // cannot exist yet.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Registration stores the DAO's configuration in daoConfigMap, and DaoSession looks that
        // configuration up by class, so a session cannot be built without it.
        registerDaoClass(TpcMessageDao.class);
    }

    public DaoSession newSession() {
        // Session scope keeps an identity cache, so loading the same key twice in one session
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Drops all tables on upgrade and creates them again.
     */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so the drop does not fail when the table is absent; onCreate then
            // recreates it empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
