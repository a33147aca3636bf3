/*
 * Supplier of the MainViewModel: each invocation resolves it through Koin's getViewModel on the
 * given activity, using the ViewModelOwner that the parameters function produces.
 */
package com.app.renlaria.thumbnailmaker.activity

import androidx.appcompat.app.AppCompatActivity
import app.templates.MainViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ViewModelCreator(
    private val owner: AppCompatActivity,
    qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: () -> ViewModelOwner,
    p : () -> Any?,
) : Function0<MainViewModel> {
    // Qualifier and extra parameters are not forwarded; both are passed as null
    override fun invoke(): MainViewModel {
        return owner.getViewModel(null, null, parameters, MainViewModel::class, null)
    }
}
