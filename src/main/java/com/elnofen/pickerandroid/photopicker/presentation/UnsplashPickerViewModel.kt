package com.elnofen.pickerandroid.photopicker.presentation

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callbacks.MultiCallback
import app.callbacks.MultiCallback2
import com.elnofen.pickerandroid.photopicker.UnsplashPhotoPicker
import com.elnofen.pickerandroid.photopicker.data.UnsplashPhoto
import com.elnofen.pickerandroid.photopicker.data.UnsplashPhotoRepository

/**
 * The picker's state: the photos of the current text (the listing when it is blank, else a
 * search), page by page, whether a page is loading, and the last failure's message. The text is
 * taken half a second after the last change; a newer text drops the pages of the older one.
 */
class UnsplashPickerViewModel(private val repository: UnsplashPhotoRepository) : ViewModel() {
    val errorLiveData = MutableLiveData<String>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val photosLiveData = MutableLiveData<List<UnsplashPhoto>>()
    private val handler = Handler(Looper.getMainLooper())
    private var query = ""
    private var search = 0
    private var page = 0
    private var hasMore = false
    private var pageLoading = false

    fun bindSearch(editText: EditText) {
        val onText = MultiCallback2(this)
        val onSearch = MultiCallback(this)
        var pending: Runnable? = null
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable) {
                pending?.let(handler::removeCallbacks)
                val value = text.toString()
                pending = Runnable {
                    onText.accept(value)
                    onSearch.apply(value)
                }.also { handler.postDelayed(it, 500) }
            }
        })
        onText.accept(editText.text.toString())
        onSearch.apply(editText.text.toString())
    }

    /** The next page of the current text, when there is one and none is loading. */
    fun loadMore() {
        if (hasMore && !pageLoading) loadPage(page + 1)
    }

    private fun loadPage(number: Int) {
        val current = search
        pageLoading = true
        val onPage = { photos: List<UnsplashPhoto>, more: Boolean ->
            if (current == search) {
                pageLoading = false
                page = number
                hasMore = more
                photosLiveData.value = (if (number == 1) emptyList() else photosLiveData.value.orEmpty()) + photos
                loadingLiveData.value = false
            }
        }
        val onError = { message: String ->
            if (current == search) {
                pageLoading = false
                loadingLiveData.value = false
                errorLiveData.value = message
            }
        }
        if (query.isEmpty()) {
            repository.loadPhotos(number, UnsplashPhotoPicker.pageSize, onPage, onError)
        } else {
            repository.searchPhotos(query, number, UnsplashPhotoPicker.pageSize, onPage, onError)
        }
    }

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /** A text arrived: its photos are loading. */
        @JvmStatic
        fun a(viewModel: UnsplashPickerViewModel, text: CharSequence?) {
            viewModel.loadingLiveData.value = true
        }

        /** Starts the photos of a text from its first page, instead of the previous text's. */
        @JvmStatic
        fun b(viewModel: UnsplashPickerViewModel, text: CharSequence): Any {
            viewModel.query = text.toString().trim()
            viewModel.search++
            viewModel.loadPage(1)
            return viewModel.photosLiveData
        }
    }
}

/** Makes the picker's view model over its repository. */
class UnsplashPickerViewModelFactory(private val repository: UnsplashPhotoRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = UnsplashPickerViewModel(repository) as T
}
