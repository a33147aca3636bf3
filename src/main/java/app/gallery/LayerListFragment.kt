package app.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.o_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ClickListeners
import app.editor.LayerListAdapter
import app.sticker2.Sticker
import app.util.ItemPair
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity
import com.woxthebox.draglistview.DragListView
import com.xiaopo.flying.sticker.StickerView

class LayerListFragment : o_2() {
    var dragListView: DragListView? =null
    val layerViews: ArrayList<View> = ArrayList()
    var textLayout: RelativeLayout? = null
    var hintView: View? =null
    val itemArray: ArrayList<ItemPair<Long, Sticker>> = ArrayList()


    override fun R(bundle: Bundle?) {
        super.R(bundle)
        if (!this.R) {
            this.R = true
            if (K() && !this.O) {
                this.I.h()
            }
        }
    }

    fun populateList() {
        // Both lists are cleared first so repeated calls rebuild the rows instead of appending
        // duplicates.
        layerViews.clear()
        itemArray.clear()
        // The empty-state layout shows only when the sticker view has no children.
        if (CreateLogoActivity.getStickerView().childCount != 0) {
            textLayout!!.visibility = View.GONE
            // Rows are listed from the topmost sticker down to the bottom one
            for (i in CreateLogoActivity.getStickerView().stickers.indices.reversed()) {
                // The row id is the sticker's index in the sticker list, not its row position.
                itemArray.add(ItemPair(i.toLong(), CreateLogoActivity.getStickerView().stickers[i]))
                this.layerViews.add(CreateLogoActivity.getStickerView().getChildAt(i))
            }
        } else {
            textLayout!!.visibility = View.VISIBLE
        }
        dragListView!!.setLayoutManager(LinearLayoutManager(h()))
        val listAdapter: com.woxthebox.draglistview.b_2<ItemPair<Long, Sticker>?, *> =
            LayerListAdapter(
                m0(),
                itemArray,
                com.app.renlaria.thumbnailmaker.R.layout.list_item,
                com.app.renlaria.thumbnailmaker.R.id.img_updown,
                false
            )
        dragListView!!.q.setHasFixedSize(true)
        dragListView!!.q.adapter = listAdapter
        listAdapter.a = com.woxthebox.draglistview.e_2(dragListView!!)
        dragListView!!.setCanDragHorizontally(false)
    }



    override fun S(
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
        layFrame.setOnClickListener(ClickListeners.frameClickListener)
        return inflate
    }

    class LayerDragListener : DragListView.c_2() {
        override fun c(position: Int) {
        }

        override fun a(fromPosition: Int, toPosition: Int) {
            // A drop on the same row leaves the order unchanged, so nothing is touched or redrawn.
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
                    // After the removal the list is one shorter, so size - toPosition puts the
                    // sticker at row toPosition. For example, with 5 stickers moved from row 0 to
                    // row 4: take index 4, the size drops to 4, insert at 0, and the sticker
                    // becomes the bottom one.
                    stickers3.add(stickers3.size - toPosition, sticker)
                    stickerView.invalidate()
                }
                // Layout and redraw are requested even when the index check above fails.
                CreateLogoActivity.getStickerView().requestLayout()
                CreateLogoActivity.getStickerView().postInvalidate()
            }
        }
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}
