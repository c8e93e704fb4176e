package com.elvalio.itelmobiledialer.util;

import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

/**
 * The signed-in screens' base under the name the older screens import: BaseDialerActivity holds
 * every member they call (progress, alerts, toasts, receivers, activity starts).
 */
public abstract class BaseActivity extends BaseDialerActivity {
}
