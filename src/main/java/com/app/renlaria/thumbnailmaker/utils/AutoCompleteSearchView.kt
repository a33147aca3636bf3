package com.app.renlaria.thumbnailmaker.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.SearchView

/** Skeleton of the search box with suggestions (helper "picker" writes it). */
class AutoCompleteSearchView(context: Context, attrs: AttributeSet?) : SearchView(context, attrs) {
    @JvmField
    val suggestions = ArrayList<String>()

    @JvmField
    var suggestionView: AutoCompleteTextView? = null

    companion object {
        @JvmField
        var SUGGESTION_LIMIT = 10
    }
}
