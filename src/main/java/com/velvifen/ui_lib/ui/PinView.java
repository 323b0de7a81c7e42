/*
 * A numeric EditText that draws its own PIN boxes. The constructor limits input to six digits,
 * hides the cursor and default background, and adds a watcher that reports each change. onDraw
 * does not call super; instead it draws six underlines across the padded width, with each typed
 * digit centred above its line.
 */
package com.velvifen.ui_lib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The PIN entry: a row of six digit boxes, each underlined, filled from the left as the user types.
 * The listener hears every change with the text and whether all boxes are filled.
 */
public class PinView extends AppCompatEditText {

    public interface PinTextChangeListener {
        void onPinTextChanged(String pin, boolean isFilled);
    }

    private static final int ITEM_COUNT = 6;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PinTextChangeListener pinTextChangeListener;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the text at ITEM_COUNT, so isFilled is true only at exactly six
        // digits.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
        setCursorVisible(false);
        // Removing the background also removes the default edit-text underline, leaving only the
        // per-box lines.
        setBackground(null);
        // The stroke width is 2 dp in pixels, for example 6 px at density 3.
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        linePaint.setColor(getCurrentTextColor());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener is optional; changes made before one is set are not reported.
                if (pinTextChangeListener != null) {
                    pinTextChangeListener.onPinTextChanged(s.toString(), s.length() == ITEM_COUNT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setPinTextChangeListener(PinTextChangeListener listener) {
        pinTextChangeListener = listener;
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        // invalidate schedules onDraw, so the new colour shows at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Each box gets an equal slot with a sixth of it as margin on each side. A 600 px content
        // width gives a slot of 100 and a gap of about 16.7, so box 0 spans about 16.7 to 83.3
        // past the left padding.
        float slot = width / (float) ITEM_COUNT;
        float gap = slot / 6f;
        float bottom = getHeight() - getPaddingBottom();
        Editable text = getText();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < ITEM_COUNT; i++) {
            float left = getPaddingLeft() + i * slot + gap;
            float right = getPaddingLeft() + (i + 1) * slot - gap;
            canvas.drawLine(left, bottom, right, bottom, linePaint);
            // Only positions that hold a digit draw text; empty boxes show just the line.
            if (text != null && i < text.length()) {
                canvas.drawText(text, i, i + 1, (left + right) / 2f, getBaseline(), textPaint);
            }
        }
    }
}
