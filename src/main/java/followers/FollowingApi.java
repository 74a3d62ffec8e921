package followers;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/** Instagram's GraphQL query for the users someone follows (variables: id, first, after). */
public interface FollowingApi {
    @GET("graphql/query/")
    Call<JsonObject> following(@Header("Cookie") String cookie, @Query("variables") String variables);
}
