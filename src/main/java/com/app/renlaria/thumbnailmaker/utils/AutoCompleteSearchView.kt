package com.app.renlaria.thumbnailmaker.utils

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.SearchView
import app.callbacks.MultiCallback
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.app.renlaria.thumbnailmaker.AppMainApplication
import org.json.JSONArray

/**
 * The search box of the background screen with suggestions: as the text changes it asks the web
 * search's suggestions (setting search.api) for it, and MultiCallback lists them under the box.
 * Picking one submits it as the query.
 */
class AutoCompleteSearchView(context: Context, attrs: AttributeSet?) : SearchView(context, attrs) {
    @JvmField val suggestions = ArrayList<String>()
    @JvmField var suggestionView: AutoCompleteTextView? = findViewById(androidx.appcompat.R.id.search_src_text)

    init {
        suggestionView?.threshold = 1
        suggestionView?.setOnItemClickListener { _, _, position, _ -> setQuery(suggestions[position], true) }
        suggestionView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable) {
                if (text.isNotEmpty() && !isInEditMode) requestSuggestions(text.toString())
            }
        })
    }

    private fun requestSuggestions(text: String) {
        val url = Uri.parse(System.getProperty("search.api", "https://www.google.com/") + "complete/search").buildUpon()
            .appendQueryParameter("client", "firefox")
            .appendQueryParameter("q", text)
            .build().toString()
        AppMainApplication.Companion.getInstance2().downloader.add(JsonArrayRequest(url, MultiCallback(this) as Response.Listener<JSONArray>, null))
    }

    companion object {
        /** The web search answers at most this many suggestions. */
        const val SUGGESTION_LIMIT = 10
    }
}
