/*
 * Packs several unrelated callbacks into one class: each constructor stores a kind code and a
 * target object. onChanged switches on kind to pick between a home screen, a splash screen, a
 * billing fragment and a picker activity. onActivityResult, onResponse and apply ignore kind and
 * always cast target to one fixed type each: a search-background activity, an autocomplete view
 * and a picker view model. So an instance works only with the methods that match the constructor
 * that built it, and a mismatch throws ClassCastException. No state is shared between calls beyond
 * the two final fields.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.Purchase;
import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;
import com.app.renlaria.thumbnailmaker.activity.SearchBackgroundActivity;
import com.app.renlaria.thumbnailmaker.activity.SplashActivity;
import com.app.renlaria.thumbnailmaker.utils.AutoCompleteSearchView;
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerActivity;
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerViewModel;

import app.renlaria.adapter.MenuAdapter;
import ads.NativeAdLoader;
import app.viewmodel.PurchaseCoroutine;
import app.viewmodel.PurchaseViewModel;
import app.databinding.NewHomeBinding;
import app.databinding.SplashBinding;
import app.billing.inapp.InAppFragment;
import androidx.lifecycle.ViewModelKt;

import com.android.volley.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import intrinsics.KotlinIntrinsics;
import app.model.Category;
import app.model.CategoryResponse;
import app.model.Poster;
import app.model.PosterTemplate;
import app.model.Resource;
import app.model.StickerListA;
import app.model.StickerListB;
import app.util2.AppPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

/**
 * Implements the LiveData Observer, the activity-result callback, the Volley listener and the
 * RxJava Function, so one instance can be registered with any of them.
 */
public final class MultiCallback implements Observer, ActivityResultCallback, Response.Listener,
        Function {
    // Selects which wrapped callback the shared methods run.
    public final int kind;
    /**
     * Holds the object passed to the constructor, stored as Object; each method casts it back to
     * the type it needs.
     */
    public final Object target;

    /**
     * Handles a crop screen's result. On RESULT_OK with data it stores the output Uri, its size
     * and a ratio string, then either returns the Uri to the caller or opens CreateLogoActivity.
     * On code 96, which carries an error extra, it shows a toast.
     */
    @Override
    public void onActivityResult(Object obj) {
        Intent intent;
        SearchBackgroundActivity searchBackgroundActivity = (SearchBackgroundActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        int requestCrop = SearchBackgroundActivity.REQUEST_CROP;
        KotlinIntrinsics.checkNotNullParameter(searchBackgroundActivity, "this$0");
        // -1 is Activity.RESULT_OK; a missing data Intent skips everything, including the error
        // branch.
        if (result.getResultCode() == -1 && (intent = result.getData()) != null) {
            Uri uri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            searchBackgroundActivity.outputUri = uri;
            // A null output Uri is stored as null and nothing else happens.
            if (uri != null) {
                // A missing extra gives -1 for either size.
                searchBackgroundActivity.imageWidth = intent.getIntExtra("com.yalantis.ucrop.ImageWidth", -1);
                int intExtra = intent.getIntExtra("com.yalantis.ucrop.ImageHeight", -1);
                int width = searchBackgroundActivity.imageWidth;
                // The guard avoids a division by zero in the modulo. For example, width 1080 and
                // height 1920 call updateCropSize(1920, 1080), since 1080 % 1920 is 1080.
                if (intExtra != 0) {
                    searchBackgroundActivity.updateCropSize(intExtra, width % intExtra);
                }
                // Built even when the height is 0 or -1, giving strings such as "1080:1920" or
                // "1080:0".
                searchBackgroundActivity.cropRatio = width + ":" + intExtra;
                try {
                    // returnResult chooses between handing the Uri back with setResult and opening
                    // the editor; either way the activity finishes and the method returns.
                    if (searchBackgroundActivity.returnResult) {
                        if (searchBackgroundActivity.outputUri != null) {
                            Log.d("SearchBackground", KotlinIntrinsics.stringPlus("===", searchBackgroundActivity.outputUri));
                            Intent intent2 = new Intent();
                            intent2.setData(searchBackgroundActivity.outputUri);
                            searchBackgroundActivity.setResult(-1, intent2);
                            searchBackgroundActivity.finish();
                            return;
                        }
                    } else if (searchBackgroundActivity.outputUri != null) {
                        Intent intent3 = new Intent(searchBackgroundActivity, CreateLogoActivity.class);
                        intent3.putExtra("ratio", searchBackgroundActivity.cropRatio);
                        intent3.putExtra("loadUserFrame", true);
                        // The Uri travels as its string form under "profile", together with the
                        // ratio, a true "loadUserFrame" flag and an empty "hex".
                        intent3.putExtra("profile", String.valueOf(searchBackgroundActivity.outputUri));
                        intent3.putExtra("hex", "");
                        searchBackgroundActivity.startActivity(intent3);
                        searchBackgroundActivity.finish();
                        return;
                    }
                    // Reached only when outputUri is null at this point, so neither branch ran.
                    Log.d("SearchBackground", "Image Not Retrieved");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (result.getResultCode() == 96 && result.getData() != null) {
            // The error extra may be absent or have no message; the toast then falls back to the
            // fixed text.
            Throwable error = (Throwable) result.getData().getSerializableExtra("com.yalantis.ucrop.Error");
            Toast.makeText(searchBackgroundActivity.getApplicationContext(), error != null && error.getMessage() != null ? error.getMessage() : "Error occurred! ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Expects a JSON array whose element at index 1 is an array of strings. It replaces the
     * suggestions with those strings and rebinds the dropdown. For example, ["ca", ["cat",
     * "cats"]] leaves two suggestions.
     */
    @Override
    public void onResponse(Object obj) {
        AutoCompleteSearchView autoCompleteSearchView = (AutoCompleteSearchView) this.target;
        JSONArray jSONArray = (JSONArray) obj;
        int suggestionLimit = AutoCompleteSearchView.SUGGESTION_LIMIT;
        KotlinIntrinsics.checkNotNullParameter(autoCompleteSearchView, "this$0");
        try {
            JSONArray suggestionArray = jSONArray.getJSONArray(1);
            // Cleared before refilling so old results do not remain; if a later getString fails,
            // the list keeps only the entries added before the failure.
            autoCompleteSearchView.suggestions.clear();
            int length = suggestionArray.length();
            for (int index = 0; index < length; index++) {
                autoCompleteSearchView.suggestions.add(suggestionArray.getString(index));
            }
            AutoCompleteTextView autoCompleteTextView = autoCompleteSearchView.suggestionView;
            KotlinIntrinsics.checkNotNull(autoCompleteTextView);
            Context context = autoCompleteSearchView.getContext();
            KotlinIntrinsics.checkNotNull(context);
            ArrayList<String> arrayList = autoCompleteSearchView.suggestions;
            // A new ArrayAdapter is built on each response over the same suggestions list.
            autoCompleteTextView.setAdapter(new ArrayAdapter(context, R.layout.list_item_layout, R.id.list_item_textview, arrayList));
        } catch (Exception e) {
            String message = String.valueOf(e.getMessage());
            // The message is never null here, so this check passes and the reports below run.
            KotlinIntrinsics.checkNotNull(message);
            Log.e("Exception", message);
            // The exception is logged and sent to Crashlytics, then swallowed, so the request
            // chain sees a normal return.
            FirebaseCrashlytics.getInstance().log("Exception");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Dispatches on kind: 0 updates the home screen from a category Resource, 2 updates the splash
     * screen from a sticker Resource, and 4 processes a purchase list. Every other kind runs the
     * default branch with the picker activity.
     */
    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                NewHomeActivity newHomeActivity = (NewHomeActivity) this.target;
                int homeRequestCode = NewHomeActivity.DEFAULT_FLAG;
                KotlinIntrinsics.checkNotNullParameter(newHomeActivity, "this$0");
                // Status ordinal 0 reads the payload; 1 and 2 only toggle views; any other ordinal
                // does nothing.
                int ordinal = ((Resource) obj).status.ordinal();
                if (ordinal == 0) {
                    NewHomeBinding newHomeBinding = newHomeActivity.binding;
                    // With a null binding the method ends in an exception here, from
                    // throwUninitialized or from the throw null after it; the same pattern repeats
                    // at each later binding read.
                    if (newHomeBinding == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    newHomeBinding.progressBar.setVisibility(8);
                    CategoryResponse categoryResponse = (CategoryResponse) ((Resource) obj).data;
                    if (categoryResponse != null) {
                        ArrayList<Category> data = categoryResponse.getData();
                        KotlinIntrinsics.checkNotNull(data);
                        Iterator<Category> it = data.iterator();
                        while (it.hasNext()) {
                            // Categories are appended to the existing list, which is not cleared,
                            // while templates and tabs are rebuilt from scratch below; a second
                            // emission therefore adds each category again.
                            newHomeActivity.categories.add(it.next());
                        }
                        newHomeActivity.templates = new ArrayList<>();
                        newHomeActivity.tabs = new ArrayList<>();
                        int index = 0;
                        for (Object item : newHomeActivity.categories) {
                            int nextIndex = index + 1;
                            // index only feeds this check, which can fire only after int overflow.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            Category category = (Category) item;
                            ArrayList<Poster> poster = category.getPoster();
                            // Reverses the category's own poster list in place, and that same list
                            // object is given to both PosterTemplates.
                            CollectionsKt.reverse(poster);
                            newHomeActivity.templates.add(new PosterTemplate(8388611, category.getCatName(), poster, category.getId(), newHomeActivity.ratio));
                            newHomeActivity.tabs.add(new PosterTemplate(8388611, category.getCatName(), poster, category.getId(), newHomeActivity.ratio));
                            index = nextIndex;
                        }
                        // Only templates is reversed, and "ALL POST" is inserted at the front of
                        // tabs. For example, categories A, B, C give templates C, B, A and tabs
                        // "ALL POST", A, B, C.
                        CollectionsKt.reverse(newHomeActivity.templates);
                        newHomeActivity.tabs.add(0, "ALL POST");
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not
                        // reversed.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(newHomeActivity, 0, false);
                        NewHomeBinding newHomeBinding2 = newHomeActivity.binding;
                        if (newHomeBinding2 == null) {
                            KotlinIntrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        newHomeBinding2.recyclerView.setLayoutManager(linearLayoutManager);
                        NewHomeBinding newHomeBinding3 = newHomeActivity.binding;
                        if (newHomeBinding3 == null) {
                            KotlinIntrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        newHomeBinding3.recyclerView.setHasFixedSize(true);
                        MenuAdapter menuAdapter = new MenuAdapter(newHomeActivity.tabs, newHomeActivity);
                        NewHomeBinding newHomeBinding4 = newHomeActivity.binding;
                        if (newHomeBinding4 == null) {
                            KotlinIntrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        newHomeBinding4.recyclerView.setAdapter(menuAdapter);
                        // Called after the tab adapter is attached, once templates and tabs are
                        // complete.
                        newHomeActivity.bindPosters();
                        return;
                    }
                    // A null payload leaves the progress bar hidden and changes nothing else.
                    return;
                } else if (ordinal == 1) {
                    NewHomeBinding newHomeBinding5 = newHomeActivity.binding;
                    if (newHomeBinding5 == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    // Status ordinal 1 shows both the shimmer and the content views and hides the
                    // progress bar.
                    newHomeBinding5.shimmerView.setVisibility(0);
                    NewHomeBinding newHomeBinding6 = newHomeActivity.binding;
                    if (newHomeBinding6 == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    newHomeBinding6.contentView.setVisibility(0);
                    NewHomeBinding newHomeBinding7 = newHomeActivity.binding;
                    if (newHomeBinding7 == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    newHomeBinding7.progressBar.setVisibility(8);
                    return;
                } else if (ordinal != 2) {
                    return;
                } else {
                    NewHomeBinding newHomeBinding8 = newHomeActivity.binding;
                    if (newHomeBinding8 == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    // Status ordinal 2 hides the error view and shows the progress bar.
                    newHomeBinding8.errorView.setVisibility(8);
                    NewHomeBinding newHomeBinding9 = newHomeActivity.binding;
                    if (newHomeBinding9 == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    newHomeBinding9.progressBar.setVisibility(0);
                    return;
                }
            case 2:
                SplashActivity splashActivity = (SplashActivity) this.target;
                int splashDelay = SplashActivity.SPLASH_DELAY;
                KotlinIntrinsics.checkNotNullParameter(splashActivity, "this$0");
                // A null Resource is ignored.
                if (((Resource) obj) != null) {
                    int ordinal2 = ((Resource) obj).status.ordinal();
                    if (ordinal2 == 0) {
                        StickerListA stickerListA = (StickerListA) ((Resource) obj).data;
                        if (stickerListA != null) {
                            AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
                            ArrayList<StickerListB> stickers = stickerListA.getData();
                            // The cache holds the same list object that is reversed next, so it
                            // ends up in reversed order; a null list leaves the cache null and
                            // skips the reverse.
                            AppMainApplication.cachedItems = stickers;
                            if (stickers != null) {
                                CollectionsKt.reverse(stickers);
                            }
                            splashActivity.waitingForAds = false;
                            AppPreferences appPreferences = splashActivity.preferences;
                            if (appPreferences == null) {
                                KotlinIntrinsics.throwUninitialized("preferenceClass");
                                throw null;
                            }
                            SharedPreferences.Editor editor = appPreferences.preferences.edit();
                            KotlinIntrinsics.checkNotNullExpressionValue(editor, "preferenceClass.prefernce.edit()");
                            // Writes false for "isAdsDisabled" with apply, which does not wait for
                            // the write to reach disk.
                            editor.putBoolean("isAdsDisabled", false);
                            editor.apply();
                            // The runnable is posted to the main looper with a one-second delay,
                            // after waitingForAds has been cleared.
                            new Handler(splashActivity.getMainLooper()).postDelayed(new androidx.appcompat.widget.e1_2(splashActivity), 1000L);
                            return;
                        }
                        return;
                    } else if (ordinal2 != 1) {
                        return;
                    } else {
                        SplashBinding splashBinding = splashActivity.binding;
                        if (splashBinding == null) {
                            KotlinIntrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        ((RelativeLayout) splashBinding.progressLayout).setVisibility(0);
                        return;
                    }
                }
                return;
            case 4:
                InAppFragment inAppFragment = (InAppFragment) this.target;
                // A null list is ignored, and an empty list does nothing.
                List<Purchase> list = (List) obj;
                int defaultValue = InAppFragment.DEFAULT_VALUE;
                KotlinIntrinsics.checkNotNullParameter(inAppFragment, "this$0");
                if (list != null) {
                    for (Purchase purchase : list) {
                        PurchaseViewModel viewModel = inAppFragment.getViewModel();
                        Objects.requireNonNull(viewModel);
                        KotlinIntrinsics.checkNotNullParameter(purchase, "purchase");
                        // Launches one coroutine per purchase in the view model's scope; launch
                        // returns without waiting, so the loop goes on while the coroutines run.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseCoroutine(viewModel, purchase, null));
                        // When a listener is set, onBillingFailed is called once for each purchase
                        // in the list.
                        if (inAppFragment.getListener() != null) {
                            InAppFragment.InAppScreenListener listener = inAppFragment.getListener();
                            KotlinIntrinsics.checkNotNull(listener);
                            listener.onBillingFailed();
                        }
                    }
                    return;
                }
                return;
            default:
                // Any kind without its own case lands here, so target must be an
                // UnsplashPickerActivity and the value a String, or the casts throw.
                UnsplashPickerActivity.w((UnsplashPickerActivity) this.target, (String) obj);
                return;
        }
    }

    public MultiCallback(InAppFragment inAppFragment) {
        this.kind = 4;
        this.target = inAppFragment;
    }

    public MultiCallback(NewHomeActivity newHomeActivity) {
        this.kind = 0;
        this.target = newHomeActivity;
    }

    /**
     * Kind 1 has no onChanged case; onActivityResult is the method that casts target to this type.
     */
    public MultiCallback(SearchBackgroundActivity searchBackgroundActivity) {
        this.kind = 1;
        this.target = searchBackgroundActivity;
    }

    public MultiCallback(SplashActivity splashActivity) {
        this.kind = 2;
        this.target = splashActivity;
    }

    /**
     * onResponse is the method that casts target to this type.
     */
    public MultiCallback(AutoCompleteSearchView autoCompleteSearchView) {
        this.kind = 5;
        this.target = autoCompleteSearchView;
    }

    /**
     * Kind 12 reaches onChanged's default branch, which casts target to this type.
     */
    public MultiCallback(UnsplashPickerActivity unsplashPickerActivity) {
        this.kind = 12;
        this.target = unsplashPickerActivity;
    }

    /**
     * apply is the method that casts target to this type.
     */
    public MultiCallback(UnsplashPickerViewModel unsplashPickerViewModel) {
        this.kind = 13;
        this.target = unsplashPickerViewModel;
    }

    /**
     * Kind 3 has no case of its own in onChanged.
     */
    public MultiCallback(NativeAdLoader nativeAdLoader) {
        this.kind = 3;
        this.target = nativeAdLoader;
    }

    @Override
    public Object apply(Object obj) {
        try {
            // Every kind is treated as the picker view model.
            switch (this.kind) {
                default:
                    // The call's result is returned unchanged; a value that is not a CharSequence
                    // throws ClassCastException.
                    return UnsplashPickerViewModel.b((UnsplashPickerViewModel) this.target, (CharSequence) obj);
            }
        } catch (Throwable thrown) {
            // Goes through rethrow so that checked exceptions pass through apply without being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails and the original throwable is thrown; the return
        // type only lets apply write "throw rethrow(...)".
        throw (T) thrown;
    }
}
