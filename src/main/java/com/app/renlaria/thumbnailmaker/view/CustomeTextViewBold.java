/*
 * Text view that applies bold style to the typeface it already has, in both constructors, so a
 * font family set in XML or by the theme is kept.
 */
package com.app.renlaria.thumbnailmaker.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text view for headings and prices (bold weight). */
public class CustomeTextViewBold extends AppCompatTextView {

    public CustomeTextViewBold(Context context) {
        super(context);
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public CustomeTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
