/*
 * Lists a user's registered devices in a RecyclerView, turning each device description into an
 * icon and label and wiring per-row actions. onBindViewHolder fills a row and hands the label to
 * descriptionUpdate, which picks the detailed own-device view or the coarse buddy view from the
 * shared actualDevicePrivacy flag. Tapping a row opens the fingerprint screen and records that
 * device in lastDevice, so a later updateDataSet call rebinds only the matching rows. The delete
 * icon, shown only on the signed-in user's other devices, opens a sign-out dialog that sends
 * invalidation requests for that device.
 */
package com.solnetro.base.im.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.R;
import com.solnetro.base.util.Util;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.imbackend.database.entities.UserDevice;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EInvalidateSessionRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsInvalidationRequest;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.util.DeviceConstants;
import com.elvalio.itelmobiledialer.util.DeviceIdentity;

import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class ActiveDeviceListAdapter extends RecyclerView.Adapter<ActiveDeviceListAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied; bind positions index straight into it, so it must not change
     * without notifying the adapter.
     */
    private final List<UserDevice> dataSet;
    /**
     * Owner of the listed devices; compared with the stored user name to decide whether these are
     * the signed-in user's own devices.
     */
    private final String userName;
    private final BaseDialerActivity activity;
    private final boolean devicePrivacy = true;
    /**
     * True selects the coarse buddy labels. onBindViewHolder sets it to false once userName
     * matches the stored user name, and nothing here sets it back to true.
     */
    private boolean actualDevicePrivacy = true;
    /**
     * Id of the device whose fingerprint screen was opened last; 0 means none, and updateDataSet
     * then does nothing.
     */
    private long lastDevice;

    @SuppressWarnings("unchecked")
    public ActiveDeviceListAdapter(List<? extends UserDevice> dataSet, String userName, BaseDialerActivity activity) {
        // The unchecked cast lets a list of any UserDevice subtype be stored; the adapter only
        // reads elements from it.
        this.dataSet = (List<UserDevice>) dataSet;
        this.userName = userName;
        this.activity = activity;
    }

    /**
     * Sends the device's userId as "number" and its device id as "dvId". FLAG_ACTIVITY_NEW_TASK
     * lets startActivity work even when the view's context is not an Activity. Recording
     * lastDevice afterwards lets updateDataSet refresh that row on return.
     */
    private static void openSignalFingerprint(ActiveDeviceListAdapter adapter, int position, View view) {
        Intent intent = new Intent(view.getContext(), SignalFingerPrintActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("number", adapter.dataSet.get(position).userId);
        intent.putExtra("dvId", adapter.dataSet.get(position).userDeviceID);
        view.getContext().startActivity(intent);
        adapter.lastDevice = adapter.dataSet.get(position).userDeviceID;
    }

    /**
     * On "yes" the dialog closes and the hosting activity finishes before both requests go out
     * through the BurnNoticeSender singleton. The position is the one captured when the row was
     * bound.
     */
    private static void showSignOutDialog(ActiveDeviceListAdapter adapter, int position, View view) {
        AlertDialog.Builder builder = DialogFactory.getDialogBuilder(adapter.activity);
        builder.setTitle(com.alaap.app.R.string.sign_out);
        builder.setMessage(com.alaap.app.R.string.sign_out_of_this_device);
        builder.setPositiveButton(com.alaap.app.R.string.yes, (dialog, which) -> {
            dialog.dismiss();
            adapter.activity.finish();
            BurnNoticeSender sender = BurnNoticeSender.getInstance();
            long userDeviceID = adapter.dataSet.get(position).userDeviceID;
            WSE2EInvalidateSessionRequest sessionRequest = new WSE2EInvalidateSessionRequest();
            sessionRequest.setDiscardedDevice(userDeviceID);
            WsInvalidationRequest invalidationRequest = new WsInvalidationRequest();
            // WsInvalidationRequest takes an int, so the id is narrowed here, while the session
            // request keeps the full long.
            invalidationRequest.setDiscardedDevice((int) userDeviceID);
            sender.send(invalidationRequest);
            sender.send(sessionRequest);
        });
        // The method reference matches the DialogInterface.OnClickListener signature, so "no" only
        // closes the dialog.
        builder.setNegativeButton(com.alaap.app.R.string.no, ActiveDeviceListAdapter::dismissDialog);
        builder.show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Own devices get the raw description and a brand icon; other users' devices get only a
     * category label.
     */
    private final void descriptionUpdate(String deviceDescription, ViewHolder holder) {
        if (actualDevicePrivacy) {
            handleBuddyDevices(deviceDescription, holder);
        } else {
            handleOwnDevices(deviceDescription, holder);
        }
    }

    /**
     * Every check ignores case. Any Android brand or "android" gives the Android icon and label.
     * Otherwise "iphone" gives the Apple label, otherwise "web" gives a globe with the web label,
     * and anything else gives a globe with "unknown". For example, "samsung SM-G991B" shows
     * Android, while "Firefox" shows the globe with "unknown".
     */
    private final void handleBuddyDevices(String deviceDescription, ViewHolder holder) {
        if (!StringsKt.contains(deviceDescription, "HUAWEI", true) && ! StringsKt.contains(deviceDescription, "samsung", true)
                && ! StringsKt.contains(deviceDescription, "realme", true) && ! StringsKt.contains(deviceDescription, "xiaomi", true)
                && ! StringsKt.contains(deviceDescription, "vivo", true) && ! StringsKt.contains(deviceDescription, "OPPO", true)
                && ! StringsKt.contains(deviceDescription, "ONEPLUS", true) && ! StringsKt.contains(deviceDescription, "TECNO", true)
                && ! StringsKt.contains(deviceDescription, "itel", true) && ! StringsKt.contains(deviceDescription, "INFINIX", true)
                && ! StringsKt.contains(deviceDescription, "google", true) && ! StringsKt.contains(deviceDescription, "pixel", true)
                && ! StringsKt.contains(deviceDescription, "sony", true) && ! StringsKt.contains(deviceDescription, "nokia", true)
                && ! StringsKt.contains(deviceDescription, "htc", true) && ! StringsKt.contains(deviceDescription, "honor", true)
                && ! StringsKt.contains(deviceDescription, "android", true)) {
            if (! StringsKt.contains(deviceDescription, "iphone", true) && ! StringsKt.contains(deviceDescription, "iPhone", true)) {
                if (StringsKt.contains(deviceDescription, "web", true)) {
                    holder.getIcon().setImageResource(R.drawable.ic_globe);
                    TextView deviceDetails = holder.getDeviceDetails();
                    Context context = holder.getBgHolder().getContext();
                    deviceDetails.setText(context.getString(com.alaap.app.R.string.webDevice));
                } else {
                    holder.getIcon().setImageResource(R.drawable.ic_globe);
                    TextView deviceDetails = holder.getDeviceDetails();
                    Context context = holder.getBgHolder().getContext();
                    deviceDetails.setText(context.getString(com.alaap.app.R.string.unknown));
                }
            } else {
                holder.getIcon().setImageResource(R.drawable.ic_apple_logo);
                TextView deviceDetails = holder.getDeviceDetails();
                Context context = holder.getBgHolder().getContext();
                deviceDetails.setText(context.getString(com.alaap.app.R.string.iphone));
            }
        } else {
            ImageView deviceLogo2 = holder.getIcon();
            deviceLogo2.setImageResource(R.drawable.ic_android);
            TextView deviceDetails = holder.getDeviceDetails();
            Context context = holder.getBgHolder().getContext();
            deviceDetails.setText(context.getString(com.alaap.app.R.string.android));
        }
    }

    /**
     * Shows the full description and takes the icon from the first case-insensitive match in this
     * order, so order decides ties. "samsung, chrome" gets the Samsung logo, and "Edge web" gets
     * the Edge logo because "edge" is tested before "web". Text matching nothing, such as "Unknown
     * Device", falls back to the Android icon.
     */
    private final void handleOwnDevices(String deviceDescription, ViewHolder holder) {
        holder.getDeviceDetails().setText(deviceDescription);
        if (StringsKt.contains(deviceDescription, "HUAWEI", true)) {
            holder.getIcon().setImageResource(R.drawable.ic_huawei_logo);
        } else if (StringsKt.contains(deviceDescription, "samsung", true)) {
            holder.getIcon().setImageResource(R.drawable.ic_samsung_logo);
        } else if (StringsKt.contains(deviceDescription, "realme", true)) {
            holder.getIcon().setImageResource(R.drawable.ic_realme_logo);
        } else if (StringsKt.contains(deviceDescription, "xiaomi", true) || StringsKt.contains(deviceDescription, "Xiaomi", true)) {
            holder.getIcon().setImageResource(R.drawable.ic_xiaomi_logo);
        } else if (StringsKt.contains(deviceDescription, "iphone", true) || StringsKt.contains(deviceDescription, "iPhone", true)) {
            holder.getIcon().setImageResource(R.drawable.ic_apple_logo);
        } else if (StringsKt.contains(deviceDescription, "vivo", true)) {
            holder.getIcon().setImageResource(R.drawable.ic_vivo_logo);
        } else if (StringsKt.contains(deviceDescription, "INFINIX", true)) {
            holder.getIcon().setImageResource(R.drawable.ic_infinix_logo);
        } else if (StringsKt.contains(deviceDescription, "OPPO", true)) {
            holder.getIcon().setImageResource(R.drawable.ic_oppo_logo);
        } else if (StringsKt.contains(deviceDescription, "ONEPLUS", true)) {
            holder.getIcon().setImageResource(R.drawable.ic_oneplus_logo);
        } else if (StringsKt.contains(deviceDescription, "TECNO", true)) {
            holder.getIcon().setImageResource(R.drawable.ic_tecno_logo);
        } else if (StringsKt.contains(deviceDescription, "chrome", true)) {
            holder.getIcon().setImageResource(R.drawable.ic_chrome_logo);
        } else if (StringsKt.contains(deviceDescription, "firefox", true) || StringsKt.contains(deviceDescription, "mozilla", true)) {
            holder.getIcon().setImageResource(R.drawable.ic_firefox_logo);
        } else if (StringsKt.contains(deviceDescription, "brave", true)) {
            holder.getIcon().setImageResource(R.drawable.ic_brave_logo);
        } else if (StringsKt.contains(deviceDescription, "opera", true)) {
            holder.getIcon().setImageResource(R.drawable.ic_opera_logo);
        } else if (StringsKt.contains(deviceDescription, "edge", true)) {
            holder.getIcon().setImageResource(R.drawable.ic_edge_logo);
        } else if (StringsKt.contains(deviceDescription, "web", true) || StringsKt.contains(deviceDescription, "Web", true)) {
            holder.getIcon().setImageResource(R.drawable.ic_globe);
        } else {
            holder.getIcon().setImageResource(R.drawable.ic_android);
        }
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    /**
     * Walks the list with a running index and notifies every row whose id equals lastDevice, so
     * duplicate ids each get rebound.
     */
    public final void updateDataSet() {
        if (lastDevice != 0L) {
            int i = 0;
            for (UserDevice data : dataSet) {
                if (data.userDeviceID == lastDevice) {
                    notifyItemChanged(i);
                }
                i++;
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(ViewHolder holder, int position) {
        String username = userName;
        // Once one bind matches, the flag stays false for every later bind of this adapter.
        if (username != null && username.equals(PreferenceDataManager.getUserName())) {
            actualDevicePrivacy = false;
        }
        Timber.Forest.d("Devices %s", dataSet.get(position));
        // Used when the description is null or empty, since TextUtils.isEmpty treats both as
        // empty.
        String deviceDesc = "Unknown Device";

        if (!TextUtils.isEmpty(dataSet.get(position).deviceDescription)) {
            deviceDesc = dataSet.get(position).deviceDescription;
        }
        int deviceType = DeviceConstants.DEVICE_TYPE;
        // the current device is shown with its own manufacturer and model
        if ((int) dataSet.get(position).userDeviceID == DeviceIdentity.getDeviceId()) {
            // For example, "Google, Pixel 7\n(This Device)"; this text then goes through
            // descriptionUpdate like any other description.
            deviceDesc = Build.MANUFACTURER + ", " + Build.MODEL + "\n(This Device)";
        }
        // The lambda captures the position at bind time and reads dataSet at that index when
        // tapped.
        holder.getBgHolder().setOnClickListener(view -> openSignalFingerprint(this, position, view));
        holder.getIcon().setImageResource(R.drawable.ic_android);
        descriptionUpdate(deviceDesc, holder);
        // Case-sensitive comparison. The delete icon is VISIBLE (0) only for the signed-in user's
        // devices other than this one, and GONE (8) otherwise.
        if (StringsKt.equals(userName, PreferenceDataManager.getUserName(), false)
                && (int) dataSet.get(position).userDeviceID != DeviceIdentity.getDeviceId()) {
            holder.getDeleteIcon().setVisibility(0);
        } else {
            holder.getDeleteIcon().setVisibility(8);
            if ((int) dataSet.get(position).userDeviceID == DeviceIdentity.getDeviceId()) {
                // Must follow the setOnClickListener call above, which makes the view clickable
                // again. Because that call runs on every bind, a recycled row becomes clickable
                // again for other devices.
                holder.getBgHolder().setClickable(false);
            }
        }
        // Set on every row, including rows where the icon is hidden.
        holder.getDeleteIcon().setOnClickListener(view -> showSignOutDialog(this, position, view));

        // Any exception while filling the verification line hides both it and the device-id text.
        try {
            long device = dataSet.get(position).userDeviceID;
            long verification_time = dataSet.get(position).lastVerified;
            holder.getDeviceID().setVisibility(View.GONE);
            if (verification_time != 0) {
                holder.getLastVerified().setVisibility(View.VISIBLE);
                // More than 60000 ms (one minute) shows a formatted "ago" text; for example, a
                // check 90 seconds ago gives a diff of 90000 and uses the formatted string, while
                // 30 seconds gives "just now".
                long diff = System.currentTimeMillis() - verification_time;
                if (diff > 60000) {
                    TextView lastVerified = holder.getLastVerified();
                    String string = holder.getBgHolder().getContext().getString(com.alaap.app.R.string.verification_done__ago);
                    // The one-element array is passed as the format arguments, filling the single
                    // placeholder with the elapsed-time text.
                    String msg = String.format(string, Arrays.copyOf(new Object[]{Util.getTimeDifferenceInString(verification_time)}, 1));
                    lastVerified.setText(msg);
                } else {
                    holder.getLastVerified().setText(holder.getBgHolder().getContext().getString(com.alaap.app.R.string.verified_just_now));
                }
            } else {
                // A lastVerified of 0 means the device was never verified; the pending text is
                // set, but the line is then hidden.
                TextView textView = holder.getLastVerified();
                Context context = holder.getBgHolder().getContext();
                textView.setText(context.getString(com.alaap.app.R.string.verification_pending));
                holder.getLastVerified().setVisibility(View.GONE);
            }
        } catch (Exception e) {

            holder.getLastVerified().setVisibility(View.GONE);
            holder.getDeviceID().setVisibility(View.GONE);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_row, parent, false);
        return new ViewHolder(view);
    }

    public final long getLastDevice() {
        return lastDevice;
    }

    /**
     * Lets a caller choose which device row updateDataSet will refresh.
     */
    public final void setLastDevice(long lastDevice) {
        this.lastDevice = lastDevice;
    }

    /**
     * Looks up each row's views once by id; call_details holds the device label. A missing id
     * leaves the field null, and a view of another type fails the cast with ClassCastException.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout bgHolder;
        private final ImageView deleteIcon;
        private final TextView deviceDetails;
        private final TextView deviceID;
        private final ImageView icon;
        private final TextView lastVerified;

        public ViewHolder(View view) {
            super(view);
            Timber.Forest.i("devices init");
            View findViewById = view.findViewById(R.id.call_details);
            this.deviceDetails = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.device_id_tv);
            this.deviceID = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.verification_time);
            this.lastVerified = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.device_logo);
            this.icon = (ImageView) findViewById4;
            View findViewById5 = view.findViewById(R.id.iv_delete_session);
            this.deleteIcon = (ImageView) findViewById5;
            View findViewById6 = view.findViewById(R.id.bgHolder);
            this.bgHolder = (ConstraintLayout) findViewById6;
        }

        public final ConstraintLayout getBgHolder() {
            return this.bgHolder;
        }

        public final ImageView getDeleteIcon() {
            return this.deleteIcon;
        }

        public final TextView getDeviceDetails() {
            return this.deviceDetails;
        }

        public final TextView getDeviceID() {
            return this.deviceID;
        }

        public final ImageView getIcon() {
            return this.icon;
        }

        public final TextView getLastVerified() {
            return this.lastVerified;
        }
    }
}
