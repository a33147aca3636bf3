/*
 * Inflates a screen with a cut icon and a main image and gives each its own click handler once the
 * view exists. onCreateView binds both required ImageViews into a FragmentMyPickBinding and
 * returns its root. onViewCreated then reads that binding to attach MultiTargetClickListener and
 * NavigateClickListener, so onCreateView must have succeeded first.
 */
package app.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import ads.NavigateClickListener;

import app.binding.FragmentMyPickBinding;

import app.callbacks.MultiTargetClickListener;

import views.ViewFinder;

import intrinsics.KotlinIntrinsics;
import com.app.renlaria.thumbnailmaker.R;

public final class MyPickFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreateView; getBinding fails with an exception while it is still null.
     */
    public FragmentMyPickBinding binding;

    FragmentMyPickBinding getBinding() {
        FragmentMyPickBinding fragmentMyPickBinding = this.binding;
        if (fragmentMyPickBinding != null) {
            return fragmentMyPickBinding;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.fragment_my_pick, container, false);
        // missingId follows the lookups, so the exception names ivCut if that view is absent, and
        // otherwise ivImage.
        int missingId = R.id.ivCut;
        ImageView cutView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ivCut);
        if (cutView != null) {
            missingId = R.id.ivImage;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ivImage);
            if (imageView != null) {
                this.binding = new FragmentMyPickBinding((ConstraintLayout) inflate, cutView, imageView);
                ConstraintLayout constraintLayout = (ConstraintLayout) getBinding().root;
                KotlinIntrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                requireArguments().getInt("someInt", DEFAULT_VALUE);
                return constraintLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Both listeners hold this fragment, and attaching them here relies on the binding that
        // onCreateView created.
        KotlinIntrinsics.checkNotNullParameter(view, "view");
        ((ImageView) getBinding().cutView).setOnClickListener(new MultiTargetClickListener(this));
        ((ImageView) getBinding().imageView).setOnClickListener(new NavigateClickListener(this));
    }
}
