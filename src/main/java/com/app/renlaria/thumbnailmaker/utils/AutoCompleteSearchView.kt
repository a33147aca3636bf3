package com.app.renlaria.thumbnailmaker.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView

/** Skeleton of the search box with suggestions (helper "picker" writes it). */
class AutoCompleteSearchView(context: Context, attrs: AttributeSet?) : SearchView(context, attrs)
