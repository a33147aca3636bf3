/*
 * Handles permission errors with a toast and drives the NewHomeActivity screen from a
 * poster-loading Resource. On a loaded result it stores the poster list, makes sure an output
 * folder exists under the app's external DCIM files directory, and opens the template editor. A
 * loading status shows a modal wait dialog, and only status 1 dismisses it.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.Environment;
import android.widget.Toast;

import app.model.PosterInfo;
import app.model.Resource;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import intrinsics.KotlinIntrinsics;

import java.io.File;

public final class NewHomeCallback implements PermissionRequestErrorListener, androidx.lifecycle.Observer {
    public final NewHomeActivity activity;

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public final void onError(DexterError dexterError) {
        int flag = NewHomeActivity.DEFAULT_FLAG;
        NewHomeActivity newHomeActivity = this.activity;
        KotlinIntrinsics.checkNotNullParameter(newHomeActivity, "this$0");
        Toast.makeText(newHomeActivity.getApplicationContext(), "Error occurred! ", 0).show();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int flag = NewHomeActivity.DEFAULT_FLAG;
        NewHomeActivity newHomeActivity = this.activity;
        Resource resource = (Resource) obj;
        KotlinIntrinsics.checkNotNullParameter(newHomeActivity, "this$0");
        int ordinal = resource.status.ordinal();
        // Ordinal 0 with non-null data is the only case that stores posters and opens the editor.
        // Null data returns with no change.
        if (ordinal == 0) {
            PosterInfo posterInfo = (PosterInfo) resource.data;
            if (posterInfo != null) {
                newHomeActivity.posterList = posterInfo.getData();
                KotlinIntrinsics.checkNotNullParameter(newHomeActivity, "context");
                // mkdirs returns false when the folder already exists, so calling it again is
                // harmless. The results are not checked.
                File file = new File(newHomeActivity.getExternalFilesDir(Environment.DIRECTORY_DCIM), "/VividThumbnailMaker");
                file.mkdirs();
                file.exists();
                file.mkdirs();
                newHomeActivity.openTemplateEditor();
                return;
            }
            return;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                return;
            }
            // setCancelable(false) is applied after showDialog, so the user cannot dismiss the
            // wait dialog while loading.
            newHomeActivity.loadingDialog.showDialog(newHomeActivity, "Please Wait...");
            Dialog dialog = newHomeActivity.loadingDialog.dialog;
            if (dialog == null) {
                return;
            }
            dialog.setCancelable(false);
            return;
        }
        // The dialog is dismissed only if it is still showing, and any exception from dismiss is
        // caught and printed.
        try {
            Dialog dialog2 = newHomeActivity.loadingDialog.dialog;
            if (dialog2 != null && dialog2.isShowing()) {
                dialog2.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * callbackType is not stored, so every instance behaves the same.
     */
    public NewHomeCallback(NewHomeActivity newHomeActivity, int callbackType) {
        this.activity = newHomeActivity;
    }
}
