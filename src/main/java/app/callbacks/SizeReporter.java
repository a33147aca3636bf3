/*
 * Finishes a size label by appending the last value and stores the full label as the given
 * holder's aspect ratio.
 */
package app.callbacks;

import com.app.renlaria.thumbnailmaker.AppMainApplication;

import app.model.PreviewViews;

public final class SizeReporter {
    public static void report(StringBuilder stringBuilder, int value, PreviewViews previewViews, AppMainApplication.AppCompanion companion, String ratio) {
        stringBuilder.append(value);
        previewViews.setAspectRatio(stringBuilder.toString());
        // When the given holder is the shared one, this second call overwrites the label, so the
        // "W:H" ratio string is what remains.
        companion.getInstance2().getRefViewHold().setAspectRatio(ratio);
    }
}
