package com.app.renlaria.thumbnailmaker.activity

import androidx.appcompat.app.AppCompatActivity
import app.model.CreateLogoViewModel

/**
 * qualifier and p are neither stored nor forwarded.
 */
class ViewModelCreator(
    private val owner: AppCompatActivity,
    qualifier: lh.a_2?,
    private val parameters: () -> ah.a_2,
    p : () -> Any?,
) : Function0<CreateLogoViewModel> {
    // Qualifier and extra parameters are not forwarded; both are passed as null
    override fun invoke(): CreateLogoViewModel {
        // Only the owner, the parameters function and the class reach e.
        return a0.g_2.e(owner, null, parameters, CreateLogoViewModel::class, null)
    }
}
