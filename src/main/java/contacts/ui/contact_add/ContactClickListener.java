/*
 * Forwards a tap to the adapter's itemActionListener with the NonContact this listener was built
 * for; the adapter creates a new instance on each bind.
 */
package contacts.ui.contact_add;

import android.view.View;

import com.velvifen.core_lib.models.NonContact;

public final class ContactClickListener implements View.OnClickListener {
   public final NonContactAdapter adapter;
   public final NonContact contact;

   public ContactClickListener(NonContactAdapter adapter, NonContact contact) {
      this.adapter = adapter;
      this.contact = contact;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.itemActionListener.onContactClicked(this.contact);
   }
}
