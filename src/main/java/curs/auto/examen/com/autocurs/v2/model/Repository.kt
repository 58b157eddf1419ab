/*
 * Passes each call straight to API2 and returns its Observable as is, adding no scheduling,
 * caching or error handling.
 */
package curs.auto.examen.com.autocurs.v2.model

import curs.auto.examen.com.autocurs.v1.rest.API2
import curs.auto.examen.com.autocurs.v2.model.since.ExForm1
import curs.auto.examen.com.autocurs.v2.model.since.ExForm2
import curs.auto.examen.com.autocurs.v2.model.since.Routes

import io.reactivex.Observable

class Repository(private val apiService: API2) {
    fun sinceEx1(): Observable<List<ExForm1>> {
        return apiService.forma1()
    }

    fun sinceEx2(): Observable<List<ExForm2>> {
        return apiService.forma2()
    }

    /**
     * getTimeStamp and routes both yield Routes, but through different API2 calls.
     */
    fun getTimeStamp(): Observable<Routes> {
        return apiService.getTimeStemp()
    }

    fun routes(): Observable<Routes> {
        return apiService.routes()
    }
}
