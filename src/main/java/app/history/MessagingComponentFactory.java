package app.history;

import a3.o_2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.futures.i_2;
import androidx.work.k_2;

import com.google.common.reflect.v_2;
import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;

import java.util.List;
import java.util.concurrent.Executor;

import data.EntityAdapter;
import app.misc.AppHelper;
import app.misc.BuildConfig;
import q8.d0_2;
import q8.l0_2;

// Shared holder: each builder method reads the untyped fields as its own values
public final class MessagingComponentFactory implements com.google.android.datatransport.runtime.dagger.internal.b_2 {
    public Object executor;
    public Object workDatabase;
    public Object pid;
    public Object processName;
    public Object modelClass;
    public Object context;
    public Object messageTypeConverter;
    public Object messageStatusConverter;
    public Object worker;


    public MessagingComponentFactory() {
    }

    /**
     * Field names do not match their contents here. executor is the delete adapter and
     * workDatabase the update adapter. pid, processName and modelClass hold cleanup queries 0, 1
     * and 2. MessageEntryAdapter reads both converters from this factory at bind time, so they
     * must remain assigned.
     */
    public MessagingComponentFactory(SDKDatabase sdkDatabase) {
        this.messageTypeConverter = new AppHelper();
        this.messageStatusConverter = new BuildConfig(27);
        this.context = sdkDatabase;
        this.worker = new EntityAdapter(this, sdkDatabase, 8);
        this.executor = new MessageEntryAdapter(this, sdkDatabase, 0);
        this.workDatabase = new MessageEntryAdapter(this, sdkDatabase, 1);
        this.pid = new MessageCleanupQuery(sdkDatabase, 0);
        this.processName = new MessageCleanupQuery(sdkDatabase, 1);
        this.modelClass = new MessageCleanupQuery(sdkDatabase, 2);
    }

    /**
     * Each field must already hold the type it is cast to here, or this throws ClassCastException.
     * workDatabase must not be null, because three of its methods are called. q is always left
     * null.
     */
    public final o_2 buildWorkerConfig() {
        o_2 configuration = new o_2();
        configuration.g = new k_2();
        configuration.p = new i_2();
        configuration.q = null;
        configuration.a_3 = (Context) this.context;
        configuration.f = (v_2) this.messageStatusConverter;
        configuration.i = (h3.a) this.messageTypeConverter;
        configuration.b = (String) this.pid;
        configuration.c = (List) this.processName;
        configuration.e = (ListenableWorker) this.worker;
        configuration.h = (androidx.work.b_2) this.executor;
        WorkDatabase workDatabase = (WorkDatabase) this.workDatabase;
        configuration.j = workDatabase;
        configuration.k = workDatabase.g();
        configuration.l = workDatabase.b();
        configuration.m = workDatabase.h();
        return configuration;
    }

    /**
     * This collects the names of every missing required field before failing, so one exception
     * reports them all. For example, with only pss and rss unset, the message is "Missing required
     * properties: pss rss". processName and modelClass are optional here.
     */
    public final d0_2 buildProcessInfo() {
        String str = "";
        if (((Integer) this.context) == null) {
            str = str.concat(" pid");
        }
        if (((String) this.worker) == null) {
            str = str.concat(" processName");
        }
        if (((Integer) this.messageTypeConverter) == null) {
            str = a3.h_2.h(str, " reasonCode");
        }
        if (((Integer) this.messageStatusConverter) == null) {
            str = a3.h_2.h(str, " importance");
        }
        if (((Long) this.executor) == null) {
            str = a3.h_2.h(str, " pss");
        }
        if (((Long) this.workDatabase) == null) {
            str = a3.h_2.h(str, " rss");
        }
        if (((Long) this.pid) == null) {
            str = a3.h_2.h(str, " timestamp");
        }
        if (str.isEmpty()) {
            return new d0_2((Integer) this.context, (String) this.worker, (Integer) this.messageTypeConverter, (Integer) this.messageStatusConverter, (Long) this.executor, (Long) this.workDatabase, (Long) this.pid, (String) this.processName, (List) this.modelClass);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * All nine fields are required here. messageStatusConverter is read as a Long in this method
     * but as an Integer in buildProcessInfo, so a holder serves only one builder.
     */
    public final l0_2 buildDeviceInfo() {
        String str = "";
        if (((Integer) this.context) == null) {
            str = str.concat(" arch");
        }
        if (((String) this.worker) == null) {
            str = str.concat(" model");
        }
        if (((Integer) this.messageTypeConverter) == null) {
            str = a3.h_2.h(str, " cores");
        }
        if (((Long) this.messageStatusConverter) == null) {
            str = a3.h_2.h(str, " ram");
        }
        if (((Long) this.executor) == null) {
            str = a3.h_2.h(str, " diskSpace");
        }
        if (((Boolean) this.workDatabase) == null) {
            str = a3.h_2.h(str, " simulator");
        }
        if (((Integer) this.pid) == null) {
            str = a3.h_2.h(str, " state");
        }
        if (((String) this.processName) == null) {
            str = a3.h_2.h(str, " manufacturer");
        }
        if (((String) this.modelClass) == null) {
            str = a3.h_2.h(str, " modelClass");
        }
        if (str.isEmpty()) {
            return new l0_2((Integer) this.context, (String) this.worker, (Integer) this.messageTypeConverter, (Long) this.messageStatusConverter, (Long) this.executor, (Boolean) this.workDatabase, (Integer) this.pid, (String) this.processName, (String) this.modelClass);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Each field is resolved with its own get() call. The results are passed to the constructor in
     * this exact order, so swapping two fields that share a type would go undetected.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((fm.a) this.context).get();
        u4.g_2 creationContextFactory = (u4.g_2) ((fm.a) this.worker).get();
        y4.d_2 schemaManager = (y4.d_2) ((fm.a) this.messageTypeConverter).get();
        x4.h_2 workInitializer = (x4.h_2) ((fm.a) this.messageStatusConverter).get();
        Executor executor = (Executor) ((fm.a) this.executor).get();
        z4.b_2 clock = (z4.b_2) ((fm.a) this.workDatabase).get();
        a5.a wallClock = (a5.a) ((fm.a) this.pid).get();
        a5.a monotonicClock = (a5.a) ((fm.a) this.processName).get();
        y4.c_2 scheduler = (y4.c_2) ((fm.a) this.modelClass).get();
        return new x4.f_2(context, creationContextFactory, schemaManager, workInitializer, executor, clock, wallClock, monotonicClock, scheduler);
    }
}
