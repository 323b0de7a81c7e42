/*
 * Generic fragment base that builds its view from a binding factory and drives subclass setup
 * hooks in a fixed order. onCreateView creates the main binding and, when a second factory is
 * given, a second binding built from the main root view. onViewCreated then calls the hooks, of
 * which only setUpListeners must be implemented. Both bindings exist only between onCreateView and
 * onDestroyView. When hasBackHandler is set, back presses pop the navigation back stack or finish
 * the activity when it is empty.
 */
package app.core.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

public abstract class ViewBindingFragment<VB extends ViewBinding, TB extends ViewBinding> extends Fragment {

    /**
     * Null before onCreateView and after onDestroyView; subclasses must not read it outside that
     * window.
     */
    public VB binding;
    /**
     * Stays null whenever no second factory was passed.
     */
    public TB optionalBinding;

    public final Function1<LayoutInflater, VB> bindingInflater;
    public final Function1<View, TB> optionalBindingInflater;
    public final boolean hasBackHandler;

    public ViewBindingFragment(
            @NonNull Function1<? super LayoutInflater, ? extends VB> setupBinding,
            @Nullable Function1<? super View, ? extends TB> optionalBindingInflater,
            boolean hasBackHandler) {

        // Unchecked casts narrow the wildcard function types; the functions are only invoked,
        // never stored elsewhere.
        this.bindingInflater = (Function1<LayoutInflater, VB>) setupBinding;
        this.optionalBindingInflater = (Function1<View, TB>) optionalBindingInflater;
        this.hasBackHandler = hasBackHandler;
    }

    /**
     * No second binding, back handler on.
     */
    public ViewBindingFragment(
            @NonNull Function1<? super LayoutInflater, ? extends VB> setupBinding) {
        this(setupBinding, null, true);
    }

    public ViewBindingFragment(
            @NonNull Function1<? super LayoutInflater, ? extends VB> setupBinding,
            @Nullable Function1<? super View, ? extends TB> optionalBindingInflater) {
        // A second binding and the back handler on.
        this(setupBinding, optionalBindingInflater, true);
    }

    public final VB getBinding() {
        return binding;
    }

    // Kotlin subclasses read the main binding as viewBinding.
    public final VB getViewBinding() {
        return binding;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // With the flag off, back presses fall through to the activity's other callbacks or its
        // default handling.
        if (hasBackHandler) {
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    navigateBackIfEmpty();
                }
            };
            requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            Bundle savedInstanceState) {

        binding = bindingInflater.invoke(inflater);

        if (optionalBindingInflater != null) {
            // The second binding is built from the main root, so it has to be created after the
            // main binding.
            optionalBinding = optionalBindingInflater.invoke(binding.getRoot());
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views are prepared before listeners are attached, and initData runs last so it can rely
        // on views and listeners being ready.
        initViews();
        setUpView();
        setUpListeners();
        setUpExtras();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the view is destroyed. The binding fields are cleared once setUp() returns.
        setUp();
        // Clearing the references stops the fragment from holding destroyed views while it sits on
        // the back stack.
        binding = null;
        optionalBinding = null;
    }

    public void navigateBackIfEmpty() {
        // NavHostFragment.findNavController finds the controller from the fragment itself, so it
        // does not need requireView.
        NavController controller = NavHostFragment.findNavController(this);
        if (!controller.popBackStack()) {
            requireActivity().finish();
        }
    }

    public void setUpExtras() {
    }

    // Subclasses that set their views up under this name or load data at the end override these.
    public void setUpView() {
    }

    public void initData() {
    }

    public void initViews() {}

    /**
     * The only abstract hook, so every concrete subclass must supply it.
     */
    public abstract void setUpListeners();

    /**
     * Empty by default; it runs from onDestroyView while both bindings are still set, so overrides
     * can still reach the old views.
     */
    public void setUp() {}
}
