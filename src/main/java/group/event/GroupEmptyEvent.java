/*
 * EventData subtype with no fields; only its type carries meaning.
 */
package group.event;

import com.solnetro.base.apputil.dialer.EventData;

public final class GroupEmptyEvent extends EventData {
}
