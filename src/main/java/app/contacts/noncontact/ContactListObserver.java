/*
 * Observes search results as Resource values and drives the activity's list screen from them.
 * Loading raises the activity's isLoading flag and may show the top loader. Success hides both
 * loaders and then either shows the no-result group or passes the list to the adapter. ErrorState
 * hides the loaders and shows the exception message in a toast. The isLoading and isClearingSearch
 * flags are shared with the scroll, clear and text listeners, which set or read them to decide
 * whether to page or to show an empty state.
 */
package app.contacts.noncontact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.modules.contacts.R;
import contacts.ui.contact_add.NonContactAdapter;
import app.core.resource.Resource;
import app.util.AppUtils;

import com.velvifen.contacts.ui.non_contact_search.NonContactActivity;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ContactListObserver<T> implements Observer {
    public final NonContactActivity activity;

    @Override
    public void onChanged(Object value) {
        Resource update = (Resource) value;
        // Loading is compared by equality to its single instance, while the other two states are
        // matched by type because they carry data.
        if (Intrinsics.areEqual(update, Resource.Loading.INSTANCE)) {
            this.activity.isLoading = true;
            // The top loader appears only while the adapter is empty; once it holds one or more
            // items, the bottom loader shown by the scroll listener covers the wait instead.
            if (NonContactActivity.getAdapter(this.activity).getItemCount() < 1) {
                ImageView imageView = NonContactActivity.getViewBinding(this.activity).ivTopLoader;
                Intrinsics.checkExpressionValueIsNotNull(imageView, "viewBinding.ivTopLoader");
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the loaders and the empty
                // group take no layout space when hidden.
                imageView.setVisibility(0);
            }
        } else if (update instanceof Resource.Success) {
            // Clearing isLoading here lets the scroll listener request another page.
            this.activity.isLoading = false;
            ImageView imageView2 = NonContactActivity.getViewBinding(this.activity).ivTopLoader;
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "viewBinding.ivTopLoader");
            imageView2.setVisibility(8);
            ImageView imageView3 = NonContactActivity.getViewBinding(this.activity).ivLoader;
            Intrinsics.checkExpressionValueIsNotNull(imageView3, "viewBinding.ivLoader");
            imageView3.setVisibility(8);
            Resource.Success success = (Resource.Success) update;
            Collection results = (Collection) success.data;
            // A pending clear wins over data: after the clear button, even a non-empty result that
            // arrives late is shown as the no-result message rather than filling the list.
            if ((results == null || results.isEmpty()) || this.activity.isClearingSearch) {
                View view = NonContactActivity.getViewBinding(this.activity).groupEmptyAddContactList;
                Intrinsics.checkExpressionValueIsNotNull(view, "viewBinding.groupEmptyAddContactList");
                view.setVisibility(0);
                TextView textView = NonContactActivity.getViewBinding(this.activity).tvAddContactTitleLabel;
                Intrinsics.checkExpressionValueIsNotNull(textView, "viewBinding.tvAddContactTitleLabel");
                textView.setText(this.activity.getString(R.string.label_search_contact_no_result_title));
                TextView textView2 = NonContactActivity.getViewBinding(this.activity).tvAddContactDescriptionLabel;
                Intrinsics.checkExpressionValueIsNotNull(textView2, "viewBinding.tvAddContactDescriptionLabel");
                textView2.setText(this.activity.getString(R.string.label_search_contact_no_result_description));
            } else {
                View view2 = NonContactActivity.getViewBinding(this.activity).groupEmptyAddContactList;
                Intrinsics.checkExpressionValueIsNotNull(view2, "viewBinding.groupEmptyAddContactList");
                view2.setVisibility(8);
                NonContactAdapter adapter = NonContactActivity.getAdapter(this.activity);
                List data = (List) success.data;
                String str = this.activity.searchQuery;
                // The adapter receives the list together with the activity's current query; a null
                // query ends in a NullPointerException instead of an update.
                if (str != null) {
                    adapter.updateContacts(data, str);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // The flag is reset on each Success, so only the first result after a clear is
            // suppressed.
            this.activity.isClearingSearch = false;
        } else if (update instanceof Resource.ErrorState) {
            // Both flags are reset so a failed request neither blocks paging nor leaves a pending
            // clear for the next result.
            this.activity.isLoading = false;
            this.activity.isClearingSearch = false;
            ImageView imageView4 = NonContactActivity.getViewBinding(this.activity).ivLoader;
            Intrinsics.checkExpressionValueIsNotNull(imageView4, "viewBinding.ivLoader");
            imageView4.setVisibility(8);
            ImageView imageView5 = NonContactActivity.getViewBinding(this.activity).ivTopLoader;
            Intrinsics.checkExpressionValueIsNotNull(imageView5, "viewBinding.ivTopLoader");
            imageView5.setVisibility(8);
            NonContactActivity nonContactActivity = this.activity;
            String message = ((Resource.ErrorState) update).exception.getMessage();
            AppUtils.showToast(nonContactActivity, message, 1, false);
        }
    }

    public ContactListObserver(NonContactActivity nonContactActivity) {
        this.activity = nonContactActivity;
    }
}
