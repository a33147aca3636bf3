/*
 * Appends a dimension and a separator to a label builder, then returns the shared preview holder
 * for chaining. For example, 1080 with '-' turns "insta_size" into "insta_size1080-".
 */
package app.callbacks;

import com.app.renlaria.thumbnailmaker.AppMainApplication;

import app.model.PreviewViews;

public final class SizeDimensionWriter {
    public static PreviewViews appendDimensions(StringBuilder stringBuilder, int dimension, char separator, AppMainApplication.AppCompanion companion) {
        stringBuilder.append(dimension);
        stringBuilder.append(separator);
        return companion.getInstance2().getRefViewHold();
    }
}
