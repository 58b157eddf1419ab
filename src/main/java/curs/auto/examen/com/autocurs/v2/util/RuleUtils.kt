/*
 * Builds a flat list for a sticky-header view: one Header per chapter, followed by its pages as
 * Content items, each carrying its chapter title and a running number. Titles are in Russian,
 * English or, for any other language code, Romanian.
 */
package curs.auto.examen.com.autocurs.v2.util

import curs.auto.examen.com.autocurs.v2.model.rule.ContentModel
import curs.auto.examen.com.autocurs.v2.model.rule.HeaderModel
import curs.auto.examen.com.autocurs.v2.model.rule.RvStickyItems

// Chapters of the traffic regulations; a content's position is its page <lang>_00N.xhtml in assets.
fun getRule(lang: String): List<RvStickyItems> {
    val chapters = when (lang) {
        "ru" -> listOf(
            "Общие положения" to listOf("Основные понятия", "Обязанности водителя"),
            "Сигналы регулирования" to listOf("Светофоры", "Дорожные знаки"),
            "Скорость и обгон" to listOf("Ограничения скорости", "Обгон"))
        "en" -> listOf(
            "General provisions" to listOf("Basic terms", "Duties of the driver"),
            "Traffic signals" to listOf("Traffic lights", "Road signs"),
            "Speed and overtaking" to listOf("Speed limits", "Overtaking"))
        else -> listOf(
            "Dispoziții generale" to listOf("Noțiuni de bază", "Obligațiile conducătorului"),
            "Semnale de circulație" to listOf("Semafoare", "Indicatoare rutiere"),
            "Viteza și depășirea" to listOf("Limitele de viteză", "Depășirea"))
    }
    val items = ArrayList<RvStickyItems>()
    // Numbering starts at 1 and runs on across chapters without a reset, so the six pages here get
    // 1 to 6; e.g. "Traffic lights" is 3.
    var position = 1
    for ((header, pages) in chapters) {
        items.add(RvStickyItems.Header(HeaderModel(header)))
        for (page in pages) items.add(RvStickyItems.Content(ContentModel(page, header, position++)))
    }
    return items
}
