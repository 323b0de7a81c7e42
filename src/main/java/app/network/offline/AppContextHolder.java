/*
 * Static holder for the Application whose context the connectivity check reads.
 */
package app.network.offline;

import android.app.Application;

public class AppContextHolder {
    public static AppContextHolder instance;
    public Application application;
}
