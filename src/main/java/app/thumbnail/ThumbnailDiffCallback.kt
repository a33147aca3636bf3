/*
 * Supplies DiffUtil with the sizes of two mixed-object lists and with the item and content
 * comparisons it needs to compute updates. Contents always compare by equals, so a PosterTemplate
 * whose order is unchanged but whose other fields differ is reported as changed, not as removed
 * and inserted.
 */
package app.thumbnail

import androidx.recyclerview.widget.DiffUtil
import app.model.PosterTemplate

class ThumbnailDiffCallback(mOldEmployeeList: ArrayList<Any>, newList: List<Any>) : DiffUtil.Callback() {

    private val oldList=mOldEmployeeList
    private val newList=newList
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        // Two PosterTemplate items match when their order values are equal. Any other pair is compared with
        // equals.
        return if (oldList[oldItemPosition] is PosterTemplate && newList[newItemPosition] is PosterTemplate) {
            (oldList[oldItemPosition] as PosterTemplate).order == (newList[newItemPosition] as PosterTemplate).order
        } else oldList[oldItemPosition] == newList[newItemPosition]

    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    /**
     * Returning null means change notifications carry no payload.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return null
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
