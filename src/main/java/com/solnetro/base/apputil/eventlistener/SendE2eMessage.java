/*
 * Has no fields, so the type alone is the whole content of this event.
 */
package com.solnetro.base.apputil.eventlistener;

import com.solnetro.base.apputil.dialer.EventData;

public final class SendE2eMessage extends EventData {}
