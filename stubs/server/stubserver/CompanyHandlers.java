// Stands in for the app server's company member, company page and label endpoints.
package stubserver;

import java.util.Map;

class CompanyHandlers {
    private final Store store;

    CompanyHandlers(Store store, Map<String, Handlers.Endpoint> map) {
        this.store = store;
    }
}
