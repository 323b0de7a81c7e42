/*
 * Fragment base that binds ButterKnife views and prepares a Gson instance for subclasses.
 * inflateAndBind inflates a layout without attaching it and keeps the Unbinder; onDestroyView
 * releases the bound views. gson is created in onViewCreated, so it is null before the view
 * exists.
 */
package app.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class BaseFragment extends Fragment {

    public Unbinder unbinder;
    public Gson gson;
    public GsonBuilder gsonBuilder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbinder stays null for subclasses that never call inflateAndBind, so the check avoids a
        // crash there.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public View inflateAndBind(
            @NonNull LayoutInflater inflater,
            @LayoutRes int layoutResource,
            @Nullable ViewGroup container) {

        View view = inflater.inflate(layoutResource, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        gsonBuilder = new GsonBuilder();
        // Built from a fresh builder with no options set, so it uses Gson's default settings and
        // is replaced each time the view is recreated.
        gson = gsonBuilder.create();
    }
}
