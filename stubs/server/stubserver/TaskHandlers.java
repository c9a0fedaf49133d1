// Stands in for the app server's task endpoints beyond the first models (publishing dictionaries, evaluation) endpoints.
package stubserver;

import java.util.Map;

class TaskHandlers {
    private final Store store;

    TaskHandlers(Store store, Map<String, Handlers.Endpoint> map) {
        this.store = store;
    }
}
