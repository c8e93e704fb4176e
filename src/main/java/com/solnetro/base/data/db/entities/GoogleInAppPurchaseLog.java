package com.solnetro.base.data.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.UriNotifyEventListener;

@Entity
public class GoogleInAppPurchaseLog extends EntityBase {


    /**
     * Copies the builder's values; strings left unset in the builder are null and replace the
     * entity's empty-string defaults.
     */
    private GoogleInAppPurchaseLog(Builder builder) {
        _id = Builder.getId(builder);
        amount = Builder.getAmount(builder);
        token = Builder.getToken(builder);
        product_id = Builder.getProductId(builder);
    }

    public GoogleInAppPurchaseLog() {

    }

    /**
     * With autoGenerate, Room treats an _id of 0 as unset on insert, so the builder's default 0
     * lets the database assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    public int _id;

    public String amount = "";
    public String token = "";
    public String product_id = "";


    public static final class Builder {
        private int _id;
        private String amount;
        private String product_id;
        private String token;

        private Builder() {
        }

        public static int getId(Builder builder) {
            return builder._id;
        }

        public static String getAmount(Builder builder) {
            return builder.amount;
        }

        public static String getProductId(Builder builder) {
            return builder.product_id;
        }

        public static String getToken(Builder builder) {
            return builder.token;
        }

        public Builder with_id(int val) {
            _id = val;
            return this;
        }

        public Builder withAmount(String val) {
            amount = val;
            return this;
        }

        public Builder withProductId(String val) {
            product_id = val;
            return this;
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public GoogleInAppPurchaseLog build() {
            return new GoogleInAppPurchaseLog(this);
        }
    }


    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void delete(UriNotifyEventListener listener) {
        Executor.ex(() -> doDelete(listener));
    }

    @Override
    public void save(UriNotifyEventListener listener) {
        Executor.ex(() -> doSave(listener));
    }

    @Override
    public void update(UriNotifyEventListener listener) {
        Executor.ex(() -> doUpdate(listener));
    }

    /**
     * The listener is called only for a positive return; when it is, the listener must be
     * non-null, since it is dereferenced then.
     */
    private void doUpdate(UriNotifyEventListener listener) {
        if (AppDatabase.get().googleInAppPurchaseDao().update(this) > 0) {
            listener.notifyUri();
        }
    }

    private void doDelete(UriNotifyEventListener listener) {
        if (AppDatabase.get().googleInAppPurchaseDao().delete(this) > 0) {
            listener.notifyUri();
        }
    }

    private void doSave(UriNotifyEventListener listener) {
        if (AppDatabase.get().googleInAppPurchaseDao().insert(this) > 0) {
            listener.notifyUri();
        }
    }

    /**
     * These skip Executor.ex and touch the database on the caller's thread; Room rejects
     * main-thread access unless configured to allow it, so call them from a background thread.
     */
    public static void runDelete(GoogleInAppPurchaseLog log, UriNotifyEventListener listener) {
        log.doDelete(listener);
    }

    public static void runSave(GoogleInAppPurchaseLog log, UriNotifyEventListener listener) {
        log.doSave(listener);
    }

    public static void runUpdate(GoogleInAppPurchaseLog log, UriNotifyEventListener listener) {
        log.doUpdate(listener);
    }

    /**
     * Sets only token and product_id; _id stays 0 and amount stays empty.
     */
    public static GoogleInAppPurchaseLog forDelete(String token, String productID) {
        GoogleInAppPurchaseLog log = new GoogleInAppPurchaseLog();
        log.token = token;
        log.product_id = productID;
        return log;
    }
}
