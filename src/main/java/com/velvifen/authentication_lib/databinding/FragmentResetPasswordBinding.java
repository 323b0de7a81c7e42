/*
 * Gives typed access to the views of the fragment_reset_password layout: a mobile number field, a
 * password field, four strength images, four validation texts and a proceed button. Either inflate
 * overload creates the tree and routes its root through bind. bind finds each child by id once and
 * hands them to the private constructor in declaration order. Because bind is public, a caller
 * holding an already inflated root can wrap it without inflating again. The references are final,
 * so one binding serves one view tree.
 */
package com.velvifen.authentication_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import com.velvifen.kapp.R;

/**
 * View binding of fragment_reset_password.xml, written by hand like the project's other bindings.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is what the layout has beyond the create-password set of views; it is bound from
     * et_mobile_number.
     */
    @NonNull
    public final TextInputEditText etMobileNumber;

    @NonNull
    public final TextInputEditText etPassword;

    @NonNull
    public final AppCompatImageView ivPasswordStrength1;

    @NonNull
    public final AppCompatImageView ivPasswordStrength2;

    @NonNull
    public final AppCompatImageView ivPasswordStrength3;

    @NonNull
    public final AppCompatImageView ivPasswordStrength4;

    @NonNull
    public final MaterialTextView tvValidCharacters;

    @NonNull
    public final MaterialTextView tvValidLength;

    @NonNull
    public final MaterialTextView tvValidLowerCase;

    @NonNull
    public final MaterialTextView tvValidUpperCase;

    @NonNull
    public final MaterialButton btnProceed;

    /**
     * bind is the only place that builds an instance, so argument order there must match this
     * signature. The two TextInputEditText arguments share a type, so swapping them in bind would
     * still compile and would bind the wrong view.
     */
    private FragmentResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etMobileNumber, @NonNull TextInputEditText etPassword, @NonNull AppCompatImageView ivPasswordStrength1, @NonNull AppCompatImageView ivPasswordStrength2, @NonNull AppCompatImageView ivPasswordStrength3, @NonNull AppCompatImageView ivPasswordStrength4, @NonNull MaterialTextView tvValidCharacters, @NonNull MaterialTextView tvValidLength, @NonNull MaterialTextView tvValidLowerCase, @NonNull MaterialTextView tvValidUpperCase, @NonNull MaterialButton btnProceed) {
        this.rootView = rootView;
        this.etMobileNumber = etMobileNumber;
        this.etPassword = etPassword;
        this.ivPasswordStrength1 = ivPasswordStrength1;
        this.ivPasswordStrength2 = ivPasswordStrength2;
        this.ivPasswordStrength3 = ivPasswordStrength3;
        this.ivPasswordStrength4 = ivPasswordStrength4;
        this.tvValidCharacters = tvValidCharacters;
        this.tvValidLength = tvValidLength;
        this.tvValidLowerCase = tvValidLowerCase;
        this.tvValidUpperCase = tvValidUpperCase;
        this.btnProceed = btnProceed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout parameters for the root from its XML
        // layout_ attributes; the host supplies them when it adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView keeps the return value as
        // the new root. Passing attachToParent straight through would make inflate return parent
        // instead.
        View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
        return new FragmentResetPasswordBinding((LinearLayout) rootView,
                (TextInputEditText) rootView.findViewById(R.id.et_mobile_number),
                (TextInputEditText) rootView.findViewById(R.id.et_password),
                (AppCompatImageView) rootView.findViewById(R.id.iv_password_strength_1),
                (AppCompatImageView) rootView.findViewById(R.id.iv_password_strength_2),
                (AppCompatImageView) rootView.findViewById(R.id.iv_password_strength_3),
                (AppCompatImageView) rootView.findViewById(R.id.iv_password_strength_4),
                (MaterialTextView) rootView.findViewById(R.id.tv_valid_characters),
                (MaterialTextView) rootView.findViewById(R.id.tv_valid_length),
                (MaterialTextView) rootView.findViewById(R.id.tv_valid_lower_case),
                (MaterialTextView) rootView.findViewById(R.id.tv_valid_upper_case),
                (MaterialButton) rootView.findViewById(R.id.btn_proceed));
    }
}
