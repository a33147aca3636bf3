package app.callbacks

import androidx.palette.graphics.Palette
import com.app.renlaria.thumbnailmaker.shapecropui.activity.ObCShapeMainActivity

/*
 * Compile-only placeholder for the hub app/callbacks/MultiCallback2.kt, which is outside the build
 * until the hubs join it: it holds only the hub's kind 5 (the shape screen's palette listener).
 * Delete this file when the hub joins the build.
 */
class MultiCallback2 : Palette.PaletteAsyncListener {

    val target: Any
    val kind: Int

    constructor(r: ObCShapeMainActivity.ShapeCallback) {
        target = r
        kind = 5
    }

    // Kind 5: the shape screen asks for its picture's palette; the hub keeps no use of it.
    override fun onGenerated(palette: Palette?) {
    }
}
