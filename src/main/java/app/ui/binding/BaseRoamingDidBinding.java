/*
 * Abstract base for the roaming DID screen binding, exposing activateButton and listView plus the
 * viewModel and roamingDid variables. RoamingDidBinding fills these through the two setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ListView;

import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.RoamingDIdViewModel;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.RoamingDidFragmentHolder;

public abstract class BaseRoamingDidBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton activateButton;

    public final ListView listView;

    public RoamingDIdViewModel viewModel;

    public RoamingDidFragmentHolder roamingDid;

    public BaseRoamingDidBinding(Object _bindingComponent, View _root,
         MaterialButton activateButton, ListView listView) {
        // Three local field slots match the three LiveData values that RoamingDidBinding registers
        // in slots 0, 1 and 2.
        super(_bindingComponent, _root, 3);
        this.activateButton = activateButton;
        this.listView = listView;
    }

    public abstract void setViewModel(RoamingDIdViewModel viewModel);

    public abstract void setRoamingDid(RoamingDidFragmentHolder roamingDid);
}
