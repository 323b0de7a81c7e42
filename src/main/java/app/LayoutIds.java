package app;

import com.velvifen.kapp.R;

/**
 * Layout resources used by InputDialogFragment.
 */
public final class LayoutIds {
    public static final int kapp_input_dialog_fragment = R.layout.kapp_input_dialog_fragment;
}
