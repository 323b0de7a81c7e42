/*
 * Assembles a Retrofit instance that returns RxJava 2 types and parses bodies with Gson, over an
 * HTTP client built by AuthPreferences, and pairs it with the shared Room database.
 */
package app.network.api;

import com.velvifen.core_lib.repository.storage.KappDatabase;

import app.database.KappDatabaseBuilder;
import core.preferences.AuthPreferences;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * 120 * 1000 = 120000, passed as both timeout arguments of the client builder.
     */
    public static final int TIMEOUT = 120 * 1000;
    public static final int RETRIES = 0;

    public Retrofit retrofit;
    public KappDatabase kappDatabase;

    public ApiClient(boolean isDebug) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BackendConfig.url("https://mobile-api.example/"));
        OkHttpClient.Builder builder = AuthPreferences.createHttpClientBuilder(RETRIES,TIMEOUT,TIMEOUT,isDebug);
        retrofit = retrofitBuilder.client(builder.build()).build();
        // Copies the static reference as it stands now, so it is null unless
        // KappDatabaseBuilder.buildDatabase ran earlier.
        kappDatabase = KappDatabaseBuilder.database;
    }
}
