/*
 * Single-method callback reporting a click on the item at a given position.
 */
package app.contacts.listener;

public interface ItemClickListener {
    void onItemClicked(int position);
}
