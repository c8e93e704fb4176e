/*
 * Binds a layout whose root is a single TextView and that has no variables, so binding only sets
 * and clears one dirty bit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class SingleTextBinding extends TitleBinding {
    public long dirtyFlags;

    /**
     * Used directly, this constructor leaves dirtyFlags at 0 and sets no root tag; the View
     * constructor below adds both.
     */
    public SingleTextBinding(Object bindingComponent, View root,
                             TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    public SingleTextBinding(View root) {
        this(root, mapBindings(null, root, 1, null, null));
    }

    private SingleTextBinding(View root, Object[] bindings) {
        this(null, root, (TextView) bindings[0]);
        // The -1 is overwritten by invalidateAll a few lines later, which leaves 0x1.
        this.dirtyFlags = -1L;
        ((TextView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
