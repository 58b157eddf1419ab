/*
 * Wraps a content or header model so list code can branch exhaustively.
 */
package curs.auto.examen.com.autocurs.v2.model.rule

sealed class RvStickyItems {
    class Content(val model: ContentModel) : RvStickyItems()
    class Header(val model: HeaderModel) : RvStickyItems()
}
