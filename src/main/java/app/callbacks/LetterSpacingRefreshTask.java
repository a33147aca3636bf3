/*
 * Kotlin suspend lambda that applies the activity's current fontScale as letter spacing on one
 * text sticker. It then re-sizes the sticker's text and invalidates the activity's main layout so
 * it redraws. invokeSuspend does the work in one pass with no suspension points. invoke runs a
 * fresh copy of the task at once on the caller's thread.
 */
package app.callbacks;

import app.databinding.CreatePosterBinding;
import app.sticker2.TextSticker;

import kotlin.Unit;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import intrinsics.KotlinIntrinsics;
@DebugMetadata(c = "com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity$setLetterSpacing$1", f = "CreateLogoActivity.kt", l = {}, m = "invokeSuspend")
public final class LetterSpacingRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {

    // Holds the text sticker this task changes.
    public final TextSticker scope;
    public final CreateLogoActivity activity;

    public LetterSpacingRefreshTask(TextSticker textSticker, CreateLogoActivity createLogoActivity, Continuation<? super LetterSpacingRefreshTask> completion) {
        super(2, (Continuation) completion);
        this.scope = textSticker;
        this.activity = createLogoActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each create call copies the sticker and activity into a new task bound to the given
        // completion.
        return (Continuation<Unit>) (Continuation) new LetterSpacingRefreshTask(scope, activity, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        scope.setLetterSpacing(this.activity.fontScale);
        // Runs after the spacing change, so the text is re-measured with the new spacing.
        scope.resizeText2();
        CreatePosterBinding binding = this.activity.binding;
        if (binding == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.mainRel.invalidate();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        LetterSpacingRefreshTask task = new LetterSpacingRefreshTask(scope, activity, continuation);
        Unit unit = Unit.INSTANCE;
        // The new task runs synchronously, and invoke returns Unit whatever continuation it was
        // given.
        task.invokeSuspend(unit);
        return unit;
    }
}
