/*
 * Holds the premium screen's views as final fields so the fragment reaches each one directly after
 * inflation. The constructor only stores the references it is given, with no lookup and no null
 * check, so whoever builds it must pass views already found in the layout, in the parameter order
 * shown.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.view.CustomeTextViewBold;

/** View binding of fragment_in_app_screen (the premium screen), built by InAppFragment. */
public final class FragmentInAppScreenBinding {
    public final FrameLayout root;
    public final TextView empty;
    public final ImageView imgClose;
    public final ProgressBar loading;
    public final RecyclerView recyclerView;
    public final LinearLayout rlPay;
    public final CustomeTextViewBold txtPay;

    public FragmentInAppScreenBinding(FrameLayout root, TextView empty, ImageView imgClose, ProgressBar loading,
            RecyclerView recyclerView, LinearLayout rlPay, CustomeTextViewBold txtPay) {
        this.root = root;
        this.empty = empty;
        this.imgClose = imgClose;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.rlPay = rlPay;
        this.txtPay = txtPay;
    }
}
