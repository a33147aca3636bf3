package app.callbacks;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

import app.collections.CollectionsUtils;
import app.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.lifecycle.LifecycleScope;
import intrinsics.KotlinIntrinsics;
import app.taskqueue.Dispatchers;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Receives the sticker map and starts loading it off the main thread.
 */
public final class StickerMapHandler extends Lambda implements Function1 {
    public final CreateLogoActivity activity;

    // Constructor that takes an instance of CreateLogoActivity
    public StickerMapHandler(CreateLogoActivity createLogoActivity) {
        super(1);
        this.activity = createLogoActivity;
    }
    /**
     * Keys are copied and sorted, so they must be mutually comparable. The load runs on the IO
     * dispatcher in the activity's lifecycle scope, and arrayList2 starts empty. Unit is returned
     * at once, before the coroutine finishes.
     */
    @Override
    public Object invoke(Object obj) {
        final HashMap hashMap2 = (HashMap) obj;
        KotlinIntrinsics.checkNotNullParameter(hashMap2, "stickerObject");

        final ArrayList arrayList = new ArrayList<>(hashMap2.keySet());
        CollectionsUtils.sort(arrayList);
        final CreateLogoActivity createLogoActivity = this.activity;
        int templateId = CreateLogoActivity.currentTemplateId;
        Objects.requireNonNull(createLogoActivity);
        final ArrayList<Object> arrayList2 = new ArrayList<>();
        BuildersKt.launch(LifecycleScope.getLifecycleScope(createLogoActivity), Dispatchers.IO, null, new UndoDataLoadCoroutine(arrayList, hashMap2, createLogoActivity, arrayList2, null), 2, null);
        return Unit.INSTANCE;
    }

}
