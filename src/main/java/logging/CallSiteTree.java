/*
 * A Timber debug tree that prefixes each message with the file, line and method of the first stack
 * frame outside the logging classes, then logs it as the debug tree normally would.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.NoSuchElementException;

import timber.log.Timber;

public final class CallSiteTree extends Timber.DebugTree {

    /**
     * These are exact class-name matches, so nested or lambda classes of these types still count
     * as callers.
     */
    public final List<String> ignoredClassNames = CollectionsKt.listOf(new String[]{Timber.class.getName(), Timber.Forest.class.getName(), Timber.Tree.class.getName(), Timber.DebugTree.class.getName(), CallSiteTree.class.getName(), LogManager.class.getName()});


    @Override
    public final void log(int priority, String tag, String message, Throwable t) {
        Intrinsics.checkNotNullParameter(message, "message");
        StringBuilder sb = new StringBuilder();
        // Frame 0 is this method, whose class is listed, so the scan passes over it.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        Intrinsics.checkNotNullExpressionValue(stackTrace, "getStackTrace(...)");
        int length = stackTrace.length;
        // Prefix the message with the first frame outside the logging classes.
        for (int i = 0; i < length; i++) {
            String className = stackTrace[i].getClassName();
            if (!this.ignoredClassNames.contains(className)) {
                String str = "[(" + stackTrace[i].getFileName() + ":" + stackTrace[i].getLineNumber() + ")->" + stackTrace[i].getMethodName() + "] : ";
                Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
                super.log(priority, tag, sb.append(str).append(message).toString(), t);
                return;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
