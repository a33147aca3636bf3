/*
 * A one-argument Kotlin function that receives a map of sticker data for CreateLogoActivity and
 * sorts its keys. It then starts a background coroutine with them and returns Unit at once,
 * without waiting for that work.
 */
package app.callbacks;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineStart;
import intrinsics.KotlinIntrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class StickerMapHandler extends Lambda implements Function1 {
    public final CreateLogoActivity activity;

    // Constructor that takes an instance of CreateLogoActivity
    public StickerMapHandler(CreateLogoActivity createLogoActivity) {
        super(1);
        this.activity = createLogoActivity;
    }
    @Override
    public Object invoke(Object obj) {
        final HashMap hashMap2 = (HashMap) obj;
        KotlinIntrinsics.checkNotNullParameter(hashMap2, "stickerObject");

        // The keys are copied and sorted in natural order, so they must be mutually comparable.
        // The coroutine gets this ordered list, the original map, the activity and an empty list.
        final ArrayList arrayList = new ArrayList<>(hashMap2.keySet());
        CollectionsKt.sort(arrayList);
        final CreateLogoActivity createLogoActivity = this.activity;
        int templateId = CreateLogoActivity.currentTemplateId;
        Objects.requireNonNull(createLogoActivity);
        final ArrayList<Object> arrayList2 = new ArrayList<>();
        // The coroutine runs on the IO dispatcher within the activity's lifecycle scope, so it is
        // cancelled if the activity is destroyed first.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(createLogoActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UndoDataLoadCoroutine(arrayList, hashMap2, createLogoActivity, arrayList2));
        return Unit.INSTANCE;
    }

}
