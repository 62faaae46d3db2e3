package cn.hs.com.wovencloud.receiver;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.hs.com.wovencloud.data.local.entity.MsgDaoMaster;
import cn.hs.com.wovencloud.data.local.entity.MsgInformBean;
import cn.hs.com.wovencloud.data.local.entity.MsgInformBeanDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A received push counts one unread message per user + seller, by purchase or supply type. */
@RunWith(RobolectricTestRunner.class)
public class MsgInformHandlerTest {

    private SQLiteDatabase db;
    private MsgInformBeanDao dao;

    @Before
    public void openStore() {
        db = SQLiteDatabase.create(null);
        MsgDaoMaster master = new MsgDaoMaster(db);
        MsgDaoMaster.createAllTables(master.getDatabase(), false);
        dao = master.newSession().getMsgInformBeanDao();
    }

    @After
    public void closeStore() {
        db.close();
    }

    private void receive(String userId, String sellerId, int type) {
        Intent intent = new Intent().putExtra("cn.jpush.android.EXTRA",
                "{\"user_id\":\"" + userId + "\",\"seller_id\":\"" + sellerId + "\",\"MessageUserType\":" + type + "}");
        new MsgInformHandler(dao, intent);
    }

    private MsgInformBean row(String userId, String sellerId) {
        return dao.queryBuilder().where(MsgInformBeanDao.Properties.UserId.eq(userId),
                MsgInformBeanDao.Properties.SellerId.eq(sellerId)).unique();
    }

    @Test
    public void firstMessageCreatesTheRowAndLaterOnesCountOnIt() {
        receive("u1", "s1", 1);
        MsgInformBean first = row("u1", "s1");
        assertEquals(1, first.getPurchaseMsgCount());
        assertEquals(0, first.getSupplyMsgCount());

        receive("u1", "s1", 1);
        receive("u1", "s1", 2);
        dao.detachAll();
        MsgInformBean counted = row("u1", "s1");
        assertEquals(2, counted.getPurchaseMsgCount());
        assertEquals(1, counted.getSupplyMsgCount());
        assertEquals(1, dao.count());
    }

    @Test
    public void supplyMessageStartsItsOwnCounterAndPairsStaySeparate() {
        receive("u1", "s1", 2);
        receive("u1", "s2", 1);
        receive("u2", "s1", 2);
        dao.detachAll();
        assertEquals(3, dao.count());
        assertEquals(0, row("u1", "s1").getPurchaseMsgCount());
        assertEquals(1, row("u1", "s1").getSupplyMsgCount());
        assertEquals(1, row("u1", "s2").getPurchaseMsgCount());
        assertEquals(1, row("u2", "s1").getSupplyMsgCount());
    }

    @Test
    public void otherTypesCountNothing() {
        receive("u1", "s1", 0);
        assertTrue(dao.loadAll().isEmpty());

        receive("u1", "s1", 1);
        receive("u1", "s1", 0);
        receive("u1", "s1", 4);
        dao.detachAll();
        List<MsgInformBean> rows = dao.loadAll();
        assertEquals(1, rows.size());
        assertEquals(1, rows.get(0).getPurchaseMsgCount());
        assertEquals(0, rows.get(0).getSupplyMsgCount());
    }
}
