/*
 * Passes the background-category request to the repository's API helper and returns its LiveData
 * unchanged; the view model keeps no state of its own.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.billing.BillingApiHolder;
import app.model.Resource;
import app.model.ThumbResponse;

/** BGImageActivity's data: the server's background categories. */
public final class GetDataViewModel extends ViewModel {
    public final BillingApiHolder mainRepository;

    public GetDataViewModel(BillingApiHolder mainRepository) {
        this.mainRepository = mainRepository;
    }

    public final LiveData<Resource<ThumbResponse>> getData(String api, String packageName) {
        return mainRepository.apiHelper.getBackgrounds(api, packageName);
    }
}
