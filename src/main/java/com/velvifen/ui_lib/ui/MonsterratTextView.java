/*
 * Text view that applies the same font_name index and shared FontLoader lookup as
 * MonsterratEditText, done inline in its only constructor.
 */
package com.velvifen.ui_lib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvifen.ui_lib.R;
import app.ui.util.FontLoader;

public class MonsterratTextView extends AppCompatTextView {

    public int fontIndex;

    public MonsterratTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray textViewTypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0);
        try {
            // An absent attribute gives index 0; the finally block frees the TypedArray even if
            // the read throws.
            this.fontIndex = textViewTypedArray.getInteger(R.styleable.CustomTextView_font_name, 0);
        } finally {
            textViewTypedArray.recycle();
        }

        // The editor preview keeps the default typeface because the loader is not called there.
        if (!isInEditMode()) {
            if (FontLoader.instance == null) {
                FontLoader.instance = new FontLoader();
            }
            setTypeface(FontLoader.instance.loadTypeface(context, fontIndex));
        }
    }
}
