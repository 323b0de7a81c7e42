/*
 * Base for API classes. It builds two Retrofit instances on the same base address, each with its
 * own HTTP client from AuthPreferences: one converts with Gson, the other with
 * kotlinx.serialization JSON. injectMetaData fills a BaseReqV2 request with device metadata, and
 * getErrorMessage turns an HttpException's error body into a message.
 */
package app.network.api;

import android.os.Build;

import com.velvifen.core_lib.repository.network.model.BaseReqV2;
import com.velvifen.core_lib.repository.network.model.GenericErrorResponse;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.converter.kotlinx.serialization.Factory;
import com.jakewharton.retrofit2.converter.kotlinx.serialization.Serializer;

import java.lang.reflect.Type;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import core.preferences.AuthPreferences;

import okhttp3.MediaType;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApi {

    public final Retrofit gsonRetrofit;
    public final Retrofit jsonRetrofit;

    public BaseApi(boolean isDebug) {
        Retrofit.Builder gsonBuilder = new Retrofit.Builder();
        gsonBuilder.addConverterFactory(GsonConverterFactory.create());
        gsonBuilder.baseUrl(BackendConfig.url("https://mobile-api.example/"));
        // Passes a retry count of 0 and ApiClient's timeout for both timeout arguments. Unlike
        // ApiClient, neither Retrofit here registers an RxJava call adapter.
        gsonBuilder.client(
                AuthPreferences.createHttpClientBuilder(0, ApiClient.TIMEOUT, ApiClient.TIMEOUT, isDebug).build()
        );
        gsonRetrofit = gsonBuilder.build();

        Retrofit.Builder jsonBuilder = new Retrofit.Builder();
        MediaType contentType = MediaType.get("application/json");
        // JSON converter: a copy of the base configuration with its second and third flags switched on
        Json defaults = Json.Default;
        // Starts from Json.Default and switches on four options: encoding default values, ignoring
        // unknown keys, lenient parsing and structured map keys. Ignoring unknown keys lets
        // responses carry fields the models do not declare.
        Json configuration = JsonKt.Json(defaults, b -> { b.setEncodeDefaults(true); b.setIgnoreUnknownKeys(true); b.setLenient(true);
                // The lambda returns Unit.INSTANCE because a Kotlin function type called from Java
                // needs a Unit result.
                b.setAllowStructuredMapKeys(true); return kotlin.Unit.INSTANCE; });
        Json json = configuration;
        jsonBuilder.addConverterFactory(new Factory(contentType, new Serializer.FromString(json)));
        jsonBuilder.baseUrl(BackendConfig.url("https://mobile-api.example/"));
        jsonBuilder.client(
                AuthPreferences.createHttpClientBuilder(0, ApiClient.TIMEOUT, ApiClient.TIMEOUT, isDebug).build()
        );
        jsonRetrofit = jsonBuilder.build();
    }

    /**
     * Fills the request in place and returns the same object so the call can be chained; the
     * generic B keeps the caller's concrete subtype.
     */
    public final <B extends BaseReqV2> B injectMetaData(B request) {
        // DEVICE META DATA
        request.setAdvertisingId(AuthPreferences.getAdvertisingId());
        request.setDeviceId(AuthPreferences.getDeviceId());
        request.setDeviceBrand(Build.BRAND);
        request.setDeviceOS(Build.VERSION.RELEASE);
        request.setDeviceModel(Build.MODEL);
        request.setPlatform("Android");
        request.setPushnotifId(AuthPreferences.getPushNotifId());
        request.setBigDataSessionId(AuthPreferences.getBigDataSessionId());
        // Wall-clock milliseconds since the epoch, sent as a decimal string.
        request.setMobileTimestamp(String.valueOf(System.currentTimeMillis()));
        return request;
    }

    /**
     * A null response or error body, a read error, malformed JSON or JSON of the wrong shape all
     * land in the catch and yield the fixed fallback text.
     */
    public final String getErrorMessage(HttpException exception) {
        try {
            String rawErrorBody = exception.response().errorBody().string();
            // The TypeToken subclass supplies the reflective type Gson needs to build
            // GenericErrorResponse.
            Type type = new ErrorResponseType().getType();
            GenericErrorResponse errorResponse = new Gson().fromJson(rawErrorBody, type);
            return errorResponse.getMessage();
        } catch (Exception e) {
            return "Something went wrong. Try again.";
        }
    }

}
