package com.prireto.fc.db.greendao.gen;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

/**
 * greenDAO session that UserInfoDao belongs to.
 */
public class DaoSession extends AbstractDaoSession {
    /**
     * The DAOs of this session all work on the given db.
     */
    public DaoSession(Database db) {
        super(db);
    }
}
