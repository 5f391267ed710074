/*
 * Creates a greenDAO session for the ColorImage table. It clones the shared ColorImageDao
 * configuration, sets up that copy's identity scope with the requested type, builds the DAO
 * against this session, and registers it under the ColorImage class.
 */
package com.norsalix.lvvi.coloring.by.number.gen;

import com.norsalix.lvvi.coloring.by.number.db.ColorImage;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig colorImageDaoConfig;

    private final ColorImageDao colorImageDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache separate from the configuration held in the
        // map. The scope must be initialized before the DAO is built on it.
        colorImageDaoConfig = daoConfigMap.get(ColorImageDao.class).clone();
        colorImageDaoConfig.initIdentityScope(type);

        colorImageDao = new ColorImageDao(colorImageDaoConfig, this);

        registerDao(ColorImage.class, colorImageDao);
    }

    public void clear() {
        // Empties only this session's cached ColorImage objects; rows in the database are
        // untouched.
        colorImageDaoConfig.clearIdentityScope();
    }

    public ColorImageDao getColorImageDao() {
        return colorImageDao;
    }

}
