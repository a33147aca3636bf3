package com.elnofen.pickerandroid.photopicker

import android.app.Application

/**
 * Holds the photo picker's configuration: the application, the Unsplash access and secret keys
 * and the page size of the photo lists. The API's address is the setting unsplash.api.
 */
object UnsplashPhotoPicker {
    lateinit var application: Application
    lateinit var accessKey: String
    lateinit var secretKey: String
    var pageSize: Int = 20

    val apiUrl: String
        get() = System.getProperty("unsplash.api", "https://api.unsplash.com/")

    fun init(application: Application, accessKey: String, secretKey: String, pageSize: Int = 20): UnsplashPhotoPicker {
        this.application = application
        this.accessKey = accessKey
        this.secretKey = secretKey
        this.pageSize = pageSize
        return this
    }
}
