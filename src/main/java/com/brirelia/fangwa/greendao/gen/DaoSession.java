/*
 * Sets up one database session that holds four entity DAOs over a single Database. The constructor
 * copies each DAO's config from the shared map and gives every copy an identity scope of the
 * requested type. It then builds each DAO on its copy and registers it under its entity class, so
 * the base session can route entity-typed calls to it. The getters hand out these same instances,
 * and clear() empties the caches that the configs hold.
 */
package com.brirelia.fangwa.greendao.gen;

import com.brirelia.fangwa.bean.ChatUserBean;
import com.brirelia.fangwa.bean.CityBean;
import com.brirelia.fangwa.bean.RedPointBean;
import com.brirelia.fangwa.bean.SearchHistoryBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

//主要管理所有的Dao
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatUserBeanDaoConfig;
    private final DaoConfig cityBeanDaoConfig;
    private final DaoConfig redPointBeanDaoConfig;
    private final DaoConfig searchHistoryBeanDaoConfig;

    private final ChatUserBeanDao chatUserBeanDao;
    private final CityBeanDao cityBeanDao;
    private final RedPointBeanDao redPointBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same map; a missing map entry throws a NullPointerException here.
        chatUserBeanDaoConfig = daoConfigMap.get(ChatUserBeanDao.class).clone();
        chatUserBeanDaoConfig.initIdentityScope(type);

        cityBeanDaoConfig = daoConfigMap.get(CityBeanDao.class).clone();
        cityBeanDaoConfig.initIdentityScope(type);

        redPointBeanDaoConfig = daoConfigMap.get(RedPointBeanDao.class).clone();
        redPointBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has a scope, because the DAO takes that config
        // and this session at construction.
        chatUserBeanDao = new ChatUserBeanDao(chatUserBeanDaoConfig, this);
        cityBeanDao = new CityBeanDao(cityBeanDaoConfig, this);
        redPointBeanDao = new RedPointBeanDao(redPointBeanDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);

        // Each DAO is keyed by its entity class, which is how session calls given an entity object
        // find the matching DAO.
        registerDao(ChatUserBean.class, chatUserBeanDao);
        registerDao(CityBean.class, cityBeanDao);
        registerDao(RedPointBean.class, redPointBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
    }
    
    /**
     * Empties the identity scopes of all four configs, so later loads no longer return previously
     * cached entity objects.
     */
    public void clear() {
        chatUserBeanDaoConfig.clearIdentityScope();
        cityBeanDaoConfig.clearIdentityScope();
        redPointBeanDaoConfig.clearIdentityScope();
        searchHistoryBeanDaoConfig.clearIdentityScope();
    }

    public ChatUserBeanDao getChatUserBeanDao() {
        return chatUserBeanDao;
    }

    public CityBeanDao getCityBeanDao() {
        return cityBeanDao;
    }

    public RedPointBeanDao getRedPointBeanDao() {
        return redPointBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

}
