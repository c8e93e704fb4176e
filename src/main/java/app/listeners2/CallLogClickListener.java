package app.listeners2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.ui2.callog.callLogDetails.UserWiseFullCallLogActivity;
import com.elvalio.itelmobiledialer.util.CallLauncher;
import com.elvalio.itelmobiledialer.util.CallSessionUtil;

import app.sms.DbActionTask;

/** Dialog button handler whose behaviour is selected by {@code action}. */
public final class CallLogClickListener implements DialogInterface.OnClickListener {

    public final String number;
    public final Context context;
    public final int action;

    /**
     * The two-argument form fixes action 1, which opens the full call log for the number.
     */
    public CallLogClickListener(Context context, String number) {
        action = 1;
        this.context = context;
        this.number = number;
    }

    public CallLogClickListener(Context context, int which, String number) {
        action = which;
        this.number = number;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            // Action 0 reuses number as a type flag. "NOTIFICATION" opens notification settings,
            // and anything else opens app settings.
            case 0:
                dialog.cancel();
                if (number.equals("NOTIFICATION"))
                    NotificationHelper.openNotificationSettings(context);
                else
                    NotificationHelper.openAppSettings(context);
                break;
            case 1:
                UserWiseFullCallLogActivity.start(context, number, "");
                break;
            // Other actions queue DB task 7 before the call starts and forward which as the
            // selected call type. The context must be an Activity.
            default:
                CallSessionUtil.CallType callType = CallSessionUtil.callType;

                dialog.dismiss();

                Executor.ex(new DbActionTask(number, 7));

                CallLauncher.onCallTypeSelected((Activity) context, which, number);
        }
    }
}
