// Stands in for the app server's order and payment endpoints.
package stubserver;

import java.util.Map;

class OrderHandlers {
    private final Store store;

    OrderHandlers(Store store, Map<String, Handlers.Endpoint> map) {
        this.store = store;
    }
}
