/*
 * Forwards the two taps on a ThumbnailAdapter2 row to that adapter's listeners. Kind 0, set on the
 * image, calls itemClickListener with the position and a null second argument. Any other kind, set
 * on the delete button as 1, calls itemActionListener with a null list, the position, an empty
 * string and the adapter's context. A listener left null makes the tap do nothing.
 */
package app.thumbnail;

import android.content.Context;
import android.view.View;

import app.listener.PositionCallback;
import app.listener.QuadCallback;
import intrinsics.KotlinIntrinsics;
import java.util.ArrayList;

public final class ImageClickListener implements View.OnClickListener {
    public final int kind;
    public final ThumbnailAdapter2 adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    ThumbnailAdapter2 adapter = this.adapter;
                    int position = this.position;
                    KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
                    PositionCallback positionCallback = adapter.itemClickListener;
                    if (positionCallback != null) {
                        positionCallback.invoke(position, null);
                    }
                    return;
                }
            default:
                {
                    ThumbnailAdapter2 adapter = this.adapter;
                    int position = this.position;
                    KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
                    QuadCallback<ArrayList<String>, Integer, String, Context> quadCallback = adapter.itemActionListener;
                    if (quadCallback != null) {
                        quadCallback.invoke(null, position, "", adapter.context);
                    }
                    return;
                }
        }
    }

    /**
     * Unlike the sibling listeners, the kind is passed in; the adapter uses 0 for the image and 1
     * for the delete button.
     */
    public ImageClickListener(ThumbnailAdapter2 adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }
}
