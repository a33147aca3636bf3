/*
 * Adds more stickers to the home list when the user scrolls near its end, copying the next page
 * from allStickers into stickerData after a two-second delay. A null entry appended to stickerData
 * holds the place of the loading row until the delayed task replaces it. activity.isLoading stops
 * a second load from starting while one is pending.
 */
package app.callbacks

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity

class StickerPaginationListener(
    private val activity: NewHomeActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast throws if the RecyclerView uses any other layout manager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        if (!activity.isLoading) {
            // The check is exact equality with size minus 5, so a scroll that skips that position
            // loads nothing. No completely visible row counts as -1.
            if (layoutManager.findLastCompletelyVisibleItemPosition() == activity.stickerData.size - 5
            ) {
                // Every sticker is already shown, so there is nothing left to load.
                if (activity.stickerData.size == activity.allStickers.size) {
                    activity.isLoading = false
                } else {
                    activity.stickerData.add(null)
                    val postApps = ArrayList<Any?>()
                    activity.homeAdapter?.updateItems(activity.stickerData)
                    Handler(activity.mainLooper).postDelayed(
                        {
                            // The placeholder sits at size minus 1, which equals the number of
                            // real items shown. For example, 16 shown plus the placeholder gives
                            // start 16 and end 32 when allStickers has more than 8 entries.
                            val start = activity.stickerData.size - 1
                            val end = start + (if (activity.allStickers.size > 8) 16 else 8)
                            // When the next page would reach or pass the end, stickerData is
                            // rebuilt from the whole of allStickers, which also drops the
                            // placeholder.
                            if (end >= activity.allStickers.size) {
                                activity.stickerData.clear()
                                activity.stickerData.addAll(activity.allStickers)
                            } else {
                                val nextPage = ArrayList<Any?>(activity.allStickers.subList(start, end))
                                activity.stickerData.removeLast()
                                activity.stickerData.addAll(nextPage)
                            }
                            activity.homeAdapter?.updateItems(activity.stickerData)
                            activity.isLoading = false
                        }, 2000
                    )
                    // This is set after posting, but both this scroll callback and the delayed
                    // task run on the main looper, so the task can't run first.
                    activity.isLoading = true
                }
            }
        }
    }

}
