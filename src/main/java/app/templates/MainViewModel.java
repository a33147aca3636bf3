/*
 * Forwards each request for apps, stickers, template data and categories to the apiHelper of the
 * BillingApiHolder given at construction. Callers pass the API string and package name, plus an id
 * for template data. The helper's LiveData of Resource is returned unchanged. Apart from the
 * holder, the model keeps no state, so loading and error handling are whatever apiHelper does.
 */
package app.templates;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.billing.BillingApiHolder;
import app.model.AppResponse;
import app.model.CategoryResponse;
import app.model.PosterInfo;
import app.model.Resource;
import app.model.StickerListA;
import f7.o6_2;

public final class MainViewModel extends ViewModel {
    public final BillingApiHolder mainRepository;
    public MainViewModel(BillingApiHolder billingApiHolder) {
        o6_2.e(billingApiHolder, "mainRepository");
        this.mainRepository = billingApiHolder;
    }

    public final LiveData<Resource<AppResponse>> getApps(String api, String packageName) {
        return mainRepository.apiHelper.getApps(api, packageName);
    }

    public final LiveData<Resource<StickerListA>> getStickers(String api, String packageName) {
        return mainRepository.apiHelper.getStickers(api, packageName);
    }

    public final LiveData<Resource<PosterInfo>> getTemplateData(String api, String packageName, String id) {
        return mainRepository.apiHelper.getTemplateData(api, packageName, id);
    }

    public final LiveData<Resource<CategoryResponse>> getCategories(String api, String packageName) {
        return mainRepository.apiHelper.getCategories(api, packageName);
    }
}
