/*
 * Base binding with one variable, an EntranceHandler item, set through the abstract setItem; the
 * subclass chooses the local field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import entrance.EntranceHandler;

public abstract class SingleItemBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public EntranceHandler item;

    public SingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(EntranceHandler item);
}
