package com.elvalio.itelmobiledialer.dialer.registry;

import android.widget.ImageView;
import android.widget.TextView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.util.StringUtils;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The dashboards' balance texts and registration icons: the views a dashboard hands in here show
 * the user's balance and whether the dialer is registered, and are kept only while they live.
 */
public final class DialerRegistry {

    private static final DialerRegistry instance = new DialerRegistry();
    private static final Set<TextView> balanceViews = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Set<ImageView> registerStatusViews = Collections.newSetFromMap(new WeakHashMap<>());
    private static boolean registered;

    private DialerRegistry() {
    }

    public static DialerRegistry getInstance() {
        return instance;
    }

    public static void addBalanceView(TextView view) {
        if (view == null) return;
        balanceViews.add(view);
        view.setText(balanceText());
    }

    public static void addRegisterStatusView(ImageView view) {
        if (view == null) return;
        registerStatusViews.add(view);
        view.setImageResource(registered ? R.drawable.ic_registered : R.drawable.ic_unregisterred);
    }

    public static void updateBalance() {
        for (TextView view : balanceViews) {
            view.setText(balanceText());
        }
    }

    public static void updateRegistrationStatus(boolean isRegistered) {
        registered = isRegistered;
        for (ImageView view : registerStatusViews) {
            view.setImageResource(isRegistered ? R.drawable.ic_registered : R.drawable.ic_unregisterred);
        }
    }

    private static String balanceText() {
        return UserSession.getBalance() + " " + StringUtils.getCurrency();
    }
}
