// Stands in for the app server's translation call and notice endpoints.
package stubserver;

import java.util.Map;

class ImHandlers {
    private final Store store;

    ImHandlers(Store store, Map<String, Handlers.Endpoint> map) {
        this.store = store;
    }
}
