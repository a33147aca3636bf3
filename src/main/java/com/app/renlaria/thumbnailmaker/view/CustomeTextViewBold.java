package com.app.renlaria.thumbnailmaker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view for bold labels (layouts and bindings name it).
 */
public class CustomeTextViewBold extends AppCompatTextView {
    public CustomeTextViewBold(Context context) {
        super(context);
    }

    public CustomeTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
