/*
 * Gives the background screen the server's background categories by passing the api and package
 * name straight to the repository's apiHelper. It returns that LiveData of a Resource unchanged
 * and keeps no state of its own beyond the repository it is given.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.billing.BillingApiHolder;
import app.model.Resource;
import app.model.ThumbResponse;

/** BackgroundForEditActivity's data: the server's background categories. */
public final class BackgroundViewModel extends ViewModel {
    public final BillingApiHolder mainRepository;

    public BackgroundViewModel(BillingApiHolder mainRepository) {
        this.mainRepository = mainRepository;
    }

    public final LiveData<Resource<ThumbResponse>> loadBackgrounds(String api, String packageName) {
        return mainRepository.apiHelper.getBackgrounds(api, packageName);
    }
}
