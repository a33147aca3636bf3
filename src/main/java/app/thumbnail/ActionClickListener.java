/*
 * Runs the click handling for five list adapters from one View.OnClickListener class, choosing the
 * branch by the kind that each constructor overload fixes. Each constructor stores the adapter as
 * target, a row position and one extra object whose type depends on kind, and onClick casts them
 * back to those types. Kinds 0 and 2 pass a tapped item to a listener, kind 1 deletes a saved
 * template when the delete dialog's Delete button is pressed, kind 3 opens a poster or the premium
 * screen, and kind 4 moves a menu selection and reloads the activity's poster list.
 */
package app.thumbnail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import app.renlaria.adapter.MenuAdapter;
import app.renlaria.adapter.PosterAdapter;
import app.database.DatabaseHelper;
import app.listener.ThumbnailListener;
import app.model.ImageModel;
import app.model.Poster;
import app.model.PosterTemplate;
import app.model.TemplateInfo;
import app.poster.PairCallback;
import intrinsics.KotlinIntrinsics;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector set only by the constructors: 0 and 1 take a ThumbnailAdapter, 2 an
     * app.poster.PosterAdapter, 3 the adapter-package PosterAdapter with its view holder, and 4 a
     * MenuAdapter, which onClick's default branch handles.
     */
    public final int kind;
    public final Object target;
    public final int position;
    /**
     * Kind-specific payload matching the constructor that was called: a TemplateInfo, the delete
     * Dialog, an ImageModel, a PosterViewHolder or a PosterTemplate.
     */
    public final Object extra;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        String name = null;
        Object result = null;
        switch (kind) {
            case 0:
                {
                    ThumbnailAdapter adapter = (ThumbnailAdapter) this.target;
                    int position = this.position;
                    TemplateInfo template = (TemplateInfo) this.extra;
                    KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
                    ThumbnailListener callback = adapter.getListener();
                    if (callback != null) {
                        if (template != null) {
                            name = template.fRAME_NAME;
                            result = name;
                        }
                        // The listener gets the position and template even when the template is
                        // null; only a null listener skips the call.
                        callback.dispatchAction(position, template);
                    }
                    return;
                }
            case 1:
                {
                    ThumbnailAdapter adapter = (ThumbnailAdapter) this.target;
                    int position = this.position;
                    Dialog dialog = (Dialog) this.extra;
                    KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
                    KotlinIntrinsics.checkNotNullParameter(dialog, "$dialog");
                    // The template is read from the adapter's current list at the stored position,
                    // so that row must still be there when Delete is pressed.
                    TemplateInfo template = adapter.items.get(position);
                    Context context = adapter.context;
                    SQLiteOpenHelper helper = new DatabaseHelper(context);
                    if (template != null) {
                        int templateId = template.tEMPLATE_ID;
                        boolean deleted;
                        // The template row and its component and text rows share TEMPLATE_ID and
                        // are removed together; any exception on the way marks the delete as
                        // failed.
                        try {
                            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                            writableDatabase.execSQL("DELETE FROM TEMPLATES WHERE TEMPLATE_ID='" + templateId + "'");
                            writableDatabase.execSQL("DELETE FROM COMPONENT_INFO WHERE TEMPLATE_ID='" + templateId + "'");
                            writableDatabase.execSQL("DELETE FROM TEXT_INFO WHERE TEMPLATE_ID='" + templateId + "'");
                            writableDatabase.close();
                            deleted = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            deleted = false;
                        }
                        result = deleted;
                    }
                    helper.close();
                    // Only a result holding TRUE reaches the removal branch; a failed delete
                    // leaves FALSE and a null template leaves null, and both show the error toast
                    // and keep the dialog open.
                    if (KotlinIntrinsics.areEqual(result, Boolean.TRUE)) {
                        Uri uri = Uri.parse(template.tHUMB_URI);
                        KotlinIntrinsics.checkNotNullExpressionValue(uri, "parse(dataObject.tHUMB_URI)");
                        try {
                            // The thumbnail is deleted in up to three tries, each made only while
                            // the file still exists: the path from the URI, then its canonical
                            // path, then by name through Context.deleteFile in the app's private
                            // files directory.
                            File file = new File(uri.getPath());
                            file.delete();
                            if (file.exists()) {
                                try {
                                    file.getCanonicalFile().delete();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (file.exists()) {
                                    adapter.context.getApplicationContext().deleteFile(file.getName());
                                }
                            }
                            Context appContext;
                            // The media scanner broadcast carries a FileProvider URI whose
                            // authority is the package name plus ".provider", telling the media
                            // store that the file changed.
                            adapter.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                    FileProvider.getUriForFile(appContext = adapter.context,
                                    KotlinIntrinsics.stringPlus(appContext.getApplicationContext().getPackageName(), ".provider"), file)));
                        } catch (Exception e) {
                            // removing the thumbnail file is best effort
                        }
                        // The row leaves the list before the notifications so the adapter's count
                        // already matches; the range change refreshes the rows that shifted up,
                        // and the dialog closes only on this success path.
                        adapter.items.remove(position);
                        adapter.notifyItemRemoved(position);
                        adapter.notifyItemRangeChanged(position, adapter.items.size());
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    } else {
                        Context appContext = adapter.context;
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(appContext, appContext.getResources().getString(R.string.del_error_toast), 0).show();
                    }
                    return;
                }
            case 2:
                {
                    app.poster.PosterAdapter adapter = (app.poster.PosterAdapter) this.target;
                    int position = this.position;
                    ImageModel image = (ImageModel) this.extra;
                    KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
                    PairCallback<Integer, ImageModel> callback = adapter.itemClickListener;
                    if (callback != null) {
                        callback.accept(position, image);
                    }
                    return;
                }
            case 3:
                {
                    PosterAdapter adapter = (PosterAdapter) this.target;
                    PosterAdapter.PosterViewHolder holder = (PosterAdapter.PosterViewHolder) this.extra;
                    int position = this.position;
                    KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
                    KotlinIntrinsics.checkNotNullParameter(holder, "$holder");
                    NewHomeActivity activity = (NewHomeActivity) adapter.context;
                    // Visibility 0 means the pro badge is shown. In that case a tap opens the premium
                    // screen instead of the poster.
                    if (holder.proImage.getVisibility() == 0) {
                        activity.openPremium();
                    } else {
                        // The poster is looked up by position in the adapter's current posters
                        // list and opened by its id.
                        activity.openPoster(adapter.posters.get(position).getId());
                    }
                    return;
                }
            default:
                {
                    MenuAdapter adapter = (MenuAdapter) this.target;
                    int position = this.position;
                    PosterTemplate template = (PosterTemplate) this.extra;
                    KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
                    KotlinIntrinsics.checkNotNullParameter(template, "$snap");
                    // The old selected row and the new one are both redrawn so the highlight
                    // moves; going from 2 to 5, for example, rebinds rows 2 and 5.
                    int previous = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    adapter.notifyItemChanged(previous);
                    adapter.notifyItemChanged(position);
                    NewHomeActivity activity = (NewHomeActivity) adapter.context;
                    ArrayList<Poster> posters = template.posterThumbFulls;
                    Objects.requireNonNull(activity);
                    // The activity gets a fresh list holding a copy of the template's posters,
                    // replacing its previous list before showPosters displays it.
                    ArrayList list = activity.posterList = new ArrayList<>();
                    KotlinIntrinsics.checkNotNull(posters);
                    list.addAll(posters);
                    activity.showPosters();
                    return;
                }
        }
    }

    /**
     * Delete-confirm handler (kind 1): the position names the row to remove, and the dialog is
     * dismissed after a successful delete.
     */
    public ActionClickListener(ThumbnailAdapter target, int position, Dialog extra) {
        kind = 1;
        this.target = target;
        this.position = position;
        this.extra = extra;
    }

    public ActionClickListener(ThumbnailAdapter target, int position, TemplateInfo extra) {
        kind = 0;
        this.target = target;
        this.position = position;
        this.extra = extra;
    }

    public ActionClickListener(app.poster.PosterAdapter target, int position, ImageModel extra) {
        kind = 2;
        this.target = target;
        this.position = position;
        this.extra = extra;
    }

    /**
     * Kind 3 constructor; unlike the others it takes the view holder before the position.
     */
    public ActionClickListener(PosterAdapter target, PosterAdapter.PosterViewHolder extra, int position) {
        kind = 3;
        this.target = target;
        this.extra = extra;
        this.position = position;
    }

    public ActionClickListener(MenuAdapter target, int position, PosterTemplate extra) {
        kind = 4;
        this.target = target;
        this.position = position;
        this.extra = extra;
    }
}
