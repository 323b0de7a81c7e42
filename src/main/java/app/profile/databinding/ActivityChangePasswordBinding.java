/*
 * Binds the change-password layout to typed fields. inflate builds the view tree from
 * R.layout.activity_change_password, optionally adds it to a parent, and hands the root to bind.
 * bind looks up each child by id and passes the results to the private constructor. The result
 * exposes a toolbar, two password inputs, four strength images, four validity texts and an error
 * text, and getRoot returns the LinearLayout root.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.velvifen.kapp.R;

/** View binding of activity_change_password.xml. */
public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * This is the layout's root view; bind casts it to LinearLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText etCurrentPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  /**
   * ivStrength1 to ivStrength4 are bound to ids iv_password_strength_1 to iv_password_strength_4,
   * in that order.
   */
  @NonNull
  public final AppCompatImageView ivStrength1;

  @NonNull
  public final AppCompatImageView ivStrength2;

  @NonNull
  public final AppCompatImageView ivStrength3;

  @NonNull
  public final AppCompatImageView ivStrength4;

  /**
   * tvValidCharacters, tvValidUpperCase, tvValidLowerCase and tvValidLength read ids
   * tv_valid_characters, tv_valid_upper_case, tv_valid_lower_case and tv_valid_length.
   */
  @NonNull
  public final MaterialTextView tvValidCharacters;

  @NonNull
  public final MaterialTextView tvValidUpperCase;

  @NonNull
  public final MaterialTextView tvValidLowerCase;

  @NonNull
  public final MaterialTextView tvValidLength;

  @NonNull
  public final MaterialTextView tvError;

  /**
   * Parameters are matched by position only. The four image views share one type and the four
   * validity texts another, so swapping two in bind's call would compile and bind the wrong views.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextInputEditText etCurrentPassword, @NonNull TextInputEditText etNewPassword, @NonNull AppCompatImageView ivStrength1, @NonNull AppCompatImageView ivStrength2, @NonNull AppCompatImageView ivStrength3, @NonNull AppCompatImageView ivStrength4, @NonNull MaterialTextView tvValidCharacters, @NonNull MaterialTextView tvValidUpperCase, @NonNull MaterialTextView tvValidLowerCase, @NonNull MaterialTextView tvValidLength, @NonNull MaterialTextView tvError) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.ivStrength1 = ivStrength1;
    this.ivStrength2 = ivStrength2;
    this.ivStrength3 = ivStrength3;
    this.ivStrength4 = ivStrength4;
    this.tvValidCharacters = tvValidCharacters;
    this.tvValidUpperCase = tvValidUpperCase;
    this.tvValidLowerCase = tvValidLowerCase;
    this.tvValidLength = tvValidLength;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates against parent but never attaches to it here, so parent only supplies the
    // root's layout params. Attaching happens below when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup searches the inflated tree; findViewById returns null for an id the layout
    // lacks, and that value is stored unchecked.
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    TextInputEditText etCurrentPassword = rootView.findViewById(R.id.et_current_password);
    TextInputEditText etNewPassword = rootView.findViewById(R.id.et_new_password);
    AppCompatImageView ivStrength1 = rootView.findViewById(R.id.iv_password_strength_1);
    AppCompatImageView ivStrength2 = rootView.findViewById(R.id.iv_password_strength_2);
    AppCompatImageView ivStrength3 = rootView.findViewById(R.id.iv_password_strength_3);
    AppCompatImageView ivStrength4 = rootView.findViewById(R.id.iv_password_strength_4);
    MaterialTextView tvValidCharacters = rootView.findViewById(R.id.tv_valid_characters);
    MaterialTextView tvValidUpperCase = rootView.findViewById(R.id.tv_valid_upper_case);
    MaterialTextView tvValidLowerCase = rootView.findViewById(R.id.tv_valid_lower_case);
    MaterialTextView tvValidLength = rootView.findViewById(R.id.tv_valid_length);
    MaterialTextView tvError = rootView.findViewById(R.id.tv_error);
    return new ActivityChangePasswordBinding((LinearLayout) rootView, toolbar, etCurrentPassword, etNewPassword, ivStrength1, ivStrength2, ivStrength3, ivStrength4, tvValidCharacters, tvValidUpperCase, tvValidLowerCase, tvValidLength, tvError);
  }
}
