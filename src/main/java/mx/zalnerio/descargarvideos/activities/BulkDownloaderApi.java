package mx.zalnerio.descargarvideos.activities;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Instagram's web endpoints the bulk downloader reads: the user search and a profile's posts. */
public interface BulkDownloaderApi {
    @GET("web/search/topsearch/")
    Call<JsonObject> searchUsers(@Query("query") String query);

    /** variables: {"id": user pk, "first": page size, "after": end cursor or null}. */
    @GET("graphql/query/")
    Call<JsonObject> profilePosts(@Query("variables") String variables);

    static BulkDownloaderApi create() {
        // Answers come on the main thread, as on Android, whichever platform Retrofit detects.
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl("https://www.instagram.com/").callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create()).build().create(BulkDownloaderApi.class);
    }
}
