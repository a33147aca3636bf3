package com.elnofen.pickerandroid.photopicker.data

import android.os.Parcel
import android.os.Parcelable

/** Skeleton of a picked Unsplash photo (helper "picker" writes it): its urls. */
class UnsplashPhoto(val urls: UnsplashUrls) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = urls.writeToParcel(parcel, flags)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnsplashPhoto> {
            override fun createFromParcel(parcel: Parcel) = UnsplashPhoto(UnsplashUrls(parcel.readString()))
            override fun newArray(size: Int) = arrayOfNulls<UnsplashPhoto>(size)
        }
    }
}

class UnsplashUrls(val regular: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(regular)
}
