/*
 * Success handler for group creation. It casts whatever it receives to CreateGroupChatRes and sets
 * it on the view model's groupChat LiveData; a value of any other type throws ClassCastException.
 */
package app.group.create;

import com.velvifen.messaging.service.model.response.CreateGroupChatRes;

import io.reactivex.functions.Consumer;

public final class GroupCreateConsumer implements Consumer {
    private final GroupCreateViewModel viewModel;

    public GroupCreateConsumer(GroupCreateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // r.a.e0.f
    public final void accept(Object x) {
        this.viewModel.groupChat.setValue((CreateGroupChatRes) x);
    }
}
