/*
 * Makes the given layer the only one shown in a preview holder, then returns the application's
 * shared preview holder so callers can chain a field assignment onto it.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.AppMainApplication;

import app.model.PreviewViews;

public final class SizeApplier {
    public static PreviewViews apply(PreviewViews previewViews, int layerId, View layer, AppMainApplication.AppCompanion companion) {
        // The size click listeners pass 0 as layerId along with their own layer view.
        previewViews.showOnly(layerId, layer);
        return companion.getInstance2().getRefViewHold();
    }
}
