package app.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;
import app.renlaria.adapter.MenuAdapter;
import app.databinding.NewHomeBinding;
import intrinsics.KotlinIntrinsics;
import kotlin.collections.CollectionsKt;
import app.model.Category;
import app.model.CategoryResponse;
import app.model.Poster;
import app.model.PosterTemplate;
import app.model.Resource;
import app.billing.inapp.InAppFragment;
import app.viewmodel.PurchaseCoroutine;
import app.viewmodel.PurchaseViewModel;
import androidx.lifecycle.ViewModelKt;
import com.android.billingclient.api.Purchase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/*
 * Compile-only placeholder for the hub app/callbacks/MultiCallback.java, which is outside the build
 * until the hubs join it: it holds only the hub's kind 0 (the home screen's categories observer)
 * and kind 4 (the premium screen's purchases observer), as written there. Delete this file when the hub joins the build.
 */
public final class MultiCallback implements Observer {
    public final int kind;
    public final Object target;

    public MultiCallback(NewHomeActivity newHomeActivity) {
        this.kind = 0;
        this.target = newHomeActivity;
    }

    public MultiCallback(InAppFragment inAppFragment) {
        this.kind = 4;
        this.target = inAppFragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0:
                NewHomeActivity newHomeActivity = (NewHomeActivity) this.target;
                int homeRequestCode = NewHomeActivity.DEFAULT_FLAG;
                KotlinIntrinsics.checkNotNullParameter(newHomeActivity, "this$0");
                // The branches depend on the declaration order of the status values. 0 delivers
                // data, 1 shows shimmer and content, 2 shows progress, and any other value is
                // ignored.
                int ordinal = ((Resource) obj).status.ordinal();
                if (ordinal == 0) {
                    NewHomeBinding newHomeBinding = newHomeActivity.binding;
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
                        // Categories are appended, not replaced, so a second successful emission
                        // duplicates them. templates and tabs are rebuilt from the whole list each
                        // time.
                        while (it.hasNext()) {
                            newHomeActivity.categories.add(it.next());
                        }
                        newHomeActivity.templates = new ArrayList<>();
                        newHomeActivity.tabs = new ArrayList<>();
                        int index = 0;
                        // index only feeds the overflow guard and is not otherwise used.
                        for (Object item : newHomeActivity.categories) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            Category category = (Category) item;
                            ArrayList<Poster> poster = category.getPoster();
                            CollectionsKt.reverse(poster);
                            newHomeActivity.templates.add(new PosterTemplate(8388611, category.getCatName(), poster, category.getId(), newHomeActivity.ratio));
                            // templates and tabs get separate template objects that share the same
                            // sorted poster list.
                            newHomeActivity.tabs.add(new PosterTemplate(8388611, category.getCatName(), poster, category.getId(), newHomeActivity.ratio));
                            index = nextIndex;
                        }
                        // Only templates is sorted. tabs keeps category order and then gets the
                        // "ALL POST" string at position 0, so it mixes a String with templates.
                        CollectionsKt.reverse(newHomeActivity.templates);
                        newHomeActivity.tabs.add(0, "ALL POST");
                        // 0 is horizontal orientation, not reversed.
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
                        // Runs after the tab adapter is attached.
                        newHomeActivity.bindPosters();
                        return;
                    }
                    // A success carrying null data only hides the progress bar.
                    return;
                } else if (ordinal == 1) {
                    NewHomeBinding newHomeBinding5 = newHomeActivity.binding;
                    if (newHomeBinding5 == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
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
                    newHomeBinding8.errorView.setVisibility(8);
                    NewHomeBinding newHomeBinding9 = newHomeActivity.binding;
                    if (newHomeBinding9 == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    newHomeBinding9.progressBar.setVisibility(0);
                    return;
                }
            case 4:
                InAppFragment inAppFragment = (InAppFragment) this.target;
                List<Purchase> list = (List) obj;
                int defaultValue = InAppFragment.DEFAULT_VALUE;
                KotlinIntrinsics.checkNotNullParameter(inAppFragment, "this$0");
                // A null list is ignored. For each purchase, a coroutine starts in the view model
                // scope and then onBillingFailed is called, once per purchase, before that
                // coroutine's outcome is known.
                if (list != null) {
                    for (Purchase purchase : list) {
                        PurchaseViewModel viewModel = inAppFragment.getViewModel();
                        Objects.requireNonNull(viewModel);
                        KotlinIntrinsics.checkNotNullParameter(purchase, "purchase");
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseCoroutine(viewModel, purchase, null));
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
                return;
        }
    }
}
