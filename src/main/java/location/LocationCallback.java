/*
 * Defines the callback for router responses, plus a separate completion notification.
 */
package location;

import com.huawei.location.router.RouterResponse;

public interface LocationCallback {
    void onComplete2();

    void onResponse(RouterResponse routerResponse);
}
