/*
 * Screen where the user enters a mobile number and a new password before moving on to OTP
 * verification. Password text is debounced and pushed into the view model, whose per-rule flags
 * toggle the checklist labels and whose passed-rule count tints four strength bars. Proceed is
 * enabled only while allRulesPassed is true. Tapping it writes the mobile number into queryInput,
 * and the view model's verifyResult then drives a loading dialog, an error toast or navigation to
 * the OTP screen carrying both inputs. Small listener and observer classes pick their behaviour
 * from an integer code passed at construction.
 */
package com.velvifen.authentication_lib.ui.login

import android.content.res.ColorStateList
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.velvifen.authentication_lib.R
import com.velvifen.authentication_lib.databinding.FragmentResetPasswordBinding
import app.auth.viewmodel.OtpViewModelFactory
import app.auth.reset.ResetPasswordViewModel
import app.core.fragment.ViewBindingFragment
import app.core.resource.Resource
import com.velvifen.core_lib.util.EventObserver
import com.velvifen.core_lib.util.navigate
import com.velvifen.core_lib.util.showToast
import com.velvifen.core_lib.util.textChangesFlow
import com.velvifen.ui_lib.databinding.ToolbarBackNoDividerBinding
import app.ui.dialog.MessageDialogFragment
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ResetPasswordFragment : ViewBindingFragment<FragmentResetPasswordBinding, ToolbarBackNoDividerBinding>(
   FragmentResetPasswordBinding::inflate,
   ToolbarBackNoDividerBinding::bind
) {

   /**
    * One loading dialog is kept for the fragment's lifetime so the verify observer can show and
    * dismiss the same instance.
    */
   private val loadingDialog = MessageDialogFragment(isLoading = true)

   val viewModel by viewModels<ResetPasswordViewModel> {
      OtpViewModelFactory()
   }

   override fun setUp() {

   }

   override fun setUpView() {
      setHasOptionsMenu(true)
      optionalBinding?.let {
         val activity = activity as AppCompatActivity
         activity.setSupportActionBar(it.toolbar)
         it.toolbar.setNavigationOnClickListener(ActionClickListener(0, this))
      }
      // Waits for a 300 ms pause in typing before passing the text on; collection is tied to the
      // view lifecycle so it ends when the view is destroyed.
      binding.etPassword.textChangesFlow().debounce(300L).onEach {
         viewModel.passwordInput.offer(it)
      }.launchIn(viewLifecycleOwner.lifecycleScope)
      binding.btnProceed.setOnClickListener(ActionClickListener(1, this))
   }

   override fun onDestroyView() {
      super.onDestroyView()
   }

   /**
    * Code 0 handles the toolbar navigation icon and code 1 the proceed button.
    */
   class ActionClickListener(private val type: Int, private val fragment: ResetPasswordFragment) : View.OnClickListener {
      override fun onClick(v: View?) {
         when(type) {
            0 -> fragment.navigateBackIfEmpty()
            // The mobile number is handed to the view model here; the password already reaches it
            // through passwordInput.
            1 -> fragment.viewModel.queryInput.value = fragment.binding.etMobileNumber.text.toString()
            else -> throw NullPointerException()
         }
      }
   }

   override fun setUpListeners() {
      // Indices 0 to 3 map each password rule to its checklist label; index 4 gates the proceed
      // button.
      viewModel.hasDigit.asLiveData().observe(this, RequirementObserver(0, this))
      viewModel.hasUppercase.asLiveData().observe(this, RequirementObserver(1, this))
      viewModel.hasLowercase.asLiveData().observe(this, RequirementObserver(2, this))
      viewModel.hasMinLength.asLiveData().observe(this, RequirementObserver(3, this))
      viewModel.allRulesPassed.observe(this, RequirementObserver(4, this))
      viewModel.passedRuleCount.observe(this, Observer<Int> {
         val logos = arrayOf(binding.ivPasswordStrength1,
            binding.ivPasswordStrength2,
            binding.ivPasswordStrength3,
            binding.ivPasswordStrength4)
         val baseColor = ContextCompat.getColor(requireContext(), R.color.foam)
         // For example, a count of 2 picks sunglow, so bars 1 and 2 turn sunglow and bars 3 and 4
         // stay foam; a count of 0 leaves every bar foam.
         val color = ContextCompat.getColor(requireContext(), when(it) {
            1 -> R.color.valencia
            2 -> R.color.sunglow
            3 -> R.color.sunglow
            4 -> R.color.java
            else -> R.color.foam
         })
         // Bars up to the passed rule count get the strength colour, the rest the base colour
         logos.forEachIndexed { index, view ->
            view.imageTintList = ColorStateList.valueOf(if (it >= index + 1) color else baseColor)
         }
      })
      viewModel.verifyResult.observe(this, EventObserver {
         // The isVisible check keeps a repeated Loading from showing the dialog twice; any other
         // state dismisses it.
         when (it) {
            is Resource.Loading -> if (!loadingDialog.isVisible) loadingDialog.show(parentFragmentManager, "loading")
            else -> loadingDialog.dismiss()
         }
         if (it is Resource.Success) {
            // Both inputs are read from the fields at success time and passed to the OTP screen
            // under these keys.
            findNavController().navigate(R.id.action_to_reset_password_otp, bundleOf(
               "key_password" to binding.etPassword.text.toString(),
               "key_mobile_number" to binding.etMobileNumber.text.toString()
            ), R.id.fragment_reset_password, null)
         }
         if (it is Resource.ErrorState)
            requireContext().showToast(it.exception.localizedMessage, 1, false)
      })
   }

   class RequirementObserver(private val index: Int, private val fragment: ResetPasswordFragment) : Observer<Boolean> {
      override fun onChanged(t: Boolean) {
         when (index) {
            0 -> fragment.binding.tvValidCharacters.isEnabled = t
            1 -> fragment.binding.tvValidUpperCase.isEnabled = t
            2 -> fragment.binding.tvValidLowerCase.isEnabled = t
            3 -> fragment.binding.tvValidLength.isEnabled = t
            4 -> fragment.binding.btnProceed.isEnabled = t
            else -> throw NullPointerException()
         }
      }
   }

   override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
      inflater.inflate(R.menu.menu_authentication_screen, menu)
   }

   override fun onOptionsItemSelected(item: MenuItem): Boolean {
      if (item.itemId == R.id.action_item_cancel)
         navigateBackIfEmpty()
      // Returns false whether or not the cancel item matched.
      return false
   }
}
