package app.lib.core.data.repository;

import app.network.api.ApiClient;

/**
 * A repository that reaches the server and the Room cache (kappDatabase).
 */
public class DatabaseRepository extends ApiClient {

    public DatabaseRepository(boolean isDebug) {
        super(isDebug);
    }
}
