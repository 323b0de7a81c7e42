/*
 * IOException thrown when no connection exists, with a fixed user-facing message.
 */
package app.network.offline;

import java.io.IOException;

public class OfflineException extends IOException {
    @Override
    public String getMessage() {
        return "No internet connection.";
    }
}
