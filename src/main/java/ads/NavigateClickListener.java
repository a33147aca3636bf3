package ads;

import android.view.View;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

import app.gallery.MyPickFragment;
import app.gallery.PosterGridFragment;

/**
 * Kind 0 closes a category's poster list (back button over the home screen); kind 1 is the "my pick"
 * tab's image button: the editor's picker for a plain image.
 */
public final class NavigateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigateClickListener(PosterGridFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public NavigateClickListener(MyPickFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((CreateLogoActivity) ((MyPickFragment) target).requireActivity()).showPickerDialog(false);
            return;
        }
        ((PosterGridFragment) target).requireActivity().onBackPressed();
    }
}
