/*
 * Shows a text followed by a verified badge icon chosen from a badge type string, in one of two
 * ways: as a compound drawable at the text's end, or as an image span drawn over a trailing space.
 * VerifiedBadge.badgeIconRes turns the type into a drawable id, with 0 meaning no badge, and both
 * setters rely on it. CenteredImageSpan draws that icon centred vertically in its line rather than
 * on the baseline.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.DrawableIds;
import app.util.StringUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VerifiedBadgeText {

    // Kotlin-style holders some callers reach the static helpers through.
    public static final VerifiedBadge Companion = new VerifiedBadge();
    /**
     * This is the same object as Companion, so either holder reaches the same helpers.
     */
    public static final VerifiedBadge INSTANCE = Companion;

    public static final void setTextWithBadgeDrawable(@NonNull TextView textView,
                                                      @NonNull String value,
                                                      @Nullable String verifiedBadge
    ) {
        VerifiedBadge.setTextWithBadgeDrawable(textView, value, verifiedBadge);
    }

    /**
     * Builds the badge into the text itself, so it follows the last character wherever that ends
     * up, unlike a compound drawable, which sits beside the whole view.
     */
    public static final void setTextWithBadgeImage(@NonNull TextView textView,
                                                   @NonNull String value,
                                                   @Nullable String verifiedBadge
    ) {
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        Intrinsics.checkParameterIsNotNull(value, "value");
        int drawableRes = VerifiedBadge.badgeIconRes(verifiedBadge);
        // An unknown or empty badge type yields 0, and the text is then set without a span.
        if (drawableRes == 0) {
            textView.setText(value);
        } else {
            // The added space is the character the image span covers: for "abc" the text becomes
            // "abc " of length 4, and the span runs from 3 to 4.
            String replacement = value + " ";
            SpannableStringBuilder builder = new SpannableStringBuilder((CharSequence) replacement);
            Context context = textView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "textView.context");
            if (verifiedBadge == null) {
                Intrinsics.throwNpe();
            }
            drawableRes = VerifiedBadge.badgeIconRes(verifiedBadge);
            int length = replacement.length();
            builder.setSpan(new VerifiedBadgeText.CenteredImageSpan(context, drawableRes), length - 1, length, 18);
            textView.setText((CharSequence) builder, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Holds the badge helpers as static methods; the outer class's Companion and INSTANCE fields
     * are instances of it.
     */
    public static final class VerifiedBadge {
        @DrawableRes
        public static final int badgeIconRes(@Nullable String verifiedBadge)
        {
            int iconRes;
            // Input that StringUtil.isNotEmpty rejects returns 0 without reaching the switch.
            if (!StringUtil.isNotEmpty(verifiedBadge)) {
                iconRes = 0;
            }
            else {
                if (verifiedBadge != null) {
                    // The switch on hashCode only narrows the candidates; each case still checks
                    // equals. So only the exact strings "Individual Personality" and "Corporate
                    // Partner" map to icons, and everything else, including different letter case,
                    // returns 0.
                    switch(verifiedBadge.hashCode()) {
                        case -271888537:
                            if (verifiedBadge.equals("Individual Personality")) {
                                return DrawableIds.ic_verified_badge_individual_personality;
                            }
                            break;
                        case 1650926541:
                            if (verifiedBadge.equals("Corporate Partner")) {
                                return DrawableIds.ic_verified_badge_corporate_partner;
                            }
                    }
                }

                iconRes = 0;
            }

            return iconRes;
        }

        public static final void setTextWithBadgeDrawable(@NonNull TextView textView,
                                                          @NonNull String value,
                                                          @Nullable String verifiedBadge
        ) {
            Intrinsics.checkParameterIsNotNull(textView, "textView");
            Intrinsics.checkParameterIsNotNull(value, "value");
            textView.setText((CharSequence) value);
            // The icon goes in the end slot, which follows the layout direction. An id of 0 leaves
            // that slot empty, and every other slot is set to 0 too, so this also clears any badge
            // set earlier.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, VerifiedBadge.badgeIconRes(verifiedBadge), 0);
            // Puts 10 pixels between the text and the icon, a fixed value regardless of screen
            // density.
            textView.setCompoundDrawablePadding(10);
        }
    }

    public static final class CenteredImageSpan extends ImageSpan {
        @Override
        public void draw(@NotNull Canvas canvas,
                         @Nullable CharSequence text,
                         int start,
                         int end,
                         float x,
                         int top,
                         int y,
                         int bottom,
                         @NotNull Paint paint
        ) {
            Intrinsics.checkParameterIsNotNull(canvas, "canvas");
            Intrinsics.checkParameterIsNotNull(paint, "paint");
            // save and restore keep the translation from affecting later drawing on the same
            // canvas.
            canvas.save();
            // Centres the drawable in the span's line box rather than on the baseline: top 0,
            // bottom 40 and an icon 20 tall give a shift of 20 - 10 = 10.
            int transY = (bottom + top) / 2;
            Drawable drawable = this.getDrawable();
            Intrinsics.checkExpressionValueIsNotNull(drawable, "drawable");
            transY -= drawable.getBounds().height() / 2;
            canvas.translate(x, (float) transY);
            this.getDrawable().draw(canvas);
            canvas.restore();
        }

        public CenteredImageSpan(@NotNull Context context, int iconRes) {
            super(context, iconRes);
            Intrinsics.checkParameterIsNotNull(context, "context");
        }
    }
}
