/*
 * Builds Unsplash API requests and turns their JSON into pages of UnsplashPhoto. loadPhotos and
 * searchPhotos each give request a path and a body parser; request adds client_id, the optional
 * query, page and per_page and queues a Volley string request. A RuntimeException from the parser
 * and a network failure both reach onError as a message. Volley delivers both callbacks on the
 * main thread.
 */
package com.elnofen.pickerandroid.photopicker.data

import android.content.Context
import android.net.Uri
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.StringRequest
import com.elnofen.pickerandroid.photopicker.UnsplashPhotoPicker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

/**
 * Reads pages of photos from the Unsplash API at [UnsplashPhotoPicker.apiUrl], sending the access
 * key as client_id: the photos listing, or a search. Each page answers the photos and whether
 * more pages follow, or the failure's message.
 */
class UnsplashPhotoRepository(context: Context) {
    /**
     * Each repository owns a queue, with a disk cache in cacheDir/unsplash, started at
     * construction.
     */
    private val queue = RequestQueue(DiskBasedCache(File(context.cacheDir, "unsplash")), BasicNetwork(HurlStack()))
        .apply { start() }
    private val gson = Gson()

    fun loadPhotos(page: Int, perPage: Int, onPage: (List<UnsplashPhoto>, Boolean) -> Unit, onError: (String) -> Unit) {
        request("photos", null, page, perPage, onError) { body ->
            val photos: List<UnsplashPhoto> = gson.fromJson(body, object : TypeToken<List<UnsplashPhoto>>() {}.type)
            // More pages are assumed while a page comes back full: with perPage 20, 20 photos
            // gives true and 13 gives false; exactly 40 photos in all costs one further, empty
            // page.
            onPage(photos, photos.size == perPage)
        }
    }

    fun searchPhotos(query: String, page: Int, perPage: Int, onPage: (List<UnsplashPhoto>, Boolean) -> Unit, onError: (String) -> Unit) {
        request("search/photos", query, page, perPage, onError) { body ->
            val response = gson.fromJson(body, SearchResponse::class.java)
            // Pages count from 1: page 3 with total_pages 3 gives 3 < 3, false, so no more pages.
            onPage(response.results, page < response.totalPages)
        }
    }

    private fun request(path: String, query: String?, page: Int, perPage: Int, onError: (String) -> Unit, onBody: (String) -> Unit) {
        val uri = Uri.parse(UnsplashPhotoPicker.apiUrl + path).buildUpon()
            .appendQueryParameter("client_id", UnsplashPhotoPicker.accessKey)
        // The listing passes null, so it sends no query parameter.
        if (query != null) uri.appendQueryParameter("query", query)
        uri.appendQueryParameter("page", page.toString()).appendQueryParameter("per_page", perPage.toString())
        queue.add(StringRequest(uri.build().toString(), { body ->
            try {
                onBody(body)
            } catch (error: RuntimeException) {
                onError(error.toString())
            }
        }, { error -> onError(error.networkResponse?.let { "Error ${it.statusCode}" } ?: error.toString()) }))
    }
}
