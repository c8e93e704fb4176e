/*
 * Abstract EventData subtype that declares no members of its own.
 */
package group.event;

import com.solnetro.base.apputil.dialer.EventData;

public abstract class GroupBaseEvent extends EventData {}
