/*
 * Sticky-list header entry whose text setHeader can replace after creation.
 */
package curs.auto.examen.com.autocurs.v2.model.rule

class HeaderModel(hdr: String) : RvStickyModel() {
    private var header: String = hdr

    override fun getHeader() = header
    fun setHeader(header: String) {
        this.header = header
    }
}
