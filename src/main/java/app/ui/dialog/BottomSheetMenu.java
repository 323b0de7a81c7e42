/*
 * Bottom sheet dialog that lists the items of a menu resource. The constructor inflates the
 * resource into a MenuBuilder, copies its items into a list and hands them to a
 * BottomSheetMenuAdapter shown in a vertical RecyclerView. Callers set adapter.listener to receive
 * taps and can switch the enabled state of every item at once with setAllChecked.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.StyleIds;
import app.res.ViewIds;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetMenu<T> extends BottomSheetDialog {
    public T payload;

    public BottomSheetMenuAdapter adapter;

    /**
     * MenuBuilder is restricted to the AppCompat library, so the lint warning for using it here is
     * suppressed.
     */
    @SuppressLint("RestrictedApi")
    public BottomSheetMenu(Context context, int menuRes) {
        super(context, StyleIds.BottomSheetTheme);
        setContentView(LayoutIds.dialog_bottom_sheet_menu);
        androidx.appcompat.view.menu.MenuBuilder builder = new androidx.appcompat.view.menu.MenuBuilder(context);
        MenuInflater inflater = new MenuInflater(context);
        inflater.inflate(menuRes, builder);

        List<MenuItem> menuItems = new ArrayList<>();
        for (int i = 0; i < builder.size(); i++) {
            menuItems.add(builder.getItem(i));
        }

        RecyclerView recyclerView = findViewById(ViewIds.rv_menu_items);
        adapter = new BottomSheetMenuAdapter(menuItems);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    public void setAllChecked(boolean checked) {
        BottomSheetMenuAdapter adapter = this.adapter;
        // Keys 0 to size minus 1 match the one entry per item that the adapter seeded.
        // notifyDataSetChanged then rebinds the rows so each title's enabled state follows the new
        // value.
        for (int i = 0; i < adapter.checkedStates.size(); i++) {
            adapter.checkedStates.put(i, checked);
        }
        adapter.notifyDataSetChanged();
    }

    public interface OnMenuItemClickListener {
        void onMenuItemSelected(MenuItem menuItem);
    }
}
