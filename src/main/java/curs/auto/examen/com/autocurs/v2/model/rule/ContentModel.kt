/*
 * Sticky-list content entry holding a description, its header text and a position.
 */
package curs.auto.examen.com.autocurs.v2.model.rule

class ContentModel(desc: String, hdr: String, val position: Int) : RvStickyModel() {
    val description: String = desc
    private val header: String = hdr

    override fun getHeader() = header
}
