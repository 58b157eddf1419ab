/*
 * Feeds DiffUtil for ResponseBilet lists: colorBackground decides which old and new rows match,
 * and point decides whether a matched row changed.
 */
package curs.auto.examen.com.autocurs.v2.controller

import androidx.recyclerview.widget.DiffUtil

import curs.auto.examen.com.autocurs.v1.model.ResponseBilet

class CategoryDiffCallback(private val oldList: List<ResponseBilet>, private val newList: List<ResponseBilet>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Rows sharing a colorBackground count as one item, so changes to fields other than point
        // go unreported.
        return oldList[oldItemPosition].colorBackground == newList[newItemPosition].colorBackground
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].point == newList[newItemPosition].point
    }
}
