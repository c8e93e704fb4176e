/*
 * Abstract data-binding holder for a layout with a MaterialButton inside a LinearLayout; a
 * concrete subclass implements setHandler to attach a DeleteAccountHandler, and the super call
 * registers zero observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import account.DeleteAccountHandler;

public abstract class ActionButtonBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final LinearLayout container;
    public DeleteAccountHandler handler;

    public ActionButtonBinding(Object bindingComponent,  View root, MaterialButton button, LinearLayout container) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.container = container;
    }
    public abstract void setHandler(DeleteAccountHandler handler);

}
