/*
 * Retrofit interface for the backend's JSON endpoints; each returns an RxJava2 Observable that
 * sends its GET when subscribed. The Factory companion builds the client from OkHttp with a
 * body-level logging interceptor and Gson parsing, and resolves each relative path against the
 * base URL.
 */
package curs.auto.examen.com.autocurs.v1.rest

import curs.auto.examen.com.autocurs.v2.model.since.ExForm1
import curs.auto.examen.com.autocurs.v2.model.since.ExForm2
import curs.auto.examen.com.autocurs.v2.model.since.Routes

import io.reactivex.Observable

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

interface API2 {

    @GET("sinces/bilete.json")
    fun forma1(): Observable<List<ExForm1>>
    @GET("sinces/bilete2.json")
    fun forma2(): Observable<List<ExForm2>>
    @GET("rute/rutes.json")
    fun routes(): Observable<Routes>
    /**
     * time.php is parsed into Routes, the same type as the routes endpoint.
     */
    @GET("time.php")
    fun getTimeStemp(): Observable<Routes>


    companion object Factory {

        fun create(): API2 {
            val loggingInterceptor = HttpLoggingInterceptor()
            // BODY level logs the full headers and bodies of every request and response.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

            val builder = OkHttpClient.Builder()
            builder.addInterceptor(loggingInterceptor)

            val retrofit = Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

                    .addConverterFactory(GsonConverterFactory.create())
                    .client(builder.build())
                    .baseUrl("https://app-backend.example/scoala_auto/")
                    .build()
            return retrofit.create(API2::class.java)
        }
    }

}
