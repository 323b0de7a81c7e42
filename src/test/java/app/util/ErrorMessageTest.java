/*
 * Checks how AppUtils turns a failed request into a message for the user and an HTTP status. The
 * server's message is read from an HTTP error body. An empty, missing or non-JSON message gives
 * the general text. Offline and unknown-host failures give the no-connection text, and a
 * ServiceException keeps its own message and code.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import com.velvifen.core_lib.repository.network.model.ErrorResponse;
import com.velvifen.core_lib.repository.network.model.ServiceException;

import java.io.IOException;
import java.net.UnknownHostException;

import org.junit.Test;

import app.network.offline.OfflineException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** The message shown for a failed request, read from the server's error body. */
public class ErrorMessageTest {

    /**
     * This builds the exception Retrofit raises for a non-2xx response, with a JSON-typed body, so
     * getErrorMessage reads the body as it would from a real failed call.
     */
    private static HttpException httpError(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(body, MediaType.get("application/json"))));
    }

    @Test
    public void theServersMessageIsShown() {
        HttpException error = httpError(409, "{\"message\":\"Incorrect mobile number or password.\",\"error\":true}");
        assertEquals("Incorrect mobile number or password.", AppUtils.getErrorMessage(error));
        // The status comes from the response itself, even when the body holds no message.
        assertEquals(409, AppUtils.getHttpStatusCode(httpError(409, "{}")));
    }

    @Test
    public void aBodyWithoutAMessageShowsTheGeneralMessage() {
        assertEquals("Something went wrong. Try again.", AppUtils.getErrorMessage(httpError(500, "{}")));
        // A body that is not JSON, as a gateway page may be, falls back to the general text, and
        // so does an empty message.
        assertEquals("Something went wrong. Try again.", AppUtils.getErrorMessage(httpError(502, "<html>Bad gateway</html>")));
        assertEquals("Something went wrong. Try again.", AppUtils.getErrorMessage(httpError(404, "{\"message\":\"\"}")));
    }

    @Test
    public void noConnectionIsSaidSo() {
        assertEquals("No internet connection.", AppUtils.getErrorMessage(new OfflineException()));
        // An unresolved host counts as no connection, the same as the app's own OfflineException.
        assertEquals("No internet connection.", AppUtils.getErrorMessage(new UnknownHostException("mobile-api.example")));
    }

    @Test
    public void aServiceErrorKeepsItsMessageAndCode() {
        ServiceException error = new ServiceException(new ErrorResponse("This post is no longer available.", 404));
        assertEquals("This post is no longer available.", AppUtils.getErrorMessage(error));
        assertEquals(404, AppUtils.getHttpStatusCode(error));
    }

    @Test
    public void otherFailuresShowTheGeneralMessageAndNoStatus() {
        assertEquals("Something went wrong. Try again.", AppUtils.getErrorMessage(new IOException("timeout")));
        // -1 marks a failure that carries no HTTP status at all.
        assertEquals(-1, AppUtils.getHttpStatusCode(new IOException("timeout")));
    }
}
