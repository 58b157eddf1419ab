/*
 * Builds a new Retrofit on the build-configured base URL on each call, with Gson for JSON bodies
 * and the RxJava 2 call adapter, so API methods can return Observables.
 */
package curs.auto.examen.com.autocurs.v1.api;

import android.content.Context;

import curs.auto.examen.com.autocurs.BuildConfig;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    public static Retrofit retrofitAdapter(Context context) {
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
