/*
 * Turns single taps on RecyclerView rows into onItemClick calls with the tapped child and its
 * adapter position. onInterceptTouchEvent feeds each event that falls over a child to a
 * GestureDetector whose TapGestureListener reports single taps as handled, and always returns
 * false so scrolling and the rows' own touch handling continue.
 */
package app.util2;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import intrinsics.KotlinIntrinsics;

public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public final OnItemClickListener listener;
    public GestureDetector gestureDetector;

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new TapGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        // The detector sees events only when a child is under the finger, and the position passed
        // on may be -1 if the child has no adapter position.
        if (childView != null && this.listener != null && this.gestureDetector.onTouchEvent(e)) {
            this.listener.onItemClick(childView, view.getChildAdapterPosition(childView));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        KotlinIntrinsics.checkParameterNotNull(motionEvent, "motionEvent");
    }
}
