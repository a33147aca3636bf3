/*
 * Shows the stickers of the editor's shared StickerView as a draggable list of layers and writes
 * any drag reorder back into that sticker list. onCreateView must run before populateList, because
 * populateList dereferences the views looked up there with !! and would throw otherwise.
 * populateList builds rows starting from the highest sticker index, so row 0 is the last sticker
 * in the list. LayerDragListener undoes that reversal when turning row positions back into sticker
 * indices, then redraws the view and records an editor state.
 */
package app.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ClickListeners
import app.editor.LayerListAdapter
import app.sticker2.Sticker
import android.util.Pair as ItemPair
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity
import com.woxthebox.draglistview.DragListView
import com.xiaopo.flying.sticker.StickerView

class LayerListFragment : Fragment() {
    var dragListView: DragListView? =null
    val layerViews: ArrayList<View> = ArrayList()
    var textLayout: RelativeLayout? = null
    var hintView: View? =null
    /**
     * Each row pairs the sticker's index at build time, used as the row id, with the sticker
     * itself; the ids keep those values until populateList runs again.
     */
    val itemArray: ArrayList<ItemPair<Long, Sticker>> = ArrayList()


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setHasOptionsMenu(true)
    }

    fun populateList() {
        // Both lists are cleared first so repeated calls do not duplicate rows; with no children
        // the empty-state layout is shown and the adapter receives an empty array.
        layerViews.clear()
        itemArray.clear()
        if (CreateLogoActivity.getStickerView().childCount != 0) {
            textLayout!!.visibility = View.GONE
            // Rows are listed from the topmost sticker down to the bottom one
            for (i in CreateLogoActivity.getStickerView().stickers.indices.reversed()) {
                itemArray.add(ItemPair(i.toLong(), CreateLogoActivity.getStickerView().stickers[i]))
                this.layerViews.add(CreateLogoActivity.getStickerView().getChildAt(i))
            }
        } else {
            textLayout!!.visibility = View.VISIBLE
        }
        // A layout manager and a new adapter are set on every call; the true passed to setAdapter
        // tells DragListView that rows have a fixed size.
        dragListView!!.setLayoutManager(LinearLayoutManager(activity))
        val listAdapter: com.woxthebox.draglistview.DragItemAdapter<ItemPair<Long, Sticker>, *> =
            LayerListAdapter(
                requireActivity(),
                itemArray,
                com.app.renlaria.thumbnailmaker.R.layout.list_item,
                com.app.renlaria.thumbnailmaker.R.id.img_updown,
                false
            )
        dragListView!!.setAdapter(listAdapter, true)
        dragListView!!.setCanDragHorizontally(false)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val inflate: View = inflater.inflate(com.app.renlaria.thumbnailmaker.R.layout.list_layout, viewGroup, false)
        val swipeRefreshLayout =
            inflate.findViewById<View>(com.app.renlaria.thumbnailmaker.R.id.swipe_refresh_layout) as LinearLayout
        dragListView =
            inflate.findViewById<View>(com.app.renlaria.thumbnailmaker.R.id.drag_list_view) as DragListView
        dragListView!!.recyclerView.setVerticalScrollBarEnabled(true)
        dragListView!!.setDragListListener(LayerDragListener())
        textLayout = inflate.findViewById<View>(com.app.renlaria.thumbnailmaker.R.id.lay_text) as RelativeLayout
        hintView = inflate.findViewById(com.app.renlaria.thumbnailmaker.R.id.HintView)
        val layFrame = inflate.findViewById<View>(com.app.renlaria.thumbnailmaker.R.id.lay_frame) as RelativeLayout
        layFrame.setOnClickListener(ClickListeners.instanceHidePanel)
        return inflate
    }

    class LayerDragListener : DragListView.DragListListenerAdapter() {
        override fun onItemDragStarted(position: Int) {
        }

        /**
         * Example with 4 stickers, dragging row 0 to row 2: row 0 is sticker index 4-0-1=3,
         * removal leaves 3 items, and insertion at 3-2=1 puts it at index 1, which is where row 2
         * maps (4-2-1=1) in the full list.
         */
        override fun onItemDragEnded(fromPosition: Int, toPosition: Int) {
            if (fromPosition != toPosition) {
                val stickerView: StickerView = CreateLogoActivity.getStickerView()
                if (stickerView.stickers.size >= fromPosition && stickerView.stickers.size >= toPosition) {
                    // List rows are reversed relative to the sticker order
                    val stickers: MutableList<Sticker> = stickerView.stickers
                    val sticker: Sticker =
                        stickers.get(stickers.size - fromPosition - 1)
                    val stickers2: MutableList<Sticker> = stickerView.stickers
                    stickers2.removeAt(stickers2.size - fromPosition - 1)
                    val stickers3: MutableList<Sticker> = stickerView.stickers
                    stickers3.add(stickers3.size - toPosition, sticker)
                    stickerView.invalidate()
                }
                // Layout, redraw and state recording run for any real move, whether or not the
                // size check above passed.
                CreateLogoActivity.getStickerView().requestLayout()
                CreateLogoActivity.getStickerView().postInvalidate()
                (CreateLogoActivity.getStickerView().context as CreateLogoActivity).recordState()
            }
        }
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}
