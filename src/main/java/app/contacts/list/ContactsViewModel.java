package app.contacts.list;

import com.velvifen.contacts.service.model.response.ContactsRes;
import com.velvifen.core_lib.models.Contact;

import app.util.AppUtils;

import java.util.List;

import o.o.c0;
import o.o.m0;

import r.a.c0.b;

public class ContactsViewModel extends m0 {
    public c0<List<Contact>> contacts = new c0<>();
    public c0<String> errorMessage = new c0<>();
    public b disposables = new b();

    /**
     * Keeps only the contact list, not the whole response.
     */
    public final void onContactsLoaded(ContactsRes res) {
        this.contacts.b(res.getContacts());
    }

    /**
     * The text comes from AppUtils.getErrorMessage. Unlike the group-create model, nothing is
     * logged here.
     */
    public final void onContactsError(Throwable throwable) {
        String msg = AppUtils.getErrorMessage(throwable);
        this.errorMessage.b(msg);
    }

    @Override // o.o.m0
    public void b() {
        this.disposables.a();
    }
}
