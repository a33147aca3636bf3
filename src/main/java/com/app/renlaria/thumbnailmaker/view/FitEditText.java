/*
 * Plain AppCompatEditText: both constructors only pass through to the parent and it adds no
 * behaviour of its own.
 */
package com.app.renlaria.thumbnailmaker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The text dialog's input field. */
public class FitEditText extends AppCompatEditText {

    public FitEditText(Context context) {
        super(context);
    }

    public FitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
