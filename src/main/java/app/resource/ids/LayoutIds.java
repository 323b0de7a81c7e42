package app.resource.ids;

import com.velvifen.kapp.R;

/**
 * Layout resources used by RenameGcDialog.
 */
public final class LayoutIds {
    public static final int dialog_rename_gc = R.layout.dialog_rename_gc;
}
