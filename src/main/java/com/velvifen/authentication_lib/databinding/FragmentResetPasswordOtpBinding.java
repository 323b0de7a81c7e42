/*
 * Gives typed access to the views of the fragment_reset_password_otp layout: a PinView for the
 * code, three texts for the status, the resend label and the masked number, and proceed and resend
 * buttons. The inflate overloads create the tree and pass its root to bind. bind finds each child
 * by id once and builds the binding through the private constructor.
 */
package com.velvifen.authentication_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvifen.ui_lib.ui.PinView;

import com.velvifen.kapp.R;

/**
 * View binding of fragment_reset_password_otp.xml, written by hand like the project's other bindings.
 */
public final class FragmentResetPasswordOtpBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from et_pin and cast to PinView, so the layout's view with that id must be a PinView
     * or a subclass; otherwise bind throws ClassCastException.
     */
    @NonNull
    public final PinView etPin;

    @NonNull
    public final MaterialTextView tvOtpStatus;

    @NonNull
    public final MaterialTextView tvResendOtpLabel;

    @NonNull
    public final MaterialTextView tvVerifyMaskedNumber;

    @NonNull
    public final MaterialButton btnProceed;

    @NonNull
    public final MaterialButton btnResend;

    /**
     * The two MaterialButton arguments come last, proceed before resend; bind must keep that
     * order, because swapping them would still compile.
     */
    private FragmentResetPasswordOtpBinding(@NonNull LinearLayout rootView, @NonNull PinView etPin, @NonNull MaterialTextView tvOtpStatus, @NonNull MaterialTextView tvResendOtpLabel, @NonNull MaterialTextView tvVerifyMaskedNumber, @NonNull MaterialButton btnProceed, @NonNull MaterialButton btnResend) {
        this.rootView = rootView;
        this.etPin = etPin;
        this.tvOtpStatus = tvOtpStatus;
        this.tvResendOtpLabel = tvResendOtpLabel;
        this.tvVerifyMaskedNumber = tvVerifyMaskedNumber;
        this.btnProceed = btnProceed;
        this.btnResend = btnResend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResetPasswordOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResetPasswordOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; attaching happens in the addView call, so
        // the inflated root, not parent, goes to bind.
        View root = inflater.inflate(R.layout.fragment_reset_password_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResetPasswordOtpBinding bind(@NonNull View rootView) {
        return new FragmentResetPasswordOtpBinding((LinearLayout) rootView,
                (PinView) rootView.findViewById(R.id.et_pin),
                (MaterialTextView) rootView.findViewById(R.id.tv_otp_status),
                (MaterialTextView) rootView.findViewById(R.id.tv_resend_otp_label),
                (MaterialTextView) rootView.findViewById(R.id.tv_verify_masked_number),
                (MaterialButton) rootView.findViewById(R.id.btn_proceed),
                (MaterialButton) rootView.findViewById(R.id.btn_resend));
    }
}
