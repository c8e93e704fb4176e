package com.solnetro.base.data.db.entities;

import androidx.room.PrimaryKey;

/**
 * With autoGenerate, Room treats an _id of 0 as unset and assigns a new key on insert.
 */
public class AEntity {

    @PrimaryKey(autoGenerate = true)
    public int _id;

    String data;
}
