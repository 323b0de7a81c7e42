package app.modules.contacts.data.repository;

import com.velvifen.profile.service.repository.network.ProfileService;

import app.network.api.ApiClient;

/**
 * The contact-request calls of the direct chat screen and the profile dialog: one shared instance whose apiService sends
 * and cancels contact invitations, and the dialog also loads the user through it.
 */
public class ContactRepository extends ApiClient {

    public static ContactRepository instance;

    public static ContactRepository getInstance() {
        if (instance == null) {
            instance = new ContactRepository();
        }
        return instance;
    }

    public final ProfileService apiService;

    public ContactRepository() {
        super(true);
        apiService = retrofit.create(ProfileService.class);
    }
}
