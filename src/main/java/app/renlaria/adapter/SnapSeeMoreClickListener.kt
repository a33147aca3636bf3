/*
 * Treats a selection at any index as a click on the snap row's title view.
 */
package app.renlaria.adapter

import app.callback.SelectionCallback

class SnapSeeMoreClickListener(val holder: SnapAdapter.SnapViewHolder) :
    SelectionCallback {
    override fun onSelected(i: Int) {
        holder.titleView.performClick()
    }
}
