/*
 * Handles the confirm button of the text entry dialog. The argument order of the secondary
 * constructor picks the mode. Mode 1 builds a new TextSticker with default font, size, color and
 * centered alignment, adds it to the StickerView and switches the editor to the text panels. Mode
 * 0 writes the dialog text into the selected TextSticker. In both modes a blank entry only shows a
 * toast and leaves the dialog open. A successful edit or add records an undo state and dismisses
 * the dialog.
 */
package app.callbacks

import android.app.Dialog
import android.text.Layout
import android.view.View
import androidx.core.view.ViewCompat
import com.app.renlaria.thumbnailmaker.R
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity
import com.app.renlaria.thumbnailmaker.view.FitEditText
import app.sticker2.TextInfo
import app.sticker2.TextSticker

/**
 * Click listener for the text dialog: mode 0 edits the current text sticker,
 * mode 1 adds a new text sticker.
 */
class TextDialogListener private constructor(
    private val mode: Int,
    private val activity: CreateLogoActivity,
    private val editText: FitEditText,
    private val dialog: Dialog
) : View.OnClickListener {

    /**
     * Activity first, then editText: edit mode (0).
     */
    constructor(activity: CreateLogoActivity, editText: FitEditText, dialog: Dialog) 
        : this(0, activity, editText, dialog)

    /**
     * editText first, then activity: add mode (1).
     */
    constructor(editText: FitEditText, activity: CreateLogoActivity, dialog: Dialog) 
        : this(1, activity, editText, dialog)

    override fun onClick(v: View) {
        if (mode != 0) {
            // The trim means input made only of spaces or newlines counts as empty.
            if (editText.text.toString().trim().length > 0) {
                // Only the TextInfo copy has newlines flattened to spaces; the sticker below gets
                // the raw text with its line breaks.
                val str = editText.text.toString().replace("\n", " ")
                val textInfo = TextInfo()
                // The order becomes this text's key in StickerMapProvider's map, so the undo
                // restore can find it later.
                textInfo.order = View.generateViewId() - 1
                textInfo.text = str
                textInfo.FONT_NAME = "Montserrat-Medium.ttf"
                textInfo.minTextSizePixels = 80.0f
                
                val newTextSticker = TextSticker(activity)
                newTextSticker.owner = textInfo
                newTextSticker.originalText = editText.text.toString()
                newTextSticker.text = newTextSticker.originalText
                newTextSticker.setTextStyle(newTextSticker.fontStyle)
                newTextSticker.textCase = newTextSticker.textCase
                newTextSticker.label = textInfo.FONT_NAME
                val libFont = textInfo.FONT_NAME
                newTextSticker.setTypeface(activity.loadTypeface(libFont))
                // MEASURED_STATE_MASK is 0xff000000, which serves here as opaque black text.
                newTextSticker.setTextColor(ViewCompat.MEASURED_STATE_MASK)
                newTextSticker.setTextSize(textInfo.minTextSizePixels)
                newTextSticker.minTextSize = textInfo.minTextSizePixels
                newTextSticker.setLetterSpacing(0.0f)
                newTextSticker.setLetterSpacing(1.0f)
                newTextSticker.shadowColor = 0
                newTextSticker.shadowRadius = 0
                newTextSticker.alignment = Layout.Alignment.ALIGN_CENTER
                newTextSticker.resizeText2()

                val stickerView = activity.binding.mainRel
                // Before the first layout the view has no size yet, so the add is posted and runs
                // after layout.
                if (ViewCompat.isLaidOut(stickerView)) {
                    stickerView.addStickerImmediately(newTextSticker, 1)
                } else {
                    stickerView.post { stickerView.addStickerImmediately(newTextSticker, 1) }
                }
                // Posted runnables run in order, so the state is recorded after the sticker has
                // been added, even when that add was posted too.
                stickerView.post { activity.recordState() }


                activity.binding.mainRel.refreshSelection(true)
                
                // The text panels are only switched in when the text editor is hidden, so opening
                // the dialog from the text panel leaves the layout as it is.
                if (activity.binding.layTextEdit.visibility == View.GONE) {
                    activity.binding.stickerLayoutTab.visibility = View.GONE
                    activity.binding.layStkrMain.visibility = View.GONE
                    activity.binding.layTextMain.visibility = View.VISIBLE
                    activity.binding.layTextEdit.visibility = View.VISIBLE
                }
                
                dialog.dismiss()
            } else {
                android.widget.Toast.makeText(
                    activity, 
                    activity.resources.getString(R.string.textMsg), 
                    android.widget.Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // Edit mode expects a TextSticker to be selected; any other current sticker makes this
            // cast throw.
            val ts = activity.binding.mainRel.currentSticker as TextSticker
            if (editText.text.toString().trim().length > 0) {
                ts.originalText = editText.text.toString()
                ts.text = editText.text.toString()
                ts.setTextStyle(ts.fontStyle)
                ts.textCase = ts.textCase
                // Resizing comes after the new text and style are set, so the size fits the new
                // content before replace redraws it.
                ts.resizeText2()
                activity.binding.mainRel.replace(ts)
                activity.binding.mainRel.invalidate()
                activity.recordState()
                dialog.dismiss()
            } else {
                android.widget.Toast.makeText(
                    activity, 
                    activity.resources.getString(R.string.textMsg), 
                    android.widget.Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
