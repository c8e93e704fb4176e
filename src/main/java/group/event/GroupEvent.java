/*
 * Abstract EventData subtype that adds no fields or methods.
 */
package group.event;

import com.solnetro.base.apputil.dialer.EventData;

public abstract class GroupEvent extends EventData {}
