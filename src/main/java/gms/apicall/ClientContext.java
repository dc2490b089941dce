package gms.apicall;

import api.ApiClient;

import java.util.Map;

/**
 * What a call runs against: the connected client and the listener registrations made through it.
 */
public final class ClientContext {
    public final ApiClient client;
    /**
     * Raw map of the listener registrations made through client; its types are unchecked.
     */
    public final Map registrations;

    public ClientContext(ApiClient client, Map registrations) {
        this.client = client;
        this.registrations = registrations;
    }
}
