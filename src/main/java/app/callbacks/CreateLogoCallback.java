/*
 * Bundles the CreateLogoActivity callbacks for sticker colour changes, activity results,
 * sticker-list loading and permission errors. onActivityResult switches on callbackType: type 1
 * forwards a successful result's Intent to the activity, and any other type treats the input as a
 * grant flag and opens either the background-removal crop screen or uCrop on the camera image.
 * onChanged rebuilds the global sticker category list in AppMainApplication.items and the
 * activity's tabs, always putting a "MY PICK" category first.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import app.databinding.CreatePosterBinding;
import app.model.Resource;
import app.model.StickerListA;
import app.model.StickerListB;
import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.weltanix.removal.activity.CropActivity;
import com.yalantis.ucrop.UCropActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import listener.OnPositionChangedListener;

import intrinsics.KotlinIntrinsics;

import java.io.File;
import java.util.ArrayList;

public final class CreateLogoCallback implements OnPositionChangedListener, ActivityResultCallback, Observer, PermissionRequestErrorListener {
    public final int callbackType;
    public final CreateLogoActivity activity;

    @Override // listener.OnPositionChangedListener
    public final void onPositionChanged(int position) {
        int flag = CreateLogoActivity.DEFAULT_FLAG;
        CreateLogoActivity createLogoActivity = this.activity;
        KotlinIntrinsics.checkNotNullParameter(createLogoActivity, "this$0");
        createLogoActivity.changeStickerColor(position);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int type = this.callbackType;
        CreateLogoActivity activity = this.activity;
        // Every type except 1 takes the default path, so obj must be a Boolean for those types and
        // an ActivityResult for type 1.
        switch (type) {
            default:
                Boolean bool = (Boolean) obj;
                int cropFlag = CreateLogoActivity.DEFAULT_FLAG;
                CreateLogoActivity createLogoActivity = activity;
                KotlinIntrinsics.checkNotNullParameter(createLogoActivity, "this$0");
                // Only a true value proceeds; null and false stop here.
                if (bool != null && bool.booleanValue()) {
                    bool.booleanValue();
                    try {
                        // Built before the branch, but only the uCrop path below uses this output
                        // location.
                        String k = "SampleCropImage" + System.currentTimeMillis() + ".png";
                        Uri fromFile = Uri.fromFile(new File(createLogoActivity.getFilesDir(), k));
                        // pickerOpen picks the flow: true sends the raw camera URI to CropActivity
                        // through fontPickerLauncher, and false goes to uCrop through
                        // fileLauncher.
                        if (createLogoActivity.pickerOpen) {
                            Intent intent = new Intent(createLogoActivity, CropActivity.class);
                            intent.setData(createLogoActivity.cameraImageUri);
                            createLogoActivity.fontPickerLauncher.launch(intent);
                        } else {
                            // uCrop is asked for PNG output with free-form cropping, so the user
                            // is not held to a fixed aspect ratio.
                            Bundle bundle = new Bundle();
                            bundle.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                            bundle.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(createLogoActivity, R.color.colorPrimary));
                            bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
                            Uri uri = createLogoActivity.cameraImageUri;
                            // With no camera URI, nothing is launched and no error is shown.
                            if (uri != null) {
                                Intent intent2 = new Intent();
                                Bundle bundle2 = new Bundle();
                                bundle2.putParcelable("com.yalantis.ucrop.InputUri", uri);
                                bundle2.putParcelable("com.yalantis.ucrop.OutputUri", fromFile);
                                bundle2.putAll(bundle);
                                intent2.setClass(createLogoActivity, UCropActivity.class);
                                intent2.putExtras(bundle2);
                                createLogoActivity.fileLauncher.launch(intent2);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                ActivityResult result = (ActivityResult) obj;
                int resultFlag = CreateLogoActivity.DEFAULT_FLAG;
                CreateLogoActivity createLogoActivity2 = activity;
                KotlinIntrinsics.checkNotNullParameter(createLogoActivity2, "this$0");
                // -1 is Activity.RESULT_OK. A cancelled result, or an OK result with no data
                // Intent, is ignored.
                if (result.getResultCode() == -1) {
                    Intent intent3 = result.getData();
                    if (intent3 != null) {
                        createLogoActivity2.handleActivityResult(intent3);
                    }
                }
                break;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CreateLogoActivity createLogoActivity = this.activity;
        Resource resource = (Resource) obj;
        int flag = CreateLogoActivity.DEFAULT_FLAG;
        KotlinIntrinsics.checkNotNullParameter(createLogoActivity, "this$0");
        // Ordinal 0 uses the loaded data, ordinal 1 falls back to only the "MY PICK" tab, and
        // ordinal 2 shows the sticker spinner.
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            StickerListA stickerListA = (StickerListA) resource.data;
            if (stickerListA != null) {
                AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
                // The global list is replaced with the loaded data, then reversed, and "MY PICK"
                // is put in front. Loaded categories [A, B, C] become tabs [MY PICK, C, B, A]. If
                // getData returns null, the global list becomes null and no tabs are set, but the
                // spinner is still hidden.
                AppMainApplication.items = new ArrayList<>();
                StickerListB stickerListB = new StickerListB(null, null, null, null, null, 31);
                stickerListB.setCatName("MY PICK");
                ArrayList<StickerListB> arrayList2 = stickerListA.getData();
                AppMainApplication.items = arrayList2;
                if (arrayList2 != null) {
                    java.util.Collections.reverse(arrayList2);
                    arrayList2.add(0, stickerListB);
                    createLogoActivity.setupTabs(arrayList2);
                }
                CreatePosterBinding createPosterBinding = createLogoActivity.binding;
                if (createPosterBinding != null) {
                    createPosterBinding.stickerProgress.setVisibility(8);
                } else {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            }
        } else if (ordinal == 1) {
            AppMainApplication.AppCompanion companion2 = AppMainApplication.Companion;
            AppMainApplication.items = new ArrayList<>();
            StickerListB stickerListB2 = new StickerListB(null, null, null, null, null, 31);
            stickerListB2.setCatName("MY PICK");
            ArrayList<StickerListB> arrayList3 = AppMainApplication.items;
            if (arrayList3 != null) {
                arrayList3.add(0, stickerListB2);
                createLogoActivity.setupTabs(arrayList3);
            }
            CreatePosterBinding createPosterBinding2 = createLogoActivity.binding;
            if (createPosterBinding2 != null) {
                createPosterBinding2.stickerProgress.setVisibility(8);
            } else {
                KotlinIntrinsics.throwUninitializedProperty("binding");
                throw null;
            }
        } else if (ordinal == 2) {
            CreatePosterBinding createPosterBinding3 = createLogoActivity.binding;
            if (createPosterBinding3 != null) {
                createPosterBinding3.stickerProgress.setVisibility(0);
            } else {
                KotlinIntrinsics.throwUninitializedProperty("binding");
                throw null;
            }
        }
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public final void onError(DexterError dexterError) {
        int flag = CreateLogoActivity.DEFAULT_FLAG;
        CreateLogoActivity createLogoActivity = this.activity;
        KotlinIntrinsics.checkNotNullParameter(createLogoActivity, "this$0");
        Toast.makeText(createLogoActivity.getApplicationContext(), "Error occurred! ", 0).show();
    }

    public CreateLogoCallback(CreateLogoActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }
}
