/*
 * Serves BackgroundForEditActivity as two callbacks that share its fields. As an activity-result
 * callback it takes a Boolean and, when true, builds uCrop options from the shared preview size
 * and starts UCropActivity on the activity's picked image, writing the crop to a new file in the
 * app's files directory. As a LiveData observer it takes a Resource of ThumbResponse: status
 * ordinal 2 shows the progress bar, and ordinal 0 builds the category list, shows the first
 * category's backgrounds and hides the bar. The activity's binding must be set before the observer
 * path runs.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.BackgroundForEditActivity;
import com.yalantis.ucrop.UCropActivity;

import app.renlaria.adapter.CategoryAdapter;
import databinding.ActivityBackgroundForEditBinding;
import app.model.Resource;
import app.model.ThumbBackground;
import app.model.ThumbResponse;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import com.yalantis.ucrop.model.AspectRatio;
import intrinsics.KotlinIntrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BackgroundCropCallback implements ActivityResultCallback, Observer {
    public final BackgroundForEditActivity activity;

    public BackgroundCropCallback(BackgroundForEditActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        BackgroundForEditActivity editActivity = this.activity;
        // The result is cast to Boolean, so the launcher this is registered with must produce a
        // Boolean.
        Boolean bool = (Boolean) obj;
        int initialIndex = BackgroundForEditActivity.initialIndex;
        KotlinIntrinsics.checkNotNullParameter(editActivity, "this$0");
        // Only a true value proceeds; null and false stop here.
        if (bool != null && bool.booleanValue()) {
            bool.booleanValue();
            try {
                // The millisecond timestamp gives each crop output its own file name, so a new
                // crop normally does not overwrite an older output.
                String str = "SampleCropImage" + System.currentTimeMillis() + ".png";
                File filesDir = editActivity.getFilesDir();
                Uri fromFile = Uri.fromFile(new File(filesDir, str));
                Bundle bundle = new Bundle();
                // uCrop reads its options from extras under these prefixed keys; here the toolbar
                // takes the app's primary color.
                bundle.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(editActivity, R.color.colorPrimary));
                AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
                // A zero width or height in the shared preview holder means no fixed output size.
                // The user may then pick from eight ratios, with index 0 (1:1) preselected;
                // otherwise the crop is locked to the holder's ratio string.
                if (companion.getInstance2().getRefViewHold().width == 0 || companion.getInstance2().getRefViewHold().height == 0) {
                    AspectRatio[] aspectRatioArr = {new AspectRatio("1:1", 1.0f, 1.0f), new AspectRatio("3:2", 3.0f, 2.0f), new AspectRatio("2:3", 2.0f, 3.0f), new AspectRatio("4:3", 4.0f, 3.0f), new AspectRatio("3:4", 3.0f, 4.0f), new AspectRatio("16:9", 16.0f, 9.0f), new AspectRatio("5:4", 5.0f, 4.0f), new AspectRatio("4:5", 4.0f, 5.0f)};
                    bundle.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
                    bundle.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList(Arrays.asList(aspectRatioArr)));
                } else {
                    // The ratio must be "W:H" with integer parts: "40:21" splits into "40" and
                    // "21" and gives X 40, Y 21. A missing colon or a non-integer part throws, the
                    // catch below takes it, and no crop is launched.
                    List parts = StringsKt.split(companion.getInstance2().getRefViewHold().aspectRatio, new String[]{":"}, false, 0);
                    float parseInt = Integer.parseInt((String) parts.get(0));
                    float parseInt2 = Integer.parseInt((String) parts.get(1));
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioX", parseInt);
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioY", parseInt2);
                }
                Uri inputUri = editActivity.pickedImageUri;
                // Without a picked image nothing is launched.
                if (inputUri != null) {
                    KotlinIntrinsics.checkNotNull(inputUri);
                    Intent intent = new Intent();
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("com.yalantis.ucrop.InputUri", inputUri);
                    bundle2.putParcelable("com.yalantis.ucrop.OutputUri", fromFile);
                    // The input and output URIs go in first, then the ratio and color options are
                    // merged in from the first bundle.
                    bundle2.putAll(bundle);
                    intent.setClass(editActivity, UCropActivity.class);
                    intent.putExtras(bundle2);
                    // The cropped result comes back through the callback this launcher was
                    // registered with.
                    editActivity.permissionSettingsLauncher.launch(intent, null);
                }
            } catch (Exception e) {
                // Any failure here, such as a malformed ratio string, is only printed.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        BackgroundForEditActivity editActivity = this.activity;
        // The value is cast to Resource, and its status ordinal picks the branch: 0 handles the
        // data, 2 shows the progress bar, and any other ordinal does nothing.
        Resource resource = (Resource) obj;
        int initialIndex = BackgroundForEditActivity.initialIndex;
        KotlinIntrinsics.checkNotNullParameter(editActivity, "this$0");
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 2) {
                ActivityBackgroundForEditBinding binding = editActivity.binding;
                if (binding != null) {
                    ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
                } else {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            ThumbResponse thumbResponse = (ThumbResponse) resource.data;
            // A null response or a null data list leaves the progress bar as it was.
            if (thumbResponse != null) {
                ArrayList<ThumbBackground> data = thumbResponse.getData();
                if (data != null) {
                    // Each successful update builds a new adapter and replaces the one the
                    // activity held.
                    editActivity.categoryAdapter = new CategoryAdapter(editActivity, data, 0);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(editActivity.getApplicationContext());
                    ActivityBackgroundForEditBinding binding2 = editActivity.binding;
                    if (binding2 != null) {
                        ((RecyclerView) binding2.recyclerView).setLayoutManager(linearLayoutManager);
                        ActivityBackgroundForEditBinding binding3 = editActivity.binding;
                        if (binding3 != null) {
                            ((RecyclerView) binding3.recyclerView).setItemAnimator(new DefaultItemAnimator());
                            ActivityBackgroundForEditBinding binding4 = editActivity.binding;
                            if (binding4 != null) {
                                ((RecyclerView) binding4.recyclerView).setAdapter(editActivity.categoryAdapter);
                                // The order is reversed before the first entry is shown. An empty list
                                // shows no images.
                                CollectionsKt.reverse(data);
                                if (!data.isEmpty()) {
                                    // After the in-place reversal, index 0 is the response's last
                                    // category. For example, [A, B, C] becomes [C, B, A], and C's
                                    // backgrounds are shown.
                                    editActivity.showImages(data.get(0).getBackgroundList());
                                }
                                // The bar is hidden only after the list and the first images are
                                // set up.
                                ActivityBackgroundForEditBinding binding5 = editActivity.binding;
                                if (binding5 != null) {
                                    ((ProgressBar) binding5.progressBar).setVisibility(View.GONE);
                                } else {
                                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
    }
}
