package com.elnofen.pickerandroid.photopicker.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A photo of the Unsplash API as the picker shows and returns it (in EXTRA_PHOTOS): its size, for
 * the grid's aspect ratio, its urls and its author.
 */
class UnsplashPhoto(
    val id: String,
    val width: Int,
    val height: Int,
    val urls: UnsplashUrls,
    val user: UnsplashUser
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(width)
        parcel.writeInt(height)
        urls.writeToParcel(parcel, flags)
        parcel.writeString(user.name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnsplashPhoto> {
            override fun createFromParcel(parcel: Parcel) = UnsplashPhoto(
                parcel.readString()!!, parcel.readInt(), parcel.readInt(),
                UnsplashUrls.CREATOR.createFromParcel(parcel), UnsplashUser(parcel.readString())
            )

            override fun newArray(size: Int) = arrayOfNulls<UnsplashPhoto>(size)
        }
    }
}

/** The addresses of one photo at its sizes, largest first. */
class UnsplashUrls(
    val raw: String?,
    val full: String?,
    val regular: String?,
    val small: String?,
    val thumb: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(raw)
        parcel.writeString(full)
        parcel.writeString(regular)
        parcel.writeString(small)
        parcel.writeString(thumb)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnsplashUrls> {
            override fun createFromParcel(parcel: Parcel) = UnsplashUrls(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<UnsplashUrls>(size)
        }
    }
}

/** A photo's author, shown under the photo. */
class UnsplashUser(val name: String?)

/** The answer of search/photos: one page of results out of total_pages. */
class SearchResponse(
    val total: Int,
    @SerializedName("total_pages") val totalPages: Int,
    val results: List<UnsplashPhoto>
)
