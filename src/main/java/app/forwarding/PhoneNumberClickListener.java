/*
 * Dialog button handler that returns a captured phone number through the owning fragment. Every
 * mode value takes the same steps, so mode does not change the outcome. The which argument is
 * ignored.
 */
package app.forwarding;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ForwardingBindingContext owner;
    public final String phoneNumber;

    public PhoneNumberClickListener(ForwardingBindingContext owner, String phoneNumber, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // A null owner or phoneNumber throws here, before any result is set. The
                // constructor does not check them, so the failure appears only on click.
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.phoneNumber, "$finalPhoneNumber");
                this.owner.fragment.returnNumber(phoneNumber);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.phoneNumber, "$finalPhoneNumber");
                this.owner.fragment.returnNumber(phoneNumber);
                return;
        }
    }
}
