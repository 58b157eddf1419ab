/*
 * Base model whose getHeader returns null unless a subclass overrides it.
 */
package curs.auto.examen.com.autocurs.v2.model.rule

open class RvStickyModel {
    private var header: String?= null
    open fun getHeader(): String? {return header}
}
