/*
 * Keeps a per user and seller count of incoming push messages. The constructor does all the work,
 * so creating the object is the action. It reads the push extra JSON from the intent and parses it
 * into a PushEnvelope. It looks up the stored MsgInformBean for that user and seller pair, then
 * either inserts a new row or increments a counter on the existing row, choosing the counter by
 * message user type.
 */
package cn.hs.com.wovencloud.receiver;

import android.content.Intent;
import android.util.Log;

import cn.hs.com.wovencloud.data.model.PushEnvelope;
import cn.hs.com.wovencloud.data.local.entity.MsgInformBean;
import cn.hs.com.wovencloud.data.local.entity.MsgInformBeanDao;

import com.app.framework.common.AppContextHolder;

public class MsgInformHandler {
    private static final String LOG_TAG = "MsgInformUtil";

    public MsgInformHandler(MsgInformBeanDao dao,Intent intent) {
        String json = intent.getExtras().getString("cn.jpush.android.EXTRA");

        final PushEnvelope pushEnvelope = AppContextHolder.fromJson(json, PushEnvelope.class);
        // The query matches both user id and seller id and expects at most one stored row for the
        // pair.
        MsgInformBean msgInformBean = dao.queryBuilder().where(MsgInformBeanDao.Properties.UserId.eq(pushEnvelope.getUser_id()), MsgInformBeanDao.Properties.SellerId.eq(pushEnvelope.getSeller_id())).unique();
        // message user type 1 counts purchase messages, type 2 counts supply messages
        if (null == msgInformBean) {
            // A new row starts that type's counter at 1 and the other at 0; any type other than 1
            // or 2 inserts nothing.
            if (pushEnvelope.getMessageUserType() == 1) {
                dao.insert(new MsgInformBean(null, pushEnvelope.getUser_id(), pushEnvelope.getSeller_id(), 1, 0));
            } else if (pushEnvelope.getMessageUserType() == 2) {
                dao.insert(new MsgInformBean(null, pushEnvelope.getUser_id(), pushEnvelope.getSeller_id(), 0, 1));
            }
        } else {
            // Only the matching counter is incremented and written back; type 0 and any unknown
            // type leave the row unchanged.
            if (pushEnvelope.getMessageUserType() == 1) {
                msgInformBean.setPurchaseMsgCount(msgInformBean.getPurchaseMsgCount() + 1);
                dao.update(msgInformBean);
            } else if (pushEnvelope.getMessageUserType() == 2) {
                msgInformBean.setSupplyMsgCount(msgInformBean.getSupplyMsgCount() + 1);
                dao.update(msgInformBean);
            } else if (pushEnvelope.getMessageUserType() == 0) {
            }

        }
        // This logs the bean found by the query, so right after an insert it prints null rather
        // than the new row.
        Log.e(LOG_TAG, "MsgInformUtil: " + AppContextHolder.toJson(msgInformBean));
    }


}
