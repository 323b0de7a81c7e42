/*
 * Shows a terms line whose "Terms & Conditions" and "Privacy Policy" phrases become colored tap
 * targets that open WebViewActivity. The constructor inflates the layout, reads the isDisclaimer
 * attribute and calls setIsDisclaimer. That method picks one of two label strings, marks every
 * occurrence of each phrase through setClickableSpan, and installs a movement method so taps reach
 * the spans.
 */
package com.velvifen.ui_lib.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvifen.ui_lib.R;

import androidx.core.content.ContextCompat;

public class FooterView extends LinearLayout {
    public TextView termsText;

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_footer, this);
        setOrientation(VERTICAL);

        // termsText must be looked up before setIsDisclaimer runs, since that method writes to it.
        setupViews(attrs);
    }

    private void setupViews(AttributeSet attrs) {
        termsText = findViewById(R.id.tv_terms);

        // With null attrs the label is never set here, so the text stays as the layout defines it
        // until setIsDisclaimer is called.
        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.FooterView, 0, 0);

            try {
                boolean isDisclaimer = typedArray.getBoolean(R.styleable.FooterView_isDisclaimer, false);
                setIsDisclaimer(isDisclaimer);
            } finally {
                // Recycling in finally returns the TypedArray even if reading the attribute
                // throws.
                typedArray.recycle();
            }
        }
    }

    public void setIsDisclaimer(boolean isDisclaimer) {
        int tcLabelResourceId = isDisclaimer
                ? R.string.label_disclaimer_terms_and_condition_and_privacy
                : R.string.label_terms_and_condition_and_privacy;

        String tcLabel = getResources().getString(tcLabelResourceId);
        SpannableString spannableString = new SpannableString(tcLabel);

        // If a phrase is absent from the chosen string, indexOf gives -1 and no span is added for
        // it.
        setClickableSpan(spannableString, "Terms & Conditions", () -> openUrl("https://docs.company.example/"));
        setClickableSpan(spannableString, "Privacy Policy", () -> openUrl("https://docs.company.example/privacy.html"));

        termsText.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void setClickableSpan(SpannableString spannableString, String match, LinkClickListener listener) {
        int startIndexOfLink = spannableString.toString().indexOf(match);

        // Each match gets its own span; for a 14-character phrase found at 5 and 30, spans cover 5
        // to 19 and 30 to 44, and each new search starts one past the last start.
        while (startIndexOfLink >= 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Only the color is set and super is not called, so the links are not
                    // underlined.
                    ds.setColor(ContextCompat.getColor(getContext(), R.color.bahama));
                }
            }, startIndexOfLink, startIndexOfLink + match.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            startIndexOfLink = spannableString
                    .toString()
                    .indexOf(match, startIndexOfLink + 1);
        }
    }

    @FunctionalInterface
    public interface LinkClickListener {
        void onClick();
    }

    public final void openUrl(String url) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // The target activity reads the address from the "key_url" extra.
        intent.putExtra("key_url", url);
        getContext().startActivity(intent);
    }
}
