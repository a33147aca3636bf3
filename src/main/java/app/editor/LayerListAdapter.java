/*
 * Backs the editor's draggable layer list, with one row for each (id, sticker) pair. Binding
 * builds a thumbnail from the sticker and sets the lock icon and tooltip texts from its locked
 * flag. It also wires the delete, select and lock buttons to listeners that receive the sticker
 * and the adapter. The first time a row is bound on a device without the "isIntro" preference, a
 * chain of three tooltips runs: the lock tip, then a follow-up tip after a click on the lock
 * button, then a hint on the move handle. lockTip, unlockTip and introShown are adapter-wide and
 * shared by all rows, so they reflect the row bound last.
 */
package app.editor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.ActionClickListener;
import app.callbacks.DelegatingClickListener;
import com.xiaopo.flying.sticker.DrawableSticker;
import app.sticker2.Sticker;
import app.sticker2.TextSticker;
import app.titlestyle.TitleStyleDialog;
import app.util2.AppPreferences;

import styling.TitleStyleConfig;
import styling.TitleStyleOptions;
import styling.ViewTarget;

import callbacks.TextListener;

import com.app.renlaria.thumbnailmaker.R;
import com.woxthebox.draglistview.DragItemAdapter;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Objects;

public final class LayerListAdapter extends DragItemAdapter<Pair<Long, Sticker>, LayerListAdapter.LayerViewHolder> {

    public Activity activity;
    public final int dragHandleId;
    public final boolean dragEnabled;
    public final int layoutRes;
    public String lockTip;
    public String unlockTip;
    /**
     * 0 until this adapter has started the intro; set to 1 so later binds in the same session skip
     * it without rereading the preference.
     */
    public int introShown;
    public final AppPreferences prefsHelper;

    public  LayerListAdapter(Activity activity, ArrayList<Pair<Long, Sticker>> currentList, int i, int i2, boolean z) {
        this.activity = activity;
        this.layoutRes = i;
        this.dragHandleId = i2;
        this.dragEnabled = z;
        this.prefsHelper = new AppPreferences(activity);
        // The caller's list is used as is, not copied, so reordering by drag and outside edits act
        // on the same list.
        mItemList = currentList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LayerListAdapter.LayerViewHolder layerViewHolder, int i) {
        super.onBindViewHolder(layerViewHolder, i);
        Sticker sticker = mItemList.get(i).second;
        Objects.requireNonNull(sticker);
        Sticker sticker2 = sticker;
        ImageView imageView = layerViewHolder.layerImage;
        String str = "0";
        try {
            if (sticker2 instanceof DrawableSticker) {
                // The crop below works on a mutable ARGB_8888 copy, so the sticker's own bitmap is
                // left untouched.
                Bitmap copy = ((BitmapDrawable) ((DrawableSticker) sticker2).drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                float[] fArr = new float[9];
                sticker2.matrix.getValues(fArr);
                // Matrix values 0 and 4 are the x and y scale entries (MSCALE_X, MSCALE_Y) of the
                // sticker's transform.
                float pxSX = fArr[0];
                float pxSY = fArr[4];
                Drawable drawable = ((DrawableSticker) sticker2).drawable;
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                float scaledWidth = intrinsicWidth * pxSX;
                if (Float.isNaN(scaledWidth)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                int newWidth = Math.round(scaledWidth);
                float scaledHeight = intrinsicHeight * pxSY;
                if (Float.isNaN(scaledHeight)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                int newHeight = Math.round(scaledHeight);
                // Size is made positive and clamped to 1..bitmap size, so a mirrored (negative) or
                // zero scale still gives a valid crop. Example: a 400x200 bitmap at scale 0.5
                // gives 200x100, cut from offset (100, 50); at scale 2 it clamps to the full
                // 400x200 at (0, 0).
                newWidth = Math.max(1, Math.min(copy.getWidth(), Math.abs(newWidth)));
                newHeight = Math.max(1, Math.min(copy.getHeight(), Math.abs(newHeight)));
                // Centre crop of the bitmap at the sticker's scaled size
                layerViewHolder.layerImage.setImageBitmap(Bitmap.createBitmap(copy, (copy.getWidth() - newWidth) / 2,
                        (copy.getHeight() - newHeight) / 2, newWidth, newHeight));
                imageView = layerViewHolder.layerImage;
                DrawableSticker drawableSticker2 = (DrawableSticker) sticker2;
                // Rotation and alpha are reset here because a recycled holder may carry an alpha
                // set by a text row bound earlier.
                imageView.setRotationY(0.0f);
                layerViewHolder.layerImage.setTag(mItemList.get(i));
                layerViewHolder.layerImage.setAlpha(1.0f);
                layerViewHolder.titleText.setText("");
            } else if (sticker2 instanceof TextSticker) {
                // toInfo() is called anew for every field read in this branch.
                layerViewHolder.titleText.setText(((TextSticker) sticker2).toInfo().TEXT);
                layerViewHolder.titleText.setGravity(Gravity.CENTER);
                // A non-zero background colour takes precedence over any drawable; the thumbnail
                // is a 150x150 bitmap filled with that colour.
                if (((TextSticker) sticker2).toInfo().BG_COLOR != 0) {
                    Bitmap createBitmap2 = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
                    new Canvas(createBitmap2).drawColor(((TextSticker) sticker2).toInfo().BG_COLOR);
                    imageView.setImageBitmap(createBitmap2);
                    imageView = layerViewHolder.layerImage;
                    // BG_ALPHA in 0..255 maps to view alpha 0..1; for example 128 gives about 0.5.
                    float f2 = ((float) ((TextSticker) sticker2).toInfo().BG_ALPHA) / 255.0f;
                    imageView.setAlpha(f2);
                } else if (((TextSticker) sticker2).toInfo().BG_DRAWABLE.equals(str)) {
                    layerViewHolder.layerImage.setAlpha(1.0f);
                    imageView.setImageResource(R.drawable.trans);
                } else {
                    // Otherwise BG_DRAWABLE is a drawable resource name, looked up at runtime in
                    // this app's package.
                    int identifier = this.activity.getResources().getIdentifier(((TextSticker) sticker2).toInfo().BG_DRAWABLE, "drawable", this.activity.getPackageName());
                    Rect rect = new Rect(0, 0, 150, 150);
                    Paint paint = new Paint();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inScaled false decodes the texture at its stored pixel size with no density
                    // scaling, and REPEAT tiles it across the 150x150 thumbnail in both
                    // directions.
                    options.inScaled = false;
                    Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                    paint.setShader(new BitmapShader(BitmapFactory.decodeResource(this.activity.getResources(), identifier, options), tileMode, tileMode));
                    Bitmap createBitmap3 = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
                    new Canvas(createBitmap3).drawRect(rect, paint);
                    imageView.setImageBitmap(createBitmap3);
                    imageView = layerViewHolder.layerImage;
                    float f3 = ((float) ((TextSticker) sticker2).toInfo().BG_ALPHA) / 255.0f;
                    imageView.setAlpha(f3);
                }
            }
        } catch (Exception e) {
            // Any failure, including the NaN checks above, leaves the row with an empty, opaque
            // thumbnail instead of aborting the bind; the lock and button wiring below still runs.
            e.printStackTrace();
            layerViewHolder.layerImage.setImageDrawable(null);
            layerViewHolder.layerImage.setAlpha(1.0f);
            if (sticker2 instanceof DrawableSticker) {
                layerViewHolder.titleText.setText("");
            }
        }
        // lockTip is the action the first tooltip offers for the current state; unlockTip is the
        // text shown after the walkthrough's click on the lock button.
        if (sticker2 instanceof DrawableSticker) {
            if (sticker2.locked) {
                layerViewHolder.lockButton.setImageResource(R.drawable.ic_baseline_lock_24);
                lockTip = "Tap to Unlock";
                unlockTip = "Tap to lock";
            } else {
                layerViewHolder.lockButton.setImageResource(R.drawable.ic_baseline_lock_open_24);
                lockTip = "Tap to lock";
                unlockTip = "Tap to Unlock";
            }
        }
        if (sticker2 instanceof TextSticker) {
            if (sticker2.locked) {
                layerViewHolder.lockButton.setImageResource(R.drawable.ic_baseline_lock_24);
                lockTip = "Tap to Unlock";
                unlockTip = "Tap to lock";
            } else {
                layerViewHolder.lockButton.setImageResource(R.drawable.ic_baseline_lock_open_24);
                lockTip = "Tap to lock";
                unlockTip = "Tap to Unlock";
            }
        }
        // First-run tooltip walkthrough for the layer controls
        if (!this.prefsHelper.preferences.getBoolean("isIntro", false) && this.introShown == 0) {
            String str2 = lockTip;
            if (str2 != null) {
                Activity activity = this.activity;
                ImageView imageView2 = layerViewHolder.lockButton;
                // Only anchor, title, background and listener are set on the config and options
                // below; all other constructor values stay as passed.
                TitleStyleConfig config = new TitleStyleConfig(null, null, 0.0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, false, false, null, 0L, false, 0, 0, 0, 0, 0,  0, 0, 0, 0, 0, false, null, null, null, null, null, null, null, -1, 15);
                TitleStyleOptions options = new TitleStyleOptions(null, null, null, null, null, 31);
                config.anchor = new ViewTarget(imageView2);
                config.title = str2;
                options.background = null;
                // IntroTooltipListener carries the walkthrough on when this tooltip reports
                // onValueChanged.
                config.listener = new IntroTooltipListener(layerViewHolder, this);
                new TitleStyleDialog(activity, config, options, null).show();
            }
            this.introShown = 1;
            this.prefsHelper.preferences.getBoolean("isIntro", false);
            SharedPreferences.Editor editor = this.prefsHelper.preferences.edit();
            editor.putBoolean("isIntro", true);
            editor.apply();
        }
        // Listeners are recreated on every bind so each one holds the sticker now shown in this
        // recycled row.
        layerViewHolder.deleteButton.setOnClickListener(new DelegatingClickListener(sticker2, this));
        layerViewHolder.selectButton.setOnClickListener(new ActionClickListener(sticker2, this));
        layerViewHolder.lockButton.setOnClickListener(new ClickHandler(sticker2, layerViewHolder, this));
    }

    @Override
    public LayerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutRes, viewGroup, false);
        return new LayerViewHolder(inflate);
    }

    @Override
    public long getUniqueItemId(int i) {
        // Pair.first is the layer's stable id, which the drag library uses to track rows while
        // they move.
        Object obj = mItemList.get(i);
        Objects.requireNonNull(obj);
        return ((Number) ((Pair) obj).first).longValue();
    }


    public final class LayerViewHolder extends DragItemAdapter.ViewHolder {

        public ImageView lockButton;
        public ImageView moveButton;
        public ImageView layerImage;
        public ImageView selectButton;
        public ImageView deleteButton;
        public TextView titleText;

        public LayerViewHolder(View view) {
            // The drag handle id and flag from the adapter's constructor go to the library's
            // holder, which uses them to start drags.
            super(view, dragHandleId, dragEnabled);
            this.lockButton = ((ImageView) view.findViewById(R.id.img_lock));
            this.moveButton = ((ImageView) view.findViewById(R.id.img_updown));
            this.layerImage = ((ImageView) view.findViewById(R.id.image1));
            this.selectButton = ((ImageView) view.findViewById(R.id.img_select));
            this.deleteButton = ((ImageView) view.findViewById(R.id.img_delete));
            this.titleText = ((TextView) view.findViewById(R.id.auto_fit_edit_text));
        }

        /**
         * Taps on the row itself do nothing; all actions go through the row's buttons.
         */
        @Override
        public void onItemClicked(View view) {
        }

        @Override
        public boolean onItemLongClicked(View view) {
            // Returning true consumes the long click.
            return true;
        }
    }


    /**
     * Second step of the intro walkthrough, holding the row and adapter whose lock button the
     * first tooltip pointed at.
     */
    private final class IntroTooltipListener implements TextListener {

        LayerViewHolder viewHolder;
        LayerListAdapter adapter;

        public IntroTooltipListener(LayerViewHolder vh, LayerListAdapter at) {
            this.viewHolder = vh;
            this.adapter = at;
        }

        /**
         * Stores "isIntro" as true again so the walkthrough stays marked as done.
         */
        @Override
        public void onNameChanged(String str) {
            adapter.prefsHelper.preferences.getBoolean("isIntro", false);
            SharedPreferences.Editor editor = adapter.prefsHelper.preferences.edit();
            editor.putBoolean("isIntro", true);
            editor.apply();
        }

        /**
         * Clicks the lock button through its listener, then shows unlockTip anchored on that
         * button and chains MoveHintTooltipListener; nothing is shown if no tip text was set.
         */
        public void onValueChanged(String str) {
            viewHolder.lockButton.performClick();
            String tip = adapter.unlockTip;
            if (tip != null) {
                LayerViewHolder dg = viewHolder;
                Activity activity = adapter.activity;
                ImageView imageView2 = dg.lockButton;
                TitleStyleConfig txtStyleConfig = new TitleStyleConfig(null, null, 0.0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, false, false, null, 0L, false, 0, 0, 0, 0, 0,  0, 0, 0, 0, 0, false, null, null, null, null, null, null, null, -1, 15);
                TitleStyleOptions txtStyleOptions = new TitleStyleOptions(null, null, null, null, null, 31);
                txtStyleConfig.anchor = new ViewTarget(imageView2);
                txtStyleConfig.title = tip;
                txtStyleOptions.background = null;
                txtStyleConfig.listener = new MoveHintTooltipListener(dg, adapter);
                new TitleStyleDialog(activity, txtStyleConfig, txtStyleOptions,  null).show();
            }
        }

        /**
         * Third and last step: clicks the lock button once more, then points at the move handle
         * with a tooltip that has no listener, ending the chain.
         */
        private final  class MoveHintTooltipListener implements TextListener {
            LayerViewHolder viewHolder;
            LayerListAdapter adapter;

            public MoveHintTooltipListener(LayerViewHolder vh, LayerListAdapter at) {
                this.viewHolder = vh;
                this.adapter = at;
            }

            @Override
            public void onNameChanged(String str) {
                adapter.prefsHelper.preferences.getBoolean("isIntro", false);
                SharedPreferences.Editor editor = adapter.prefsHelper.preferences.edit();
                editor.putBoolean("isIntro", true);
                editor.apply();
            }

            public void onValueChanged(String str) {
                viewHolder.lockButton.performClick();
                Activity activity = adapter.activity;
                ImageView imageView2 = viewHolder.moveButton;
                TitleStyleConfig config = new TitleStyleConfig(null, null, 0.0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, false, false, null, 0L, false, 0, 0, 0, 0, 0,  0, 0, 0, 0, 0, false, null, null, null, null, null, null, null, -1, 15);
                TitleStyleOptions options = new TitleStyleOptions(null, null, null, null, null, 31);
                config.anchor = new ViewTarget(imageView2);
                config.title = "Tap and hold to move layer up and down";
                options.background = null;
                new TitleStyleDialog(activity, config,  options, null).show();
            }
        }
    }
}
