package app.group.create;

import com.velvifen.contacts.service.model.response.ContactsRes;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The contact list the group screens pick members from. With a group id, each contact says
 * whether it is already a member.
 */
public interface GroupContactsService {

    @GET("users/contacts")
    Observable<ContactsRes> getUserContactList(@QueryMap Map<String, String> headers, @Query("group_id") String groupId,
                                               @Query("pagination_limit") int paginationLimit);
}
