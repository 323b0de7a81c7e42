/*
 * Observer for search results that maps each Resource state onto the activity's views. Loading
 * shows the top spinner and hides the list. Success hides the spinner, shows the list and passes
 * the data to showResults. ErrorState hides the spinner, shows the list and displays the exception
 * message in a toast. Any other value is ignored.
 */
package app.contacts.search.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.velvifen.contacts.ui.contact_search.ContactSearchActivity;

import java.util.List;

import app.core.resource.Resource;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultObserver<T> implements Observer {
    public final ContactSearchActivity activity;

    public SearchResultObserver(ContactSearchActivity contactSearchActivity) {
        this.activity = contactSearchActivity;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        // Loading is a single shared instance, so it is matched by equality, while the other
        // states are matched by type.
        if (Intrinsics.areEqual((Object) resource, Resource.Loading.INSTANCE)) {
            ImageView imageView = ContactSearchActivity.getBinding(this.activity).ivTopLoader;
            Intrinsics.checkExpressionValueIsNotNull(imageView, "viewBinding.ivTopLoader");
            imageView.setVisibility(0);
            ViewGroup viewGroup = ContactSearchActivity.getBinding(this.activity).rvSearchResult;
            Intrinsics.checkExpressionValueIsNotNull(viewGroup, "viewBinding.rvSearchResult");
            // 8 is GONE, so the list takes no space while the spinner shows.
            viewGroup.setVisibility(8);
        } else if (resource instanceof Resource.Success) {
            ImageView imageView2 = ContactSearchActivity.getBinding(this.activity).ivTopLoader;
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "viewBinding.ivTopLoader");
            imageView2.setVisibility(8);
            ViewGroup viewGroup2 = ContactSearchActivity.getBinding(this.activity).rvSearchResult;
            Intrinsics.checkExpressionValueIsNotNull(viewGroup2, "viewBinding.rvSearchResult");
            viewGroup2.setVisibility(0);
            ContactSearchActivity.showResults(this.activity, (List) ((Resource.Success) resource).data);
        } else if (resource instanceof Resource.ErrorState) {
            ImageView imageView3 = ContactSearchActivity.getBinding(this.activity).ivTopLoader;
            Intrinsics.checkExpressionValueIsNotNull(imageView3, "viewBinding.ivTopLoader");
            imageView3.setVisibility(8);
            ViewGroup viewGroup3 = ContactSearchActivity.getBinding(this.activity).rvSearchResult;
            Intrinsics.checkExpressionValueIsNotNull(viewGroup3, "viewBinding.rvSearchResult");
            // Showing the list again on error keeps earlier results visible under the toast.
            viewGroup3.setVisibility(0);
            AppUtils.showToast(this.activity, ((Resource.ErrorState) resource).exception.getMessage(), 1, false);
        }
    }
}
