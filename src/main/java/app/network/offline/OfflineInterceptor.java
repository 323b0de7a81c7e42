/*
 * OkHttp interceptor that checks connectivity before each request. When the check reports no
 * network it throws OfflineException instead of sending, so the failure reaches callers as an
 * IOException.
 */
package app.network.offline;

import app.util.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OfflineInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Creates the holder when it is absent, so the next line always has an instance; a newly
        // created holder has no application set.
        if (AppContextHolder.instance == null) {
            AppContextHolder.instance = new AppContextHolder();
        }

        // Fail before sending when the device has no connection
        if (!AppUtils.isNetworkConnected(AppContextHolder.instance.application)) {
            throw new OfflineException();
        }

        Request request = chain.request();

        // The request proceeds unchanged; the builder only rebuilds a copy of it.
        Request.Builder builder = request.newBuilder();

        return chain.proceed(builder.build());
    }
}
