/*
 * Inflates a layout with the inflater from parent's context into root, attaching only when asked,
 * so the context source and the root may be different views.
 */
package app.renlaria.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class ViewInflater {
    public static View inflate2(@NonNull ViewGroup parent, int layout, ViewGroup root, boolean attachToParent) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToParent);
    }
}
