package com.solnetro.base.data.db.entities.recharge;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One recharge payment and its status, a row of recharge_table.
 */
@Entity(tableName = "recharge_table")
public class Recharge {

    @PrimaryKey(autoGenerate = true)
    public int _id;

    @NonNull
    public String amount;

    @NonNull
    @ColumnInfo(name = "currency_code")
    public String currencyCode;

    @NonNull
    @ColumnInfo(name = "transaction_id")
    public String transactionId;

    @NonNull
    @ColumnInfo(name = "payment_method")
    public String paymentMethod;

    public int status;

    @NonNull
    @ColumnInfo(name = "refund_text")
    public String refundText = "";

    public Recharge(String amount, String currencyCode, String transactionId, String paymentMethod, int status) {
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.transactionId = transactionId;
        this.paymentMethod = paymentMethod;
        this.status = status;
    }
}
