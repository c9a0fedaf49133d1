// Stands in for the app server's exchange room, culture and summer camp endpoints.
package stubserver;

import java.util.Map;

class RoomHandlers {
    private final Store store;

    RoomHandlers(Store store, Map<String, Handlers.Endpoint> map) {
        this.store = store;
    }
}
