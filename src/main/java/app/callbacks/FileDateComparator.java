/*
 * Orders files by modification time with the later file first, by comparing the second argument's
 * timestamp to the first's; e.g. f1 at 100 and f2 at 200 ranks f2 ahead.
 */
package app.callbacks;

import com.app.renlaria.thumbnailmaker.activity.WorkFlyerActivity;

import intrinsics.KotlinIntrinsics;

import java.io.File;
import java.util.Comparator;

public final class FileDateComparator implements Comparator<File> {
    public static final FileDateComparator INSTANCE = new FileDateComparator();

    @Override
    public final int compare(File f1, File f2) {
        int i = WorkFlyerActivity.DEFAULT_FLAG;
        KotlinIntrinsics.checkParameterNotNull(f1, "f1");
        KotlinIntrinsics.checkParameterNotNull(f2, "f2");
        return KotlinIntrinsics.compareLongs(f2.lastModified(), f1.lastModified());
    }
}
