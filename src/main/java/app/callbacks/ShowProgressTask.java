package app.callbacks;

import android.view.View;
import android.widget.ProgressBar;

import databinding.WorkDesignBinding;
import af.o_2;
import com.app.renlaria.thumbnailmaker.activity.WorkDesignActivity;

import f7.o6_2;
import kf.a_2;
import lf.k_2;

/**
 * Shows the work screen's progress bar and returns o_2.a.
 */
public final class ShowProgressTask extends k_2 implements a_2 {
    public final WorkDesignActivity activity;
    public ShowProgressTask(WorkDesignActivity activity) {
            super(0);
            this.activity = activity;
        }
        @Override
        public Object c() {
            WorkDesignBinding binding = activity.binding;
            // If binding is not set yet, throw null raises NullPointerException and the bar is not
            // shown.
            if (binding != null) {
            ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
            return o_2.a;
            }
            o6_2.m("binding");
                 throw null;
        }
    }
