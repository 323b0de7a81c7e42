/*
 * Edit field whose typeface is chosen by the integer font_name attribute. Both constructors call
 * applyCustomFont, which reads that index, defaulting to 0, and asks the shared FontLoader for the
 * matching typeface.
 */
package com.velvifen.ui_lib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.velvifen.ui_lib.R;
import app.ui.util.FontLoader;

public class MonsterratEditText extends AppCompatEditText {
    public int fontIndex;
    public MonsterratEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public MonsterratEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context, attrs);
    }

    public final void applyCustomFont(Context context, AttributeSet attrs) {
        TypedArray textViewTypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0);


        try {
            this.fontIndex = textViewTypedArray.getInteger(R.styleable.CustomTextView_font_name, 0);
        } finally {
            // Recycling in finally frees the TypedArray even if the read throws.
            textViewTypedArray.recycle();
        }

        // Skipped in the layout editor preview, so the default typeface shows there.
        if (!isInEditMode()) {
            // The shared loader is created on first use and then reused by this class and
            // MonsterratTextView.
            if (FontLoader.instance == null) {
                FontLoader.instance = new FontLoader();
            }
            setTypeface(FontLoader.instance.loadTypeface(context, fontIndex));
        }
    }
}
