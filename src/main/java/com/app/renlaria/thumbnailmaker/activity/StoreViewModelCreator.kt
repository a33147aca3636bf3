package com.app.renlaria.thumbnailmaker.activity

import androidx.appcompat.app.AppCompatActivity

class StoreViewModelCreator(private val storeOwner: AppCompatActivity) : Function0<Any> {

    /**
     * Each call builds a new wrapper around the same activity's store.
     */
    override fun invoke(): ah.a_2 {
        val store = storeOwner.viewModelStore
        return ah.a_2(store)
    }
}
