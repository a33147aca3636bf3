/*
 * Wraps a WorkDesignActivity, fixed at construction, as a Kotlin no-argument function, so code
 * that expects a Function0 can reveal that activity's progress bar.
 */
package app.callbacks;

import android.view.View;
import android.widget.ProgressBar;

import databinding.WorkDesignBinding;
import kotlin.Unit;
import com.app.renlaria.thumbnailmaker.activity.WorkDesignActivity;

import f7.o6_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the work screen's progress bar and returns Unit.
 */
public final class ShowProgressTask extends Lambda implements Function0 {
    public final WorkDesignActivity activity;
    public ShowProgressTask(WorkDesignActivity activity) {
            super(0);
            this.activity = activity;
        }
        @Override
        public Object invoke() {
            WorkDesignBinding binding = activity.binding;
            // If the binding is still null, this calls o6_2.m with "binding" and throws instead of
            // returning. Invoke it only after the activity has set its binding.
            if (binding != null) {
            ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
            }
            o6_2.m("binding");
                 throw null;
        }
    }
