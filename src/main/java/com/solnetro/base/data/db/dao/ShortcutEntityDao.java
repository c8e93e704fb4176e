/*
 * Declares ShortcutEntity queries beyond BaseDao: fetching and deleting one entity keyed by
 * number, group id or shortcut id, plus existence checks by number or group id.
 */
package com.solnetro.base.data.db.dao;

import com.solnetro.base.data.db.entities.ShortcutEntity;

public interface ShortcutEntityDao extends BaseDao<ShortcutEntity> {

    ShortcutEntity getShortcutEntityByNumber(String str);

    ShortcutEntity getShortcutEntityByGroupId(String str);

    ShortcutEntity getShortcutEntityByShortcutId(String str);

    void deleteShortcutEntityByNumber(String str);

    void deleteShortcutEntityByGroupId(String str);

    void deleteShortcutEntityByShortcutId(String str);

    boolean hasShortcutEntityByNumber(String str);

    boolean hasShortcutEntityByGroupId(String str);
}
