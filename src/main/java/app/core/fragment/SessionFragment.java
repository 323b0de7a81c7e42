/*
 * Makes the back button pop the navigation back stack, finishing the host activity when nothing is
 * left to pop.
 */
package app.core.fragment;

import android.content.Context;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import androidx.navigation.Navigation;

public class SessionFragment extends BaseFragment {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                checkSessionOrFinish();
            }
        };
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    public void checkSessionOrFinish() {
        // popBackStack returns false when no destination could be popped, which is the case that
        // ends the activity.
        if (!Navigation.findNavController(requireView()).popBackStack()) {
            requireActivity().finish();
        }
    }
}
