// Stands in for the app server's settings endpoints.
package stubserver;

import java.util.Map;

class SettingsHandlers {
    private final Store store;

    SettingsHandlers(Store store, Map<String, Handlers.Endpoint> map) {
        this.store = store;
    }
}
