/*
 * Builds a ContactsService from the inherited retrofit instance, passing true to the ApiClient
 * constructor before the service is created.
 */
package app.contacts.repository;

import app.network.api.ApiClient;

import com.velvifen.contacts.service.repository.network.ContactsService;

public class ContactRemoteRepository extends ApiClient {

    public static ContactRemoteRepository instance;

    public ContactsService service;

    public ContactRemoteRepository() {
        super(true);
        service = retrofit.create(ContactsService.class);
    }

}
