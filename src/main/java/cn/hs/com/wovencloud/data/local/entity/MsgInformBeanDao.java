package cn.hs.com.wovencloud.data.local.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * MSG_INFORM_BEAN 表的 Dao
 */
public class MsgInformBeanDao extends AbstractDao<MsgInformBean, Long> {

    public static final String TABLENAME = "MSG_INFORM_BEAN";

    /**
     * 表的列；CompanyId 与 SellerId 是同一列（组织 id），放在父类里，greenDAO 只读取本类声明的列
     */
    public static class Properties extends PropertyAliases {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property SellerId = CompanyId; // 与 CompanyId 同一对象：查询条件按对象比对
        public final static Property PurchaseMsgCount = new Property(3, int.class, "purchaseMsgCount", false, "PURCHASE_MSG_COUNT");
        public final static Property SupplyMsgCount = new Property(4, int.class, "supplyMsgCount", false, "SUPPLY_MSG_COUNT");
    }

    public static class PropertyAliases {
        public final static Property CompanyId = new Property(2, String.class, "sellerId", false, "SELLER_ID");
    }

    public MsgInformBeanDao(DaoConfig config) {
        super(config);
    }

    public MsgInformBeanDao(DaoConfig config, MsgDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_INFORM_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"USER_ID\" TEXT," +
                "\"SELLER_ID\" TEXT," +
                "\"PURCHASE_MSG_COUNT\" INTEGER NOT NULL ," +
                "\"SUPPLY_MSG_COUNT\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_INFORM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgInformBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String sellerId = entity.getSellerId();
        if (sellerId != null) {
            stmt.bindString(3, sellerId);
        }
        stmt.bindLong(4, entity.getPurchaseMsgCount());
        stmt.bindLong(5, entity.getSupplyMsgCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgInformBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String sellerId = entity.getSellerId();
        if (sellerId != null) {
            stmt.bindString(3, sellerId);
        }
        stmt.bindLong(4, entity.getPurchaseMsgCount());
        stmt.bindLong(5, entity.getSupplyMsgCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MsgInformBean readEntity(Cursor cursor, int offset) {
        return new MsgInformBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getInt(offset + 3),
                cursor.getInt(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, MsgInformBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSellerId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPurchaseMsgCount(cursor.getInt(offset + 3));
        entity.setSupplyMsgCount(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(MsgInformBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MsgInformBean entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(MsgInformBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
