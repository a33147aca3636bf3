/*
 * Declares one Koin module that wires the API helper, the billing chain and the screens' view
 * models. Koin builds each single once and reuses it, and builds a viewModel entry for each screen
 * that asks.
 */
package appmodules

import api.ApiHelper
import app.billing.BillingApiHolder
import app.billing.BillingClientHolder
import app.billing.BillingClientProvider
import app.billing.BillingRepository
import app.billing.PricingRepositoryImpl
import app.billing.ProductDetailsFetcher
import app.billing.PurchaseAcknowledger
import app.billing.PurchaseUpdateListener
import app.billing.SubscriptionPurchasesQuery
import app.templates.MainViewModel
import app.viewmodel.GetDataViewModel
import app.viewmodel.PurchaseViewModel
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
        single { PurchaseUpdateListener() }
        // The holder gets the same PurchaseUpdateListener single that PurchaseViewModel receives
        // through its last get(), so both share one instance.
        single { BillingClientHolder(androidContext(), get<PurchaseUpdateListener>()) }
        single<BillingRepository> { PricingRepositoryImpl(get()) }
        viewModel {
            val repository = get<BillingRepository>()
            // All four billing use cases wrap the same BillingRepository single.
            PurchaseViewModel(ProductDetailsFetcher(repository), SubscriptionPurchasesQuery(repository),
                PurchaseAcknowledger(repository), BillingClientProvider(repository), get())
        }
    }
}
