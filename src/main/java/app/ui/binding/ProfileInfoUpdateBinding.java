/*
 * Declares the binding for the profile update screen. It holds final references to its views: save
 * button, images and icons, country picker, name inputs, gender radios and layouts, two progress
 * bars and an error text. It also holds a listener and a viewModel variable. inflate builds an
 * instance from activity_profile_info_update; setListener and setViewModel are left abstract for
 * the concrete binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.hbb20.CountryCodePicker;
import com.elvalio.itelmobiledialer.ui.activity.profile_info_update.ProfileInfoUpdateViewListener;
import com.elvalio.itelmobiledialer.ui.activity.profile_info_update.ProfileInfoUpdateViewModel;
import com.alaap.app.R;

public abstract class ProfileInfoUpdateBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final CountryCodePicker countryPicker;
    @NonNull
    public final EditText firstNameInput;
    @NonNull
    public final EditText lastNameInput;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final ImageView cameraIcon;
    /**
     * profileImage is the only ShapeableImageView; avatarImage, editIcon and cameraIcon are plain
     * ImageViews.
     */
    @NonNull
    public final ShapeableImageView profileImage;
    @NonNull
    public final RelativeLayout genderLayout;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * loadingBar and progressBar are two separate ProgressBar views, stored in the order the
     * constructor receives them.
     */
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RadioButton maleRadio;
    @NonNull
    public final RadioButton femaleRadio;
    @NonNull
    public final LinearLayout genderContainer;
    @NonNull
    public final TextView errorText;

    // constants
    public static final int defaultGender = 0;

    // variables
    public ProfileInfoUpdateViewListener listener;
    /**
     * Both variables are public fields that nothing in this class writes; only the subclass's
     * setters can fill them.
     */
    public ProfileInfoUpdateViewModel viewModel;

    public ProfileInfoUpdateBinding(@Nullable Object bindingComponent, @NonNull View root,
            @NonNull MaterialButton saveButton,
            @NonNull ImageView avatarImage,
            @NonNull CountryCodePicker countryPicker,
            @NonNull EditText firstNameInput,
            @NonNull EditText lastNameInput,
            @NonNull ImageView editIcon,
            @NonNull ImageView cameraIcon,
            @NonNull ShapeableImageView profileImage,
            @NonNull RelativeLayout genderLayout,
            @NonNull LinearLayout formLayout,
            @NonNull ProgressBar progressBar,
            @NonNull ProgressBar loadingBar,
            @NonNull RadioButton maleRadio,
            @NonNull RadioButton femaleRadio,
            @NonNull LinearLayout genderContainer,
            @NonNull TextView errorText) {
        // 12 tells ViewDataBinding how many observable local fields this layout tracks.
        super(bindingComponent, root, 12);
        this.saveButton = saveButton;
        this.avatarImage = avatarImage;
        this.countryPicker = countryPicker;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.editIcon = editIcon;
        this.cameraIcon = cameraIcon;
        this.profileImage = profileImage;
        this.genderLayout = genderLayout;
        this.formLayout = formLayout;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.genderContainer = genderContainer;
        this.errorText = errorText;
    }


    public static ProfileInfoUpdateBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, attachToParent false and no binding component, so the caller
        // must attach the root itself. The cast succeeds only if the binding generated for that
        // layout extends this class; otherwise it throws ClassCastException.
        return (ProfileInfoUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_info_update, null, false, null);
    }

    /**
     * Both setters have no body here; the concrete binding decides how each value reaches the
     * views.
     */
    public abstract void setListener(@Nullable ProfileInfoUpdateViewListener listener);

    public abstract void setViewModel(@Nullable ProfileInfoUpdateViewModel viewModel);
}
