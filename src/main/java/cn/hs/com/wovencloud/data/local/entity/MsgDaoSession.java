package cn.hs.com.wovencloud.data.local.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 消息提醒库的会话
 */
public class MsgDaoSession extends AbstractDaoSession {

    private final DaoConfig msgInformBeanDaoConfig;
    private final MsgInformBeanDao msgInformBeanDao;

    public MsgDaoSession(Database db, IdentityScopeType type,
                         Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        msgInformBeanDaoConfig = daoConfigMap.get(MsgInformBeanDao.class).clone();
        msgInformBeanDaoConfig.initIdentityScope(type);
        msgInformBeanDao = new MsgInformBeanDao(msgInformBeanDaoConfig, this);
        registerDao(MsgInformBean.class, msgInformBeanDao);
    }

    public void clear() {
        msgInformBeanDaoConfig.clearIdentityScope();
    }

    public MsgInformBeanDao getMsgInformBeanDao() {
        return msgInformBeanDao;
    }
}
