/*
 * A function that wraps the given activity's ViewModelStore in a Koin ViewModelOwner, reading the
 * store each time it is invoked.
 */
package com.app.renlaria.thumbnailmaker.activity

import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class StoreViewModelCreator(private val storeOwner: AppCompatActivity) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        val store = storeOwner.viewModelStore
        return ViewModelOwner(store)
    }
}
