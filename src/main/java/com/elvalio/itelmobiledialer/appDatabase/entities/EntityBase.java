/*
 * Base for entities that save, delete and update themselves through a given EntityDao.
 */
package com.elvalio.itelmobiledialer.appDatabase.entities;

import com.elvalio.itelmobiledialer.appDatabase.EntityDao;

public abstract class EntityBase {

    public abstract void save(EntityDao dao);
    public abstract void delete(EntityDao dao);
    public abstract void update(EntityDao dao);

}
