package com.solnetro.base.data.db.newsfeed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A newsfeed category and whether the user follows it (status), a row of newsfeed.
 */
@Entity(tableName = "newsfeed")
public class Newsfeed {

    @PrimaryKey
    public int id;

    @NonNull
    public String category;

    public int status;

    public Newsfeed(int id, String category, int status) {
        this.id = id;
        this.category = category;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getCategory() {
        return category;
    }

    public int getStatus() {
        return status;
    }
}
