/*
 * Runs a password-reset PIN screen: it reads a mobile number and new password from the arguments,
 * passes them with the typed PIN to VerifyPinViewModel, and reacts to the verify and resend
 * results the view model emits. Button clicks write into the view model's pinInput and
 * mobileInput, while the two observers set up in setUpListeners drive the loading dialog, PIN
 * field, status text and menu. A successful verify locks the screen and schedules a ResendTask
 * after 3000 ms. A successful resend starts a five-minute ResendTimer that onDestroyView cancels.
 */
package com.velvifen.authentication_lib.ui.login

import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.velvifen.authentication_lib.R
import com.velvifen.authentication_lib.databinding.FragmentResetPasswordOtpBinding
import app.auth.viewmodel.ResendTask
import app.auth.viewmodel.ResendTimer
import app.auth.viewmodel.VerifyPinViewModel
import app.auth.viewmodel.VerifyPinViewModelFactory
import app.core.fragment.ViewBindingFragment
import app.core.resource.Resource
import app.util.AppUtils
import com.velvifen.core_lib.util.EventObserver
import app.util.TextFormatter
import com.velvifen.ui_lib.databinding.ToolbarBackNoDividerBinding
import app.ui.dialog.MessageDialogFragment
import java.util.Timer

class ResetPasswordOtpFragment :
  ViewBindingFragment<FragmentResetPasswordOtpBinding, ToolbarBackNoDividerBinding>(
    FragmentResetPasswordOtpBinding::inflate,
    ToolbarBackNoDividerBinding::bind,
  ) {
  private val loadingDialog = MessageDialogFragment(withProgressIcon = true)
  /**
   * Set in onPrepareOptionsMenu and null until then, so the hide on success uses a safe call.
   */
  private var cancelItem: MenuItem? = null
  /**
   * Set only after a successful resend and kept so onDestroyView can cancel it.
   */
  private var resendTimer: CountDownTimer? = null
  private val viewModel: VerifyPinViewModel by viewModels { VerifyPinViewModelFactory() }

  /**
   * Pops back to the login destination; passing false keeps that destination on the stack.
   */
  fun navigateToLogin(f: ResetPasswordOtpFragment) {
    f.findNavController().popBackStack(R.id.fragment_login, false)
  }

  override fun setUp() {
  }

  override fun setUpListeners() {
    // A Loading state shows the dialog and any other state dismisses it. On error, only the exact
    // message "No internet connection." goes to a toast. Every other message is shown as a
    // wrong-PIN status, which also clears the input.
    viewModel.verifyResult.observe(this, EventObserver { r ->
      setLoading(r is Resource.Loading)

      if (r is Resource.Success) {
        showPinStatus(1, getString(R.string.label_correct_pin))

        // After success the PIN field, proceed and resend controls and the cancel item are all
        // disabled or hidden.
        binding.btnProceed.isEnabled = false
        binding.etPin.isEnabled = false
        binding.tvResendOtpLabel.isEnabled = false

        binding.btnResend.isEnabled = false

        cancelItem?.isVisible = false

        AppUtils.showToast(
          requireContext(),
          getString(R.string.message_new_password_saved_please_log_in),
          Toast.LENGTH_LONG,
          true
        )
        // java.util.Timer runs the task on its own background thread, not the main thread.
        Timer().schedule(ResendTask(this), 3000)
      }

      if (r is Resource.ErrorState) {
        val msg = r.exception.localizedMessage
        if (msg == "No internet connection.") {
          AppUtils.showToast(requireContext(), msg, Toast.LENGTH_LONG, false)
        } else {
          showPinStatus(-1, msg)
        }
      }
    })

    viewModel.resendResult.observe(this, EventObserver { r ->
      setLoading(r is Resource.Loading)

      if (r is Resource.Success) {
        AppUtils.showToast(
          requireContext(),
          getString(R.string.message_resend_successful),
          Toast.LENGTH_LONG,
          true
        )

        binding.btnResend.isEnabled = false
        // 5 * 60 * 1000 gives 300000 ms in total, ticking every 1000 ms.
        resendTimer = ResendTimer(this, 5 * 60 * 1000, 1000).start()
      }

      if (r is Resource.ErrorState) {
        AppUtils.showToast(requireContext(), r.exception.localizedMessage, Toast.LENGTH_LONG, false)
      }
    })
  }

  private fun getViewModelOf(f: ResetPasswordOtpFragment) = f.viewModel

  override fun initViews() {
    // A missing key yields an empty string rather than null.
    val mobileNumber = requireArguments().getString("key_mobile_number", "")
    val password = requireArguments().getString("key_password", "")

    setHasOptionsMenu(true)

    optionalBinding?.let {
      (activity as AppCompatActivity).setSupportActionBar(it.toolbar)
      it.toolbar.setNavigationOnClickListener { navigateBackIfEmpty() }
    }

    binding.tvVerifyMaskedNumber.text =
      getString(
        R.string.label_masked_mobile_number,
        TextFormatter.maskMobileNumber(mobileNumber),
      )

    // Any non-empty input resets the status to neutral, so an earlier error is cleared once typing
    // starts. Proceed stays enabled only while every PIN box is filled.
    binding.etPin.setPinTextChangeListener { pinCode, isFilled ->
      if (pinCode.isNotEmpty()) showPinStatus(0, "")

      binding.btnProceed.isEnabled = isFilled
    }

    binding.btnProceed.setOnClickListener {
      // Sends the number, password and typed PIN to the view model together as one Triple.
      getViewModelOf(this)
        .pinInput
        .value = Triple(mobileNumber, password, binding.etPin.text.toString())
    }

    binding.btnResend.setOnClickListener {
      // Resend sends only the mobile number from the arguments.
      getViewModelOf(this).mobileInput.value = mobileNumber
    }
  }

  // t: -1 = wrong pin (clears the input), 0 = neutral, 1 = correct pin
  private fun showPinStatus(t: Int, msg: String) {
    // With t = -1 the text and line turn sienna, the field is cleared and the message shows. With
    // t = 0 the text is outer_space, the line is alto and the message is hidden. With t = 1 both
    // are java and the message shows.
    var msgVis = View.INVISIBLE
    var txtCol = R.color.outer_space

    if (t == -1) {
      txtCol = R.color.sienna
      binding.etPin.setText("")
      msgVis = View.VISIBLE
    } else if (t == 1) {
      txtCol = R.color.java
      msgVis = View.VISIBLE
    }
    val pinCol = if (t == 0) R.color.alto else txtCol

    binding.etPin.setLineColor(ContextCompat.getColor(requireContext(), pinCol))
    binding.etPin.setTextColor(ContextCompat.getColor(requireContext(), txtCol))

    binding.tvOtpStatus.text = msg
    binding.tvOtpStatus.visibility = msgVis
    binding.tvOtpStatus.setTextColor(ContextCompat.getColor(requireContext(), txtCol))
  }

  private fun setLoading(loading: Boolean) {
    if (loading) {
      // Checking isShowing stops a repeated Loading state from showing the dialog twice.
      if (!loadingDialog.isShowing()) {
        loadingDialog.show(childFragmentManager, "loading")
      }
    } else {
      loadingDialog.dismissDialog(false, false)
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_authentication_screen, menu)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    cancelItem = menu.findItem(R.id.action_item_cancel)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.action_item_cancel) {
      navigateToLogin(this)
    }

    // Returns false for every item, the handled cancel item included.
    return false
  }

  override fun onDestroyView() {
    // Stops the countdown so it no longer ticks once the view is gone.
    resendTimer?.cancel()
    resendTimer = null
    super.onDestroyView()
  }
}
