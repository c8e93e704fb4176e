/*
 * Builds the state for an ongoing or incoming call notification: a display name, a round avatar
 * bitmap and three pending intents for opening details, accepting and dismissing. All the work
 * happens in the constructor, which reads its inputs from a single argument object, resolves the
 * name and avatar through the contact or group repositories, and then derives the intents from one
 * base intent. The fields are public, so the notification builder can read them directly.
 * getStyledText gives colored labels for action buttons.
 */
package app.notification2;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.camera.camera2.internal.q2_2;

import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.solnetro.base.data.ProfilePictureDataProvider;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.other.helper_chat.Group;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.notification.notification_intent_receiver.CallNotificationIntentReceiver;

import timber.log.Timber;

public final class CallNotification {
    public final Context context;
    public Bitmap avatar;
    public final PendingIntent detailsIntent;
    public final boolean isIncoming;
    public final boolean isGroupCall;
    public final boolean isVideo;
    public final PendingIntent acceptIntent;
    public final Service service;
    public final String name;
    public String number;
    public final PendingIntent dismissIntent;

    /**
     * Order matters here. For one-to-one calls the number is translated before the contact lookup
     * and before the profile picture lookup, so both use the translated form. Group calls keep the
     * raw group id in number.
     */
    public CallNotification(q2_2 args) {
        this.context = (Context) args.d;
        this.number = (String) args.e;
        this.isVideo = args.a;
        this.isGroupCall = args.b;
        Intent intent = (Intent) args.f;
        this.service = (Service) args.g;
        this.isIncoming = args.c;
        String displayName;
        if (this.isGroupCall) {
            Group g = new Group(GroupRepo.get().getGroupById(this.number));
            displayName = g.name;
        } else {
            this.number = PhoneNumberUtil.translateNumber(this.number);
            displayName = ContactRepo.get().getNameByNumber(this.number);
        }
        // When no contact or group name is found, the number itself is shown, prefixed with "+"
        // only if it is all digits. For example, "12345" becomes "+12345", while "abc12" is shown
        // unchanged.
        if (displayName == null) {
            displayName = TextUtils.isDigitsOnly(this.number) ? "+" + this.number : this.number;
        }
        this.name = displayName;
        this.avatar = ProfilePictureDataProvider.getProfilePictureAsBitmap(this.context, this.number);
        // A group image replaces the profile picture only when its path is non-empty. If
        // decodeFile cannot read the file it returns null, and the text avatar below takes over.
        if (this.isGroupCall) {
            Group g = new Group(GroupRepo.get().getGroupById(this.number));
            String groupImagePath = g.groupImagePath;
            if (!TextUtils.isEmpty(groupImagePath)) {
                this.avatar = BitmapFactory.decodeFile(groupImagePath);
            }
        }
        // The last fallback is a 128-pixel bitmap drawn from the resolved name on an accent
        // background. Every path then goes through getCircularImage, so the final avatar is always
        // the circular version.
        if (this.avatar == null) {
            this.avatar = ImageUtil.TextImage.getTextImageBitmapWithAccentBg(this.name, 128);
        }
        this.avatar = ImageUtil.getCircularImage(this.avatar);
        Object[] formatArgs = new Object[1];
        // Each pending intent gets its own clone, so the flag and extra added for accept do not
        // leak into the details intent.
        Intent detailsIntentClone = (Intent) intent.clone();
        formatArgs[0] = detailsIntentClone;
        Timber.d("prepareNotificationIntent: %s", formatArgs);
        int piFlags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        // The details and accept intents are clones of the same intent, and PendingIntent matching
        // ignores extras. The distinct request codes 1008 and 1005 keep them apart; otherwise
        // FLAG_UPDATE_CURRENT would let the accept extra overwrite the details one.
        this.detailsIntent = PendingIntent.getActivity(this.context, 1008, detailsIntentClone, piFlags);
        Intent acceptIntentBase = (Intent) intent.clone();
        acceptIntentBase.addFlags(4194304);
        acceptIntentBase.putExtra("app.intent.incoming_call", "accept");
        this.acceptIntent = PendingIntent.getActivity(this.context, 1005, acceptIntentBase, piFlags);
        Intent dismissIntentBase = new Intent(this.context, CallNotificationIntentReceiver.class);
        // Setting the action to the current time makes each dismiss intent unequal to earlier
        // ones, so a new broadcast PendingIntent is created instead of an older one being matched
        // and updated.
        dismissIntentBase.setAction(Long.toString(System.currentTimeMillis()));
        dismissIntentBase.putExtra("app.intent.incoming_call", "dismiss");
        dismissIntentBase.putExtra("isGroupCall", this.isGroupCall);
        this.dismissIntent = PendingIntent.getBroadcast(this.context, 1004, dismissIntentBase, piFlags);
    }

    /**
     * Loads a string resource and colors the whole text with the given color resource. The span is
     * applied only on API 25 and above; older releases get the plain text.
     */
    public final SpannableString getStyledText(int textResId, int colorResId) {
        SpannableString spannable = new SpannableString(this.context.getText(textResId));
        if (Build.VERSION.SDK_INT >= 25) {
            spannable.setSpan(new ForegroundColorSpan(this.context.getColor(colorResId)), 0, spannable.length(), 0);
        }
        return spannable;
    }
}
