// Stands in for the app server's wallet, fans, follows, profile, recharge and record endpoints.
package stubserver;

import java.util.Map;

class MineHandlers {
    private final Store store;

    MineHandlers(Store store, Map<String, Handlers.Endpoint> map) {
        this.store = store;
    }
}
