package app.thumbnail

import androidx.recyclerview.widget.DiffUtil
import com.app.renlaria.thumbnailmaker.model.Snap1

/**
 * Both lists are kept by reference, not copied, so changing them during a comparison changes its
 * results.
 */
class ThumbnailDiffCallback(mOldEmployeeList: ArrayList<Any>, newList: List<Any>) : DiffUtil.Callback() {

    private val oldList=mOldEmployeeList
    private val newList=newList
    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {

        // Two Snap1 items match when their order values are equal. Any other pair is compared with
        // equals.
        return if (oldList[oldItemPosition] is Snap1 && newList[newItemPosition] is Snap1) {
            (oldList[oldItemPosition] as Snap1).order == (newList[newItemPosition] as Snap1).order
        } else oldList[oldItemPosition] == newList[newItemPosition]

    }

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun c(oldItemPosition: Int, newItemPosition: Int): Any? {
        return null
    }

    override fun d(): Int {
        return newList.size
    }

    override fun e(): Int {
        return oldList.size
    }
}
