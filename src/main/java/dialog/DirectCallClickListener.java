/*
 * Places an ordinary phone call, not a VoIP one, to the intercept dialog's number. Without
 * CALL_PHONE permission, this click only requests the permission with request code 12 and places
 * no call. With the permission, the call intent is started and the dialog closes.
 */
package dialog;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elvalio.itelmobiledialer.dialogues.InternationalCallInterceptDialog;
import com.elvalio.itelmobiledialer.service.DialerService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class DirectCallClickListener implements View.OnClickListener {
    public final InternationalCallInterceptDialog dialog;

    public DirectCallClickListener(InternationalCallInterceptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Get permission if necessary
        int permissionCheck = ContextCompat.checkSelfPermission(dialog, Manifest.permission.CALL_PHONE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(dialog,
                    new String[]{"android.permission.CALL_PHONE"},
                    12);
        } else {
            // Marks the coming call as non-VoIP in the shared static flag before the system dialer
            // takes over.
            DialerService.isVoipCall = false;
            // Make direct call
            Intent phoneIntent = new Intent(Intent.ACTION_CALL);
            // A plus sign is prefixed and the result URL-encoded, so the number 15551234 becomes
            // %2B15551234 in the tel: URI.
            String numberToWeb = "+" + dialog.number;
            String urlEncodedWebNumber = null;
            try {
                urlEncodedWebNumber = URLEncoder.encode(numberToWeb.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // If encoding threw, the variable stays null and the URI becomes "tel:null".
            phoneIntent.setData(Uri.parse("tel:" + urlEncodedWebNumber));
            dialog.startActivity(phoneIntent);
            dialog.finish();
        }
    }
}
