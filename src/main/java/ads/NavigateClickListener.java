package ads;

import android.view.View;

import app.gallery.PosterGridFragment;

/** Back buttons of the screens shown over the home screen: kind 0 closes a category's poster list. */
public final class NavigateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigateClickListener(PosterGridFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    @Override
    public void onClick(View view) {
        ((PosterGridFragment) target).requireActivity().onBackPressed();
    }
}
