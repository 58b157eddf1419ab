/*
 * Singleton factory that wraps a newly built API2 client in a Repository on every call.
 */
package curs.auto.examen.com.autocurs.v1.model.since

import curs.auto.examen.com.autocurs.v1.rest.API2
import curs.auto.examen.com.autocurs.v2.model.Repository

object RepositoryProvider {

    fun provideRepository(): Repository {
        return Repository(API2.Factory.create())
    }
}
