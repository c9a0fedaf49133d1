// Stands in for the app server's sign-in, registration and the task bar endpoints.
package stubserver;

import java.util.Map;

class LoginHandlers {
    private final Store store;

    LoginHandlers(Store store, Map<String, Handlers.Endpoint> map) {
        this.store = store;
    }
}
