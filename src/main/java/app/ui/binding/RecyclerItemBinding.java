/*
 * Abstract binding base that stores one object from the constructor in the final rootData, plus an
 * optional secondaryView that the RecyclerView constructor leaves null; both constructors pass
 * zero observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemBinding extends androidx.databinding.ViewDataBinding {

    public final Object rootData;
    public Object secondaryView;

    public RecyclerItemBinding(final Object bindingComponent, final View root, final Object data, final View secondaryView) {
        super(bindingComponent, root, 0);
        this.rootData = data;
        this.secondaryView = secondaryView;
    }

    public RecyclerItemBinding(final Object bindingComponent, final View root, final RecyclerView rootData) {
        super(bindingComponent, root, 0);
        this.rootData = rootData;
    }

}
