package fr.draretor.tressence.base;

import fr.draretor.tressence.common.filters.Filter;
import fr.draretor.tressence.common.formatter.Formatter;

import timber.log.Timber;

/**
 * A Timber tree that drops lines below its priority or refused by its filter and formats the rest
 * with its formatter.
 */
public abstract class FormatterPriorityTree extends Timber.Tree {

    private final int priority;
    private final Filter filter;
    private final Formatter formatter;

    public FormatterPriorityTree(int priority, Filter filter, Formatter formatter) {
        this.priority = priority;
        this.filter = filter;
        this.formatter = formatter;
    }

    protected boolean skipLog(int priority, String tag, String message, Throwable t) {
        return priority < this.priority || filter.skipLog(priority, tag, message, t);
    }

    protected String format(int priority, String tag, String message) {
        return formatter.format(priority, tag, message);
    }
}
