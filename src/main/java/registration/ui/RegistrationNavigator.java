/*
 * Moves the user on from StartRegistrationActivity. openNextScreen starts the DelegatingSession
 * behind the activity's view model. It then checks whether that session's delegate reports ready,
 * builds either the AppConstants home intent or an intent for the class ActivityRouter supplies,
 * and hands that intent to the activity to launch.
 */
package registration.ui;

import android.content.Intent;

import com.elvalio.itelmobiledialer.base.BaseViewModel;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_registration.StartRegistrationActivity;
import com.elvalio.itelmobiledialer.util.AppConstants;

import kotlin.jvm.internal.Intrinsics;
import app.session.DelegatingSession;
import router.ActivityRouter;

public final class RegistrationNavigator {
    public final StartRegistrationActivity activity;
    public RegistrationNavigator(StartRegistrationActivity activity){
        Intrinsics.checkNotNullParameter(activity,"activity");
        this.activity=activity;
    }
    /**
     * The view model is read twice, and each read must pass its null check, which throws through
     * Kotlin's uninitialized-property helper; a data manager that is not a DelegatingSession fails
     * the cast with ClassCastException.
     */
    public final void openNextScreen(){
        StartRegistrationActivity startsActivity=this.activity;
        BaseViewModel viewModel= startsActivity.viewModel;
        if(viewModel==null){
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ((DelegatingSession) viewModel.getDataManager()).start();
        BaseViewModel viewModel2 = startsActivity.viewModel;
        if(viewModel2==null){
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        DelegatingSession dataSource = (DelegatingSession)viewModel2.getDataManager();
        Intent onLineCheckIntent;
        // A delegate that is not ready gets the home intent; a ready one gets the main activity
        // class with flags set.
        if(!dataSource.delegate.isReady()) {
            onLineCheckIntent = AppConstants.createHomeIntent(startsActivity);
        } else {
            // Reads a static field of AppConstants; the value itself is not used
            int ignored = AppConstants.mode;
            onLineCheckIntent = new Intent(startsActivity, ActivityRouter.getMainActivityClass()).setFlags(67108864);
        }
        Intrinsics.checkNotNull(onLineCheckIntent);
        startsActivity.startSpecificActivity(onLineCheckIntent, true);
    }
}
