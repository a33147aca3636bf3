/*
 * Handles row taps for eight adapters through one View.OnClickListener, with kind fixed by the
 * constructor overload and the adapter stored as an untyped target that onClick casts back. Most
 * branches move a selection: they save the old selected index, store the tapped position, redraw
 * the old and new rows, and tell a listener or the hosting activity. Kind 0 instead builds the
 * delete confirmation dialog and gives its Delete button an ActionClickListener of kind 1, which
 * performs the deletion. Kind 6 clears the home content list and switches the home screen back to
 * its home rows.
 */
package app.thumbnail;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.BackgroundForEditActivity;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import app.callbacks.DismissDialogClickListener;
import app.renlaria.adapter.BackgroundImageAdapter;
import app.renlaria.adapter.CategoryAdapter;
import app.renlaria.adapter.FontAdapter;
import app.renlaria.adapter.MenuAdapter;
import app.renlaria.adapter.PosterAdapter;
import app.renlaria.adapter.TextureAdapter;
import app.databinding.NewHomeBinding;
import app.editor.ColorPickerAdapter;
import app.listener.ItemClickListener;
import app.listener.QuadCallback;
import app.callback.SelectionCallback;
import intrinsics.KotlinIntrinsics;
import java.util.ArrayList;

public final class DispatchClickListener implements View.OnClickListener {
    // selects which adapter type the target is and how the click is handled
    public final int kind;
    /**
     * The adapter, held as Object; onClick casts it to the type that kind implies, so kind and
     * target must come from the same constructor.
     */
    public final Object target;
    /**
     * Row index captured when the listener is made, used as the tapped or newly selected position.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    ThumbnailAdapter adapter = (ThumbnailAdapter) this.target;
                    int position = this.position;
                    KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
                    Dialog dialog = new Dialog(adapter.context, R.style.ThemeWithCorners);
                    dialog.setContentView(R.layout.delete_popup);
                    // Not cancelable, so back presses and outside taps leave it open; only Cancel,
                    // or a successful Delete in ActionClickListener, closes it.
                    dialog.setCancelable(false);
                    Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
                    // The Delete handler gets the same adapter, position and dialog so it can
                    // remove the row and then dismiss this dialog.
                    dialog.findViewById(R.id.btnDelete).setOnClickListener(new ActionClickListener(adapter, position, dialog));
                    btnCancel.setOnClickListener(new DismissDialogClickListener(dialog));
                    dialog.show();
                    return;
                }
            case 1:
                {
                    ColorPickerAdapter adapter = (ColorPickerAdapter) this.target;
                    int position = this.position;
                    KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
                    // The previous selection is kept so both rows can be redrawn after the
                    // listener runs; tapping the color that is already selected just rebinds that
                    // one row twice.
                    int previous = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    SelectionCallback colorListener = adapter.listener;
                    Object color = adapter.colors.get(position);
                    KotlinIntrinsics.checkNotNullExpressionValue(color, "colorArray[position]");
                    // The color list holds boxed numbers; the chosen one reaches the listener as
                    // an int color.
                    colorListener.onSelected(((Number) color).intValue());
                    adapter.notifyItemChanged(previous);
                    adapter.notifyItemChanged(position);
                    return;
                }
            case 2:
                {
                    FontAdapter adapter = (FontAdapter) this.target;
                    int position = this.position;
                    KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
                    int previous = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    QuadCallback callback = adapter.callback;
                    KotlinIntrinsics.checkNotNull(callback);
                    Integer boxedPosition = position;
                    ArrayList<String> arrayList = adapter.fontNames;
                    KotlinIntrinsics.checkNotNull(arrayList);
                    Object item = arrayList.get(position);
                    KotlinIntrinsics.checkNotNullExpressionValue(item, "arrayList!![position]");
                    // The font callback receives, in order, no list, the position, the font name
                    // at that position and the adapter's activity.
                    callback.invoke(null, boxedPosition, item, adapter.activity);
                    adapter.notifyItemChanged(previous);
                    adapter.notifyItemChanged(position);
                    return;
                }
            case 3:
                {
                    BackgroundImageAdapter adapter = (BackgroundImageAdapter) this.target;
                    int position = this.position;
                    KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
                    SelectionCallback listener = adapter.listener;
                    // A null listener turns the tap into a no-op.
                    if (listener != null) {
                        listener.onSelected(position);
                    }
                    return;
                }
            case 4:
                {
                    CategoryAdapter adapter = (CategoryAdapter) this.target;
                    int position = this.position;
                    KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
                    adapter.selectedIndex = position;
                    // The whole list is redrawn because only the new index is stored, so the row
                    // that held the old highlight is not known here.
                    adapter.notifyDataSetChanged();
                    // With a span count of 0 the tapped category's image is applied at once
                    // through BackgroundForEditActivity; with any other span count only the
                    // highlight changes.
                    if (adapter.spanCount == 0) {
                        ((BackgroundForEditActivity) adapter.activity).applyBackground(adapter.categories.get(position).getImage());
                    }
                    return;
                }
            case 5:
                {
                    PosterAdapter adapter = (PosterAdapter) this.target;
                    int position = this.position;
                    KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
                    SelectionCallback listener = adapter.callback;
                    if (listener != null) {
                        listener.onSelected(position);
                    }
                    return;
                }
            case 6:
                {
                    MenuAdapter adapter = (MenuAdapter) this.target;
                    int position = this.position;
                    KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
                    int previous = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    adapter.notifyItemChanged(previous);
                    adapter.notifyItemChanged(position);
                    NewHomeActivity activity = (NewHomeActivity) adapter.context;
                    NewHomeBinding binding = activity.binding;
                    // A null binding ends the click with the uninitialized-property error for
                    // binding; the throw after it is reached only if that call returns.
                    if (binding == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // This detaches and hides the content list (4 keeps its layout space) and
                    // shows the loading view (0), then shows the home rows again.
                    binding.contentRecycler.setAdapter(null);
                    NewHomeBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.contentRecycler.setVisibility(4);
                    NewHomeBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.loadingView.setVisibility(0);
                    // After the list is cleared and the loading view is shown, showHomeContent
                    // brings back the home rows.
                    activity.showHomeContent();
                    return;
                }
            default:
                {
                    TextureAdapter adapter = (TextureAdapter) this.target;
                    int position = this.position;
                    KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
                    // The old selected row is notified before the index changes, so it rebinds as
                    // unselected; the new row then rebinds as selected.
                    adapter.notifyItemChanged(adapter.getSelectedIndex());
                    adapter.setSelectedIndex(position);
                    adapter.notifyItemChanged(position);
                    return;
                }
        }
    }

    /**
     * Kind 0: the tap opens the delete dialog for this row instead of selecting it.
     */
    public DispatchClickListener(ThumbnailAdapter target, int position) {
        kind = 0;
        this.target = target;
        this.position = position;
    }

    public DispatchClickListener(ColorPickerAdapter target, int position) {
        kind = 1;
        this.target = target;
        this.position = position;
    }

    public DispatchClickListener(FontAdapter target, int position) {
        kind = 2;
        this.target = target;
        this.position = position;
    }

    public DispatchClickListener(BackgroundImageAdapter target, int position) {
        kind = 3;
        this.target = target;
        this.position = position;
    }

    public DispatchClickListener(CategoryAdapter target, int position) {
        kind = 4;
        this.target = target;
        this.position = position;
    }

    public DispatchClickListener(PosterAdapter target, int position) {
        kind = 5;
        this.target = target;
        this.position = position;
    }

    public DispatchClickListener(MenuAdapter target, int position) {
        kind = 6;
        this.target = target;
        this.position = position;
    }

    /**
     * Kind 7, handled by onClick's default branch.
     */
    public DispatchClickListener(TextureAdapter target, int position) {
        kind = 7;
        this.target = target;
        this.position = position;
    }
}
