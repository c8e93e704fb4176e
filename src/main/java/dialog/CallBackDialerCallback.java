/*
 * Reacts to the outcome of a callback request made through RoamingPackAPI. Success and failure
 * each dismiss the owning dialog and show a toast with a matching string resource. Progress
 * updates switch the spinner and its label on or off together. The dialog, activity and binding
 * are set once at construction and never replaced.
 */
package dialog;

import android.app.Activity;
import android.view.View;

import com.alaap.app.R;
import com.solnetro.base.data.api.roaming.RoamingPackAPI;
import com.solnetro.base.util.I;

import app.ui.binding.CallbackLayout;

import org.json.JSONObject;

public final class CallBackDialerCallback implements RoamingPackAPI.IDialerCallback {
    public final Activity activity;
    public final CallbackLayout binding;
    public final StyledDialog dialog;

    public CallBackDialerCallback(StyledDialog dialog, Activity activity, CallbackLayout binding2) {
        this.dialog = dialog;
        this.activity = activity;
        this.binding = binding2;
    }

    @Override
    public final void callBackNumber(JSONObject response) {
        this.dialog.dismiss();
        I.toast(this.activity.getString(R.string.you_will_receive_a_call_shortly));
    }

    @Override
    public final void failedCallback() {
        this.dialog.dismiss();
        I.toast(this.activity.getString(R.string.gms_call_back_failed));
    }

    @Override
    public final void showProgress(boolean isProgressShowing) {
        // Both views share one visibility, so the label never shows without the spinner, and GONE
        // rather than INVISIBLE frees their layout space while hidden.
        this.binding.progress.setVisibility(isProgressShowing ? View.VISIBLE : View.GONE);
        this.binding.progressText.setVisibility(isProgressShowing ? View.VISIBLE : View.GONE);
    }
}
