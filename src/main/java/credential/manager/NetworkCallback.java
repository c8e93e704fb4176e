/*
 * An empty NetworkKit.Callback subclass that inherits all of its behavior unchanged.
 */
package credential.manager;

import com.huawei.hms.network.NetworkKit;

public final class NetworkCallback extends NetworkKit.Callback {
}
