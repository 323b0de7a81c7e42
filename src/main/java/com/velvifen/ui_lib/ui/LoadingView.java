/*
 * Loading indicator built from an inflated layout holding an image and a text label. The image is
 * filled from a drawable at construction, and the label comes from the optional loading_text
 * attribute or from the setText overloads.
 */
package com.velvifen.ui_lib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.AppUtils;
import com.velvifen.ui_lib.R;

public class LoadingView extends RelativeLayout {
    public ImageView loaderImage;
    public MonsterratTextView textView;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);
        textView = findViewById(R.id.tv_loading_text);
        loaderImage = findViewById(R.id.iv_loader);
        AppUtils.loadImage(context, R.drawable.ic_loading, loaderImage);

        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingView);

            String loadingText = array.getString(R.styleable.LoadingView_loading_text);
            // When the attribute is absent the label keeps the text defined in the layout.
            if (loadingText != null) {
                setText(loadingText);
            }


            array.recycle();
        }
    }

    /**
     * Reads back whatever text the label currently shows, as a plain String.
     */
    public String getText() {
        return textView.getText().toString();
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Takes a string resource id, not a number to display.
     */
    public void setText(int text) {
        textView.setText(text);
    }
}
