package appmodules

import api.ApiHelper
import app.billing.BillingApiHolder
import app.templates.MainViewModel
import app.viewmodel.GetDataViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.BackgroundViewModel

/** The app's dependency module: the data layer and the view models the screens ask Koin for. */
object AppModules {
    @JvmField
    val appModule = module {
        single { ApiHelper(androidContext()) }
        single { BillingApiHolder(get()) }
        viewModel { MainViewModel(get()) }
        viewModel { GetDataViewModel(get()) }
        viewModel { BackgroundViewModel(get()) }
    }
}
