/*
 * Reacts to events for the background-image screen of BGImageActivity. onChanged turns a loaded
 * category response into a vertical RecyclerView of category snaps, with ad placeholders mixed in
 * unless ads are disabled, and wires up endless scrolling. onActivityResult, after a true grant
 * result, sends the pending image to uCrop with an aspect ratio chosen from the shared reference
 * view size. Every path reads and writes fields of the activity directly, so the activity must
 * have set binding before these callbacks fire.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.renlaria.adapter.SnapAdapter;
import app.gallery.EndlessScrollListener;
import app.databinding.ScreenBinding;
import app.model.AdService;
import app.model.BackgroundItem;
import app.model.Resource;
import app.model.Snap;
import app.model.ThumbBackground;
import app.model.ThumbResponse;
import app.util2.AppPreferences;
import kotlin.collections.CollectionsKt;
import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.yalantis.ucrop.UCropActivity;
import androidx.core.content.ContextCompat;
import com.yalantis.ucrop.model.AspectRatio;

import intrinsics.KotlinIntrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.text.StringsKt;

public final class BgImageCallback implements androidx.lifecycle.Observer, androidx.activity.result.ActivityResultCallback, PermissionRequestErrorListener {
    /**
     * Chosen by the caller. Only onError switches on it, and both of its branches do the same
     * thing.
     */
    public final int callbackType;
    public final BGImageActivity activity;

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public final void onError(DexterError dexterError) {
        switch (callbackType) {
            case 2:
                Activity activity = this.activity;
                int errorFlag = BGImageActivity.DEFAULT_FLAG;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                Toast.makeText(activity.getApplicationContext(), "Error occurred! ", 0).show();
                break;
            default:
                Activity activity2 = this.activity;
                int defaultFlag = BGImageActivity.DEFAULT_FLAG;
                KotlinIntrinsics.checkNotNullParameter(activity2, "this$0");
                Toast.makeText(activity2.getApplicationContext(), "Error occurred! ", 0).show();
                break;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        final BGImageActivity bGImageActivity = this.activity;
        Resource resource = (Resource) obj;
        int flag = BGImageActivity.DEFAULT_FLAG;
        KotlinIntrinsics.checkNotNullParameter(bGImageActivity, "this$0");
        // Only ordinals 0 and 2 are handled. Ordinal 0 with data builds the list, ordinal 2 shows
        // the progress bar, and any other status changes nothing, so the bar keeps its current
        // state.
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            ScreenBinding screenBinding = bGImageActivity.binding;
            if (screenBinding == null) {
                KotlinIntrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            ((ProgressBar) screenBinding.progressBar).setVisibility(8);
            // Status 0 with null data hides the progress bar and builds nothing.
            ThumbResponse thumbResponse = (ThumbResponse) resource.data;
            if (thumbResponse != null) {
                bGImageActivity.backgroundItems = thumbResponse.getData();
                final ScreenBinding screenBinding2 = bGImageActivity.binding;
                if (screenBinding2 == null) {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // One Snap per category is appended to the activity's items list, which this
                // method does not clear first.
                final ArrayList<ThumbBackground> arrayList = bGImageActivity.backgroundItems;
                if (arrayList != null) {
                    int index = 0;
                    for (Object obj2 : arrayList) {
                        int nextIndex = index + 1;
                        if (index >= 0) {
                            ThumbBackground thumbBackground = (ThumbBackground) obj2;
                            ArrayList<Object> arrayList2 = bGImageActivity.items;
                            String catName = thumbBackground.getCatName();
                            ArrayList<BackgroundItem> backgroundList = thumbBackground.getBackgroundList();
                            arrayList2.add(new Snap(1, catName, backgroundList));
                            index = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
                AppPreferences appPreferences = bGImageActivity.preferenceStore;
                // Ad slots are added only when a preference store exists and "isAdsDisabled" is
                // false. A null store means no ads.
                if (appPreferences != null && !appPreferences.preferences.getBoolean("isAdsDisabled", false)) {
                    bGImageActivity.lastPosition = 0;
                    int size = bGImageActivity.items.size();
                    bGImageActivity.lastPosition = size;
                    // One ad per three content rows. For 6 snaps, adCount is 2 and total is 8, so
                    // the loop visits positions 0 to 7.
                    int adCount = size / 3;
                    bGImageActivity.retryCount = adCount;
                    int total = size + adCount;
                    int counter = 1;
                    // Puts an ad placeholder at every fourth position of the list
                    for (int position = 0; position < total; position++) {
                        // counter is always position + 1, so inserts land at positions 3, 7, 11
                        // and so on. With 6 snaps the list becomes S S S Ads S S S Ads, and the
                        // last insert is at index 7, which equals the list's size at that moment,
                        // so it appends.
                        if (counter % 4 == 0) {
                            try {
                                bGImageActivity.items.add(position, "Ads");
                            } catch (IndexOutOfBoundsException e) {
                                bGImageActivity.items.add(position, "Ads");
                                e.printStackTrace();
                            }
                        }
                        counter++;
                    }
                }
                // A new AdService is created on every successful load and handed the combined snap
                // and ad list, which the adapter then reads back through getItems.
                bGImageActivity.imageLoader = new AdService();
                AdService adService = bGImageActivity.imageLoader;
                adService.setItems(bGImageActivity.items);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(bGImageActivity, 1, false);
                RecyclerView recyclerView = (RecyclerView) screenBinding2.recyclerView;
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setHasFixedSize(true);
                AdService adService2 = bGImageActivity.imageLoader;
                if (adService2 == null) {
                    KotlinIntrinsics.throwUninitializedProperty("yourDataProvider");
                    throw null;
                }
                // The adapter is stored on the activity as sessionHelper and attached in one step,
                // so the activity can reach it later.
                recyclerView.setAdapter(bGImageActivity.sessionHelper = new SnapAdapter(bGImageActivity, adService2.getItems(), recyclerView, 1));
                // The endless-scroll listener is built on the same LinearLayoutManager as the
                // RecyclerView, since it needs that manager to read scroll position.
                bGImageActivity.categoryHelper = new EndlessScrollListener(linearLayoutManager);
                EndlessScrollListener endlessScrollListener = bGImageActivity.categoryHelper;
                KotlinIntrinsics.checkNotNull(endlessScrollListener);
                // Load-more events from this scroll listener go to BGImageCallback.
                endlessScrollListener.setOnLoadMoreListener(new BGImageCallback(bGImageActivity));
                EndlessScrollListener endlessScrollListener2 = bGImageActivity.categoryHelper;
                KotlinIntrinsics.checkNotNull(endlessScrollListener2);
                recyclerView.addOnScrollListener(endlessScrollListener2);
                ScreenBinding screenBinding3 = bGImageActivity.binding;
                if (screenBinding3 != null) {
                    ((ProgressBar) screenBinding3.progressBar).setVisibility(8);
                } else {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            }
        } else if (ordinal == 2) {
            ScreenBinding screenBinding4 = bGImageActivity.binding;
            if (screenBinding4 != null) {
                ((ProgressBar) screenBinding4.progressBar).setVisibility(0);
            } else {
                KotlinIntrinsics.throwUninitializedProperty("binding");
                throw null;
            }
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Boolean bool = (Boolean) obj;
        int flag = BGImageActivity.DEFAULT_FLAG;
        BGImageActivity bGImageActivity = this.activity;
        KotlinIntrinsics.checkNotNullParameter(bGImageActivity, "this$0");
        // Only a true value proceeds; null and false stop here.
        if (bool != null && bool.booleanValue()) {
            bool.booleanValue();
            try {
                // The timestamp gives each crop output a fresh file name in app-private storage,
                // so earlier crops are not overwritten.
                String k = "SampleCropImage" + System.currentTimeMillis() + ".png";
                Uri fromFile = Uri.fromFile(new File(bGImageActivity.getFilesDir(), k));
                Bundle bundle = new Bundle();
                bundle.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(bGImageActivity, R.color.colorPrimary));
                AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
                // If either reference dimension is 0, no fixed ratio is known. The user then gets
                // eight preset ratios, with index 0 (1:1) selected first.
                if (companion.getInstance2().getRefViewHold().width == 0 || companion.getInstance2().getRefViewHold().height == 0) {
                    AspectRatio[] aspectRatioArr = {new AspectRatio("1:1", 1.0f, 1.0f), new AspectRatio("3:2", 3.0f, 2.0f), new AspectRatio("2:3", 2.0f, 3.0f), new AspectRatio("4:3", 4.0f, 3.0f), new AspectRatio("3:4", 3.0f, 4.0f), new AspectRatio("16:9", 16.0f, 9.0f), new AspectRatio("5:4", 5.0f, 4.0f), new AspectRatio("4:5", 4.0f, 5.0f)};
                    bundle.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
                    bundle.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<>(Arrays.asList(aspectRatioArr)));
                } else {
                    // Takes the stored ratio as "X:Y" with whole numbers. For example, "16:9"
                    // gives AspectRatioX 16 and AspectRatioY 9. A non-integer part or a missing
                    // ":" throws, and the catch below only prints the error, so no crop starts.
                    List parts = StringsKt.split(companion.getInstance2().getRefViewHold().aspectRatio, new String[]{":"}, false, 0);
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioX", Integer.parseInt((String) parts.get(0)));
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioY", Integer.parseInt((String) parts.get(1)));
                }
                // Without a pending image URI the options are built but no crop is launched.
                Uri uri = bGImageActivity.pendingImageUri;
                if (uri != null) {
                    KotlinIntrinsics.checkNotNull(uri);
                    Intent intent = new Intent();
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("com.yalantis.ucrop.InputUri", uri);
                    bundle2.putParcelable("com.yalantis.ucrop.OutputUri", fromFile);
                    bundle2.putAll(bundle);
                    intent.setClass(bGImageActivity, UCropActivity.class);
                    intent.putExtras(bundle2);
                    bGImageActivity.cropLauncher.launch(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public BgImageCallback(BGImageActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }
}
