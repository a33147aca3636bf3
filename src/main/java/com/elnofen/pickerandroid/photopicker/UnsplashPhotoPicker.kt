package com.elnofen.pickerandroid.photopicker

import android.app.Application

/**
 * Holds the photo picker's configuration: the application, the Unsplash access and secret keys
 * and the page size of the photo lists.
 */
object UnsplashPhotoPicker {
    lateinit var application: Application
    lateinit var accessKey: String
    lateinit var secretKey: String
    var pageSize: Int = 20

    fun init(application: Application, accessKey: String, secretKey: String, pageSize: Int = 20): UnsplashPhotoPicker {
        this.application = application
        this.accessKey = accessKey
        this.secretKey = secretKey
        this.pageSize = pageSize
        return this
    }
}
