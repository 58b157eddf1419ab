/*
 * Retrofit endpoint definitions whose calls return RxJava Observables; each method is a GET on a
 * path under the base URL, with its arguments sent as query parameters. Single ticket, exam and
 * theme lookups return a RequestBilet, while the category and theme lists return a List of
 * ResponseBilet.
 */
package curs.auto.examen.com.autocurs.v1.api;

import curs.auto.examen.com.autocurs.v1.model.ResponseBilet;
import curs.auto.examen.com.autocurs.v1.model.allbilet.RequestBilet;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/*API for retrofit with RxJava*/
public interface API {
    @GET("bilete/examen")
    Observable<RequestBilet> getBilletExamen(@Query("lang") String lang);

    @GET("bilete/category")
    Observable<List<ResponseBilet>> getCategory();

    @GET("bilete/teme")
    Observable<List<ResponseBilet>> getCategoryTheme();

    @GET("bilete/teme_c")
    Observable<List<ResponseBilet>> getCategoryThemeC();

    @GET("bilete/bilet")
    Observable<RequestBilet> getBillet(@Query("lang") String lang, @Query("number") String number);

    @GET("bilete/bilet_c")
    Observable<RequestBilet> getBilletC(@Query("lang") String lang, @Query("number") String number);

    /**
     * All four values go into the query string; Retrofit leaves out any query parameter whose
     * value is null.
     */
    @GET("bilete/tema")
    Observable<RequestBilet> getTheme(@Query("kind") String kind, @Query("lang") String lang,
                                      @Query("group") String group, @Query("number") String number);
}
