package cn.hs.com.wovencloud.data.local.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 消息提醒库（greenDAO）：建表与创建会话
 */
public class MsgDaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        MsgInformBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        MsgInformBeanDao.dropTable(db, ifExists);
    }

    public MsgDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public MsgDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(MsgInformBeanDao.class);
    }

    @Override
    public MsgDaoSession newSession() {
        return new MsgDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public MsgDaoSession newSession(IdentityScopeType type) {
        return new MsgDaoSession(db, type, daoConfigMap);
    }

    public MsgDaoSession newMsgInformSession() {
        return newSession();
    }

    /**
     * 打开库，首次创建时建表；升级时删表重建
     */
    public static class UpgradeHelper extends DatabaseOpenHelper {

        public UpgradeHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
