package function;

import androidx.arch.core.util.Function;

/**
 * Maps one loaded page of rows to the items a list shows (the mapping a paged source's
 * mapByPage takes).
 */
public interface SelectionListener<I, O> extends Function<I, O> {
}
