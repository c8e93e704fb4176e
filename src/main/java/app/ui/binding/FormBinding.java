/*
 * Abstract binding base for a form layout with four buttons, four spinners, two edit texts and two
 * layouts. A subclass supplies the final view references through the constructor. Two variable
 * fields, a top-up view model and a top-up screen state, start null and are set through abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import app.topup.TopUpScreenState;
import app.topup.TopUpViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class FormBinding extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final MaterialButton deleteButton;
    public final LinearLayout formLayout;
    public final MaterialButton resetButton;

    /**
     * Holds the TopUpViewModel variable. It is null until setPrimaryCallback is implemented and
     * called.
     */
    public TopUpViewModel primaryCallback;

    public final MaterialButton saveButton;

    public TopUpScreenState secondaryCallback;

    public final LinearLayout rootLayout;
    public final Spinner typeSpinner;
    public final Spinner timeSpinner;
    public final Spinner stateSpinner;
    public final Spinner countrySpinner;
    public final EditText nameEdit;
    public final EditText numberEdit;

    /**
     * Spinners are assigned in reverse of their field order: spinner to countrySpinner through
     * spinner4 to typeSpinner. 14 local field slots are reserved for the subclass.
     */
    public FormBinding(Object obj, View view, LinearLayout linearLayout, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, LinearLayout linearLayout2, Spinner spinner, Spinner spinner2, Spinner spinner3, Spinner spinner4, EditText editText, EditText editText2) {
        super(obj, view, 14);
        this.rootLayout = linearLayout;
        this.saveButton = materialButton;
        this.cancelButton = materialButton2;
        this.resetButton = materialButton3;
        this.deleteButton = materialButton4;
        this.formLayout = linearLayout2;
        this.countrySpinner = spinner;
        this.stateSpinner = spinner2;
        this.timeSpinner = spinner3;
        this.typeSpinner = spinner4;
        this.nameEdit = editText;
        this.numberEdit = editText2;
    }

    public abstract void setPrimaryCallback(TopUpViewModel topUpViewModel);

    public abstract void setSecondaryCallback(TopUpScreenState topUpScreenState);
}
