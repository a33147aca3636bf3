package app.callbacks;

import android.util.Log;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import databinding.WorkDesignBinding;
import app.thumbnail.TemplateDiffCallback;
import app.thumbnail.ThumbnailAdapter;

import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.WorkDesignActivity;
import com.app.renlaria.thumbnailmaker.view.CustomeTextViewMedium;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;

/**
 * Kotlin callback that receives the loaded template list for WorkDesignActivity.
 */
public final class DesignListUpdateCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final WorkDesignActivity activity;

    public DesignListUpdateCallback(WorkDesignActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object templateList) {
        ArrayList list = (ArrayList) templateList;
        KotlinIntrinsics.checkNotNullParameter(list, "templateList");
        Log.e("main", KotlinIntrinsics.stringPlus("=====", list));
        WorkDesignBinding binding = this.activity.binding;
        // An uninitialized binding throws through the Kotlin helper. The throw null after it is
        // never reached.
        if (binding == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) binding.progressBar).setVisibility(8);

        // An empty list leaves the recycler's current items as they are and only sets the empty
        // text.
        if (list.size() != 0) {
            WorkDesignBinding queue1 = this.activity.binding;
            if (queue1 == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = (RecyclerView) queue1.recyclerView;
            ThumbnailAdapter posterAdapter = this.activity.designPosterAdapter;
            if (posterAdapter == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("designPosterAdapter");
                throw null;
            }
            // The adapter is attached again on every update.
            recyclerView.setAdapter(posterAdapter);
            ThumbnailAdapter adapter = this.activity.designPosterAdapter;
            if (adapter == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("designPosterAdapter");
                throw null;
            }
            KotlinIntrinsics.checkNotNullParameter(list, "templateList");
            // The diff is computed against adapter.items before that list is cleared. Reversing
            // the order would compare the new list with an emptied or already replaced one. Move
            // detection is on.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TemplateDiffCallback(adapter.items, list), true);
            adapter.items.clear();
            adapter.items.addAll(list);
            // The computed changes are sent to the adapter as granular notifications, not a full
            // refresh.
            diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
        } else {
            WorkDesignBinding queue2 = this.activity.binding;
            if (queue2 == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((CustomeTextViewMedium) queue2.emptyText).setText(this.activity.getResources().getString(R.string.NoDesigns));
        }
        return kotlin.Unit.INSTANCE;
    }
}
