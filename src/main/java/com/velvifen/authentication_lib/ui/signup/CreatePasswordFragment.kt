package com.velvifen.authentication_lib.ui.signup

import android.content.res.ColorStateList
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.velvifen.authentication_lib.R
import com.velvifen.authentication_lib.databinding.FragmentCreatePasswordBinding
import com.velvifen.authentication_lib.service.model.response.RegisterRes
import app.auth.reset.CreatePasswordViewModel
import app.auth.reset.PreviousViewSetter
import app.auth.reset.RegistrationViewModelFactory
import app.analytics.AnalyticsLogger
import app.core.fragment.ViewBindingFragment
import app.core.resource.Resource
import com.velvifen.core_lib.util.EventObserver
import com.velvifen.core_lib.util.ensureNavigate
import com.velvifen.core_lib.util.sharedPreferenceSetup
import com.velvifen.core_lib.util.showToast
import com.velvifen.core_lib.util.textChangesFlow
import com.velvifen.ui_lib.databinding.ToolbarBackNoDividerBinding
import app.ui.dialog.MessageDialogFragment
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Fragment where the user creates a password for a new account.
 *
 * This fragment shows which of the password rules the entered password meets. Once all rules
 * are met, the user can submit the form, which navigates to the PIN verification screen on success.
 */
class CreatePasswordFragment : ViewBindingFragment<FragmentCreatePasswordBinding, ToolbarBackNoDividerBinding>(

    FragmentCreatePasswordBinding::inflate,
    ToolbarBackNoDividerBinding::bind
) {

    private val viewModel: CreatePasswordViewModel by viewModels { RegistrationViewModelFactory() }

    private val loadingDialog = MessageDialogFragment(display = true)

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the PIN screen marks this screen as
        // current again.
        sharedPreferenceSetup("key_current_view", "SignUpPassword")
        AnalyticsLogger.trackCurrentView()
    }

    override fun setUpListeners() {
        viewModel.digitFlow.asLiveData().observe(this, Observer {
            binding.tvValidCharacters.isEnabled = it
        })

        viewModel.uppercaseFlow.asLiveData().observe(this, Observer {
            binding.tvValidUpperCase.isEnabled = it
        })

        viewModel.lowercaseFlow.asLiveData().observe(this, Observer {
            binding.tvValidLowerCase.isEnabled = it
        })

        viewModel.minLengthFlow.asLiveData().observe(this, Observer {
            binding.tvValidLength.isEnabled = it
        })

        // Proceed stays disabled until allRulesPassed emits true, and it is disabled again if a
        // later edit breaks a rule.
        viewModel.allRulesPassed.observe(this, Observer {
            binding.btnProceed.isEnabled = it
        })

        viewModel.passedRuleCount.observe(this, Observer { passed ->

            val lockedColor = ContextCompat.getColor(requireContext(), R.color.foam)

            // The colour depends only on the count, so every filled bar shares one colour: one
            // rule gives valencia, two or three give sunglow, and all four give java.
            val unlockedColor = ContextCompat.getColor(
                requireContext(),
                when (passed) {
                    1 -> R.color.valencia
                    2, 3 -> R.color.sunglow
                    4 -> R.color.java
                    // Anything not included in 1,2,3,4 is treated as if nothing is satisfied.
                    else -> R.color.foam
                }
            )

            // Bar i (counting from 1) takes the tier colour when at least i rules pass, and the
            // rest stay foam. For example, passed = 3 fills bars 1 to 3 with sunglow and leaves
            // bar 4 foam, while passed = 0 leaves all four foam.
            listOf(
                binding.ivPasswordStrength1,
                binding.ivPasswordStrength2,
                binding.ivPasswordStrength3,
                binding.ivPasswordStrength4
            ).forEachIndexed { index, imageView ->
                val shouldFill = passed >= (index + 1)
                imageView.imageTintList = ColorStateList
                    .valueOf(
                        if (shouldFill) unlockedColor
                        else lockedColor
                    )
            }
        })

        // Every state other than Loading reaches the else branch, so Success and ErrorState both
        // pass through it before navigating or showing the toast.
        viewModel.validationResult.observe(this, EventObserver { resource ->
            // Show the loading dialog while the form is being submitted.
            if (resource is Resource.Loading) {

                if (!loadingDialog.isResumed()) {
                    loadingDialog.show(
                        getParentFragmentManager(),
                        "loading"
                    )
                }
            } else {

                loadingDialog.dismiss()
            }

            // Handle cases where the form submitting is successful.
            if (resource is Resource.Success<*>) {

                // Get the current mobile number from the arguments
                val mobileNumber = requireArguments().getString(
                    getString(R.string.key_mobile_number)
                )

                // Retrieve the request data required to proceed!
                val registrationResponse = resource.data as RegisterRes

                // The Success data is cast to RegisterRes just above, and any other payload type
                // there throws ClassCastException.
                val requestToken = registrationResponse.requestToken
                val churn = registrationResponse.churn

                // Acquire the text entered by the user from the edit text.
                val password = binding.etPassword.text
                    .toString()

                // Go to the PIN verification screen with the mobile number, password, request token and churn.
                ensureNavigate(
                    navController = findNavController(),
                    destinationId = R.id.action_to_verify_pin,
                    bundle = bundleOf(
                        "key_mobile_number" to mobileNumber,
                        "key_password" to password,
                        "key_request_token" to requestToken,
                        "key_churn" to churn
                    ),
                    currentDestinationId = R.id.fragment_create_password,
                    previousViewSetter = PreviousViewSetter.instance
                )
            }

            // Handle cases where submitting the form was an error.
            if (resource is Resource.ErrorState) {
                showToast(
                    requireContext(),
                    resource.exception.localizedMessage,
                    Toast.LENGTH_LONG,
                    false
                )
            }
        })
    }

    override fun setUpView() {

        // Enable the options menu and add the toolbar as support action bar in the activity
        setHasOptionsMenu(true)

        optionalBinding?.let {
            (activity as AppCompatActivity)
                .setSupportActionBar(it.toolbar)
            // Toolbar back goes through navigateBackIfEmpty, so the back click is also logged.
            it.toolbar.setNavigationOnClickListener { navigateBackIfEmpty() }
        }

        // The 300 ms debounce means the rule checks run once typing pauses, not on every
        // keystroke, so quickly typing "abc" emits only "abc". The collection runs in the view's
        // lifecycle scope, so it ends when the view is destroyed.
        binding.etPassword.textChangesFlow().debounce(300)
            .onEach {
                viewModel.passwordInput.offer(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A missing first name, last name or mobile number falls back to an empty string, so the
        // trigger always receives three non-null values.
        binding.btnProceed.setOnClickListener {

            // Get the first name of the user from the arguments
            val firstName = requireArguments().getString(
                getString(R.string.key_first_name),
                ""
            )

            // Get the last name of the user from the arguments
            val lastName = requireArguments().getString(
                getString(R.string.key_last_name),
                ""
            )

            // Get the mobile number of the user from the arguments.
            val mobileNumber = requireArguments().getString(
                getString(R.string.key_mobile_number),
                ""
            )

            viewModel.validationTrigger.setValue(
                Triple(
                    firstName,
                    lastName,
                    mobileNumber
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUp() {
        // Do nothing
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_authentication_screen, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Cancel pops back to the sign-up screen and keeps that screen on the stack, because
        // inclusive is false.
        if (itemId == R.id.action_item_cancel) {
            val navController = NavHostFragment.findNavController(this@CreatePasswordFragment)
            navController.popBackStack(
                R.id.fragment_sign_up,
                false
            )
        }
        return false
    }


    override fun navigateBackIfEmpty() {
        super.navigateBackIfEmpty()
        // The back click is logged after the base navigation has run.
        AnalyticsLogger.trackBackClick()
    }
}
