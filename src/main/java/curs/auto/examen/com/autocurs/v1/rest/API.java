/*
 * Declares the Retrofit endpoints, each returning a Call that the caller must execute or enqueue,
 * with paths resolved against the base URL of the Retrofit instance.
 */
package curs.auto.examen.com.autocurs.v1.rest;

import curs.auto.examen.com.autocurs.v1.model.RequestControll;
import curs.auto.examen.com.autocurs.v1.model.since.Since;
import curs.auto.examen.com.autocurs.v2.model.since.Routes;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/*API for retrofit*/
public interface API {
    @GET("controll/category_controll.json")
    Call<RequestControll> getControllCategory();

    /**
     * Parsed into the same Since list type as the bilete endpoint below.
     */
    @GET("sinces/data.json")
    Call<List<Since>> getSince();

    /*Exercitii de teoria*/
    @GET("scoala_auto/sinces/bilete.json")
    Call<List<Since>> getSinceExF1();

    /**
     * Sends type and token as query parameters, and Void discards any response body.
     */
    @GET("chat/StoreToken.php")
    Call<Void> registrationToken(@Query("type") String type, @Query("token") String token);

    /**
     * Parses the reply into the v2 Routes model.
     */
    @GET("time.php")
    Call<Routes> getTimeStemp();


}
