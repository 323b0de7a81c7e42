/*
 * Binds menu items to rows of a bottom sheet list. Each row shows the item's icon at its start and
 * its title, is enabled according to checkedStates, and reports taps on the title to listener.
 * Positions key both menuItems and checkedStates, so the two must stay aligned.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomSheetMenuAdapter extends RecyclerView.Adapter {
    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    public BottomSheetMenu.OnMenuItemClickListener listener;
    public List<MenuItem> menuItems;
    /**
     * Seeded with true for every position, so all items start enabled.
     */
    public Map<Integer, Boolean> checkedStates = new HashMap<>();

    public BottomSheetMenuAdapter(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
        for (int i = 0; i < menuItems.size(); i++) {
            checkedStates.put(i, true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_bottom_sheet_menu, parent, false);
        return new MenuItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuItemViewHolder itemHolder = (MenuItemViewHolder) holder;
        MenuItem menuItem = menuItems.get(itemHolder.getAdapterPosition());
        // A position with no entry counts as checked. A disabled title does not respond to taps,
        // so an unchecked item cannot reach the listener.
        boolean checked = checkedStates.get(position) != null ? checkedStates.get(position) : true;
        itemHolder.titleView
                .setCompoundDrawablesWithIntrinsicBounds(menuItem.getIcon(), null, null, null);
        itemHolder.titleView.setText(menuItem.getTitle());
        itemHolder.titleView.setOnClickListener(view -> {
            listener.onMenuItemSelected(menuItem);
        });
        itemHolder.titleView.setEnabled(checked);
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public MaterialTextView titleView;

        public MenuItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.tv_item);
        }
    }
}
