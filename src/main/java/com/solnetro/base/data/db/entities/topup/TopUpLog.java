package com.solnetro.base.data.db.entities.topup;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * One mobile top-up request and its status, a row of topuplog.
 */
@Entity(tableName = "topuplog")
public class TopUpLog {

    @PrimaryKey(autoGenerate = true)
    public int _id;

    @ColumnInfo(name = "topupid")
    public int topUpId;

    @NonNull
    public String number;

    @NonNull
    public String amount;

    public int status;

    @NonNull
    public Date date;

    public TopUpLog(int topUpId, String number, String amount, int status, Date date) {
        this.topUpId = topUpId;
        this.number = number;
        this.amount = amount;
        this.status = status;
        this.date = date;
    }
}
