/*
 * Plain AppCompatTextView: both constructors only call the parent, so any medium weight must come
 * from the XML or style where it is used.
 */
package com.app.renlaria.thumbnailmaker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text view for labels (medium weight). */
public class CustomeTextViewMedium extends AppCompatTextView {

    public CustomeTextViewMedium(Context context) {
        super(context);
    }

    public CustomeTextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
