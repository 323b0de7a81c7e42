/*
 * Colours the four password-strength bars whenever the observed strength value changes. One colour
 * is chosen from the strength level. The loop then walks the bars in order, giving that colour to
 * each bar whose position is at or below the strength and foam to the rest.
 */
package app.profile.gender.save;

import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatImageView;

import com.velvifen.profile.ui.change_password.ChangePasswordActivity;

import app.resources4.ColorResources;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;

public final class StrengthTintObserver<T> implements Observer {

    public final ChangePasswordActivity activity;

    public StrengthTintObserver(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t2) {
        Integer strength = (Integer) t2;
        Iterable bars = CollectionsKt.listOf(new AppCompatImageView[]{
                ChangePasswordActivity.getViewBinding(activity).ivStrength1,
                ChangePasswordActivity.getViewBinding(activity).ivStrength2,
                ChangePasswordActivity.getViewBinding(activity).ivStrength3,
                ChangePasswordActivity.getViewBinding(activity).ivStrength4});
        // Foam is the neutral colour for bars above the current strength.
        int curvedColor = ContextCompat.getColor(
                activity,
                ColorResources.foam);
        // 1: valencia, 2 or 3: sunglow, 4: java, anything else: foam
        int greaterColor = ContextCompat.getColor(
                activity,
                strength == null || strength != 1
                        ? (strength == null || strength != 2) && (strength == null || strength != 3)
                        ? (strength == null || strength != 4 ? ColorResources.foam : ColorResources.java)
                        : ColorResources.sunglow
                        : ColorResources.valencia);

        int index = 0;

        // Bars up to the current strength take the strength colour, the rest stay foam.
        for (Object view : bars) {
            // Guards the counter against int overflow; with four bars it never triggers.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            AppCompatImageView imageView = (AppCompatImageView) view;
            Intrinsics.checkExpressionValueIsNotNull(imageView, "view");
            imageView.setImageTintList(
                    ColorStateList.valueOf(Intrinsics.compare(strength.intValue(), index + 1) >= 0 ?
                            greaterColor : curvedColor));
            ++index;
        }
    }
}
