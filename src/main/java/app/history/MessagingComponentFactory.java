package app.history;

import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;

import data.EntityAdapter;
import app.misc.AppHelper;
import app.misc.BuildConfig;

/**
 * The DAO of `messages` over the SDK database. Its builders of WorkManager, Crashlytics and
 * datatransport values, which nothing here called, are the served libraries' own code and were
 * dropped for them.
 */
public final class MessagingComponentFactory {
    public Object executor;
    public Object workDatabase;
    public Object clearStatement;
    public Object processName;
    public Object modelClass;
    public SDKDatabase database;
    public Object messageTypeConverter;
    public Object messageStatusConverter;
    public EntityAdapter insertionAdapter;


    public MessagingComponentFactory() {
    }

    /**
     * executor is the delete adapter and workDatabase the update adapter. clearStatement,
     * processName and modelClass hold cleanup queries 0, 1 and 2. MessageEntryAdapter reads both converters from this factory at bind time, so they
     * must remain assigned.
     */
    public MessagingComponentFactory(SDKDatabase sdkDatabase) {
        this.messageTypeConverter = new AppHelper();
        this.messageStatusConverter = new BuildConfig(27);
        this.database = sdkDatabase;
        this.insertionAdapter = new EntityAdapter(this, sdkDatabase, 8);
        this.executor = new MessageEntryAdapter(this, sdkDatabase, 0);
        this.workDatabase = new MessageEntryAdapter(this, sdkDatabase, 1);
        this.clearStatement = new MessageCleanupQuery(sdkDatabase, 0);
        this.processName = new MessageCleanupQuery(sdkDatabase, 1);
        this.modelClass = new MessageCleanupQuery(sdkDatabase, 2);
    }
}
