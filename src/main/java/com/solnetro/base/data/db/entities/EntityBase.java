/*
 * Contract for records that delete, save and update themselves, each operation taking a
 * UriNotifyEventListener.
 */
package com.solnetro.base.data.db.entities;

import com.solnetro.base.data.db.UriNotifyEventListener;

public abstract class EntityBase {
    public abstract void delete(UriNotifyEventListener listener);

    public abstract void save(UriNotifyEventListener listener);

    public abstract void update(UriNotifyEventListener listener);
}
