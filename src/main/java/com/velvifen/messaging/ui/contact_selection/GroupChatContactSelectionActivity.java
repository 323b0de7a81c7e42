/*
 * Shows a contact picker used either to create a new group chat or to add members to an existing
 * one, chosen by an intent extra. onCreate sets up a vertical contact list and a horizontal strip
 * of picked contacts, then asks the view model for contacts. When they arrive it chains the two
 * adapters: checking a row adds a thumbnail, and the strip reports its count back through
 * onItemClicked, which enables or disables the Next menu item. Pressing Next either asks for a
 * group name and opens the new chat, or adds the picked users and finishes with RESULT_OK.
 */
package com.velvifen.messaging.ui.contact_selection;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.messaging.ui.contact_selection.adapter.GroupChatContactSelectionHorizontalListAdapter;
import com.velvifen.messaging.ui.contact_selection.adapter.GroupChatContactSelectionListAdapter;
import com.velvifen.messaging.ui.group_chat.GroupChatActivity;
import com.velvifen.ui_lib.ui.LoadingView;

import app.util.AppUtils;
import app.util.StringUtil;
import app.lib.messaging.R;
import app.lib.messaging.R2;
import app.ui.dialog2.DialogDefaults;
import app.group.create.GroupCreateViewModel;
import app.contacts.listener.ItemClickListener;
import app.ui.dialog.InputDialogFragment;
import app.ui.dialog.MessageDialogFragment;

import java.util.List;

/**
 * Serves as the strip adapter's ItemClickListener, so onItemClicked receives the number of picked
 * contacts, not a row position.
 */
public class GroupChatContactSelectionActivity extends BaseActivity implements ItemClickListener
{
	// -------------------------------------------------------------------------
	// Class Members
	// -------------------------------------------------------------------------

	@BindView(R2.id.toolbar)
	public Toolbar mToolbar;

	/**
	 * Toolbar title view; onCreate sets its text to the add-contact title in both modes.
	 */
	@BindView(R2.id.tv_toolbar_title)
	public AppCompatTextView tvToolbarTitle;

	/**
	 * Full contact list with a checkbox on each row.
	 */
	@BindView(R2.id.rv_contacts)
	public RecyclerView rvContacts;

	/**
	 * Horizontal strip that shows the contacts picked so far.
	 */
	@BindView(R2.id.rv_selected_contacts)
	public RecyclerView rvSelectedContacts;

	/**
	 * Shown until the first contact list result arrives.
	 */
	@BindView(R2.id.lv_loading_view)
	public LoadingView lvLoadingView;

	@BindView(R2.id.no_contact_group)
	public View mNoContactGroup;

	/**
	 * Set in onCreate from the intent. True means a group name is asked for and a new chat is
	 * created; false means members are added to groupId.
	 */
	public boolean isCreateMode = true;

	/**
	 * Created only when a non-empty contact list arrives, so it stays null before that.
	 */
	public GroupChatContactSelectionListAdapter contactListAdapter;

	/**
	 * Also created only with a non-empty contact list; onPrepareOptionsMenu treats null as zero
	 * picks.
	 */
	public GroupChatContactSelectionHorizontalListAdapter selectedContactsAdapter;

	/**
	 * Read from the intent only in add mode, so it is null in create mode and is passed to
	 * loadContactList as null.
	 */
	public String groupId;

	/**
	 * Enabled or disabled by both onItemClicked and onPrepareOptionsMenu, using the same
	 * thresholds.
	 */
	public MenuItem actionNextItem;

	/**
	 * Built again on every Next press in create mode.
	 */
	public InputDialogFragment groupNameDialog;

	/**
	 * Shown while members are being added; the creating observer dismisses it.
	 */
	public MessageDialogFragment progressDialog;

	/**
	 * Scoped to this activity through ViewModelProvider(this), so its LiveData values outlive a
	 * configuration change.
	 */
	public GroupCreateViewModel viewModel;

	// -------------------------------------------------------------------------
	// Life Cycle
	// -------------------------------------------------------------------------

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_group_chat_selections);

		// The intent must carry key_action_tag because equals is called on it. Any value other
		// than key_action_create selects add mode.
		String actionTag = getIntent().getStringExtra("key_action_tag");
		isCreateMode = actionTag.equals("key_action_create");

		if (!isCreateMode)
		{
			// In add mode the target group comes from key_group_id.
			groupId = getIntent().getStringExtra("key_group_id");
		}

		/**
		 * Initialize views and its properties / settings
		 */
		setSupportActionBar(mToolbar);
		tvToolbarTitle.setText(getString(R.string.add_contact_title));

		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		// The picked-contacts strip scrolls sideways, unlike the main list.
		LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
		rvSelectedContacts.setLayoutManager(layoutManager2);

		// The list's own size does not depend on its adapter content, so item changes skip a full
		// relayout.
		rvContacts.setHasFixedSize(true);
		rvContacts.setLayoutManager(layoutManager);
		// The porcelain divider replaces the default divider drawable between contact rows.
		Drawable divider = this.getResources().getDrawable(R.drawable.list_divider_porcelain);
		DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		itemDecorator.setDrawable(divider);
		rvContacts.addItemDecoration(itemDecorator);

		/**
		 * Initialize dialogs
		 */
		progressDialog = new MessageDialogFragment(getResources().getString(R.string.loading_adding_contacts), getResources().getString(R.string.progress_please_wait), true);

		/**
		 * Initialize View Model
		 */
		viewModel = new ViewModelProvider(this).get(GroupCreateViewModel.class);

		/**
		 * Observe the result of adding members
		 */
		viewModel.creating.observe(this, (creating) -> {
			// Dismissed before either outcome is handled, so the progress dialog never stays up
			// after a result.
			progressDialog.dismiss();
			if (creating)
			{
				// RESULT_OK tells the calling screen that the members were added.
				setResult(RESULT_OK);
				finish();
			}
			else if (!creating)
			{
				AppUtils.showToast(this, getString(R.string.add_members_failed), Toast.LENGTH_LONG, false);
			}
		});

		/**
		 * Observe contact list loading failure
		 */
		viewModel.contactsFailed.observe(this, (hasFailed) -> {

			// A false value is ignored, so only an actual failure shows the toast.
			if (hasFailed)
			{
				AppUtils.showToast(this, getString(R.string.error_something_wrong_try_again), Toast.LENGTH_LONG, false);
			}
		});

		viewModel.contacts.observe(this, (res) -> {

			// With a null or empty list, no adapter is attached, and the list and strip stay
			// blank.
			if (res.getContacts() != null && !res.getContacts().isEmpty())
			{
				contactListAdapter = new GroupChatContactSelectionListAdapter(res.getContacts());
				// The strip gets the list adapter as its callback, so tapping a thumbnail unchecks
				// the matching row.
				selectedContactsAdapter = new GroupChatContactSelectionHorizontalListAdapter(contactListAdapter);

				// The strip reports its count here, which drives onItemClicked.
				selectedContactsAdapter.listener = this;
				rvSelectedContacts.setAdapter(selectedContactsAdapter);

				// The list reports checkbox changes to the strip, which closes the loop between
				// the two adapters.
				contactListAdapter.listener = selectedContactsAdapter;
				rvContacts.setAdapter(contactListAdapter);
			}

			// Hidden whether or not contacts were found.
			lvLoadingView.setVisibility(View.GONE);
		});

		// Called only after every observer is registered. In create mode groupId is null.
		viewModel.loadContactList(groupId);
	}

	// -------------------------------------------------------------------------
	// Menu Actions
	// -------------------------------------------------------------------------

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int itemId = item.getItemId();

		if (itemId == android.R.id.home)
		{
			// The toolbar's home arrow acts the same as the back button.
			onBackPressed();
			return true;
		}
		// Next is reachable only when enabled, which needs at least 2 picks in create mode and at
		// least 1 in add mode.
		if (itemId == R.id.action_next)
		{
			if (isCreateMode)
			{
				// The ids are taken when Next is pressed, so the request uses the selection as it
				// stood then.
				List<String> selectedContactsUserId = selectedContactsAdapter.getSelectedUserIds();
				groupNameDialog = new InputDialogFragment(getResources().getString(R.string.groupchat_dialog_title),
						getResources().getString(R.string.groupchat_dialog_msg),
						getResources().getString(R.string.groupchat_dialog_input_label),
						DialogDefaults.DEFAULT_VALUE, //default text
						getResources().getString(R.string.groupchat_dialog_input_hint),
						getResources().getString(R.string.groupchat_dialog_pstvbtn),
						getResources().getString(R.string.label_cancel));
				// The positive button can be pressed again after a failure, so each press
				// registers fresh observers.
				groupNameDialog.setOnPositiveClickListener(v -> {

					/**
					 * Retrieve input value from dialog
					 */
					String groupName = String.valueOf(groupNameDialog.getAppCompatEditText().getText());
					// Shows the dialog's progress state while the request runs.
					groupNameDialog.showProgress(true);

					// Drops the observers from an earlier attempt so that results are not handled
					// twice.
					viewModel.groupChat.removeObservers(this);
					viewModel.errorMessage.removeObservers(this);
					// A one-element array lets the lambdas read a flag that changes later.
					// LiveData replays its last value to a new observer, so the flag stays false
					// until both observers are registered, and those replays return early.
					final boolean[] requested = {false};

					/**
					 * Observe for response
					 */
					viewModel.groupChat.observe(this, (res) -> {
						// Ignores a replayed result from an earlier attempt.
						if (!requested[0])
						{
							return;
						}
						groupNameDialog.showProgress(false);
						groupNameDialog.dismiss();

						// The new group id is also used as the conversation id for the chat
						// screen.
						String newGroupId = res.getGroupId();
						Bundle bundle = new Bundle();
						Intent intent = new Intent(this, GroupChatActivity.class);
						bundle.putString("key_group_id", newGroupId);
						bundle.putString("key_group_name", groupName);
						bundle.putString("key_conversation_id", newGroupId);
						intent.putExtras(bundle);
						startActivity(intent);
						// Closes the picker so that going back from the new chat skips it.
						finish();
					});
					viewModel.errorMessage.observe(this, (errorMessage) -> {
						if (!requested[0])
						{
							return;
						}
						// The dialog may already be gone, so it is dismissed only if it is still
						// showing.
						if (groupNameDialog != null)
						{
							if (groupNameDialog.getDialog() != null && groupNameDialog.getDialog().isShowing())
							{
								groupNameDialog.showProgress(false);
								groupNameDialog.dismiss();
							}
						}

						// A null or empty message falls back to the generic error text.
						if (StringUtil.isNullOrEmpty(errorMessage))
						{
							AppUtils.showToast(this, this.getResources().getString(R.string.error_something_wrong_try_again), Toast.LENGTH_LONG, false);
						}
						else
						{
							AppUtils.showToast(this, errorMessage, Toast.LENGTH_LONG, false);
						}
					});
					// Set only after both observers are attached, so only results from the request
					// below are acted on.
					requested[0] = true;

					/**
					 * Make the request for creating new group chat
					 */
					viewModel.createNewGroupChat(selectedContactsUserId, groupName);

					// Hides the keyboard opened by the name input.
					AppUtils.hideKeyboard(this, groupNameDialog.getAppCompatEditText());
				});
				// Cancel just closes the dialog and the keyboard; the selection is kept.
				groupNameDialog.setOnNegativeClickListener(v -> {

					/**
					 * Dismiss dialog
					 */
					groupNameDialog.dismiss();
					AppUtils.hideKeyboard(this, groupNameDialog.getAppCompatEditText());
				});
				// Shown with the same fragment tag as the progress dialog in add mode.
				groupNameDialog.show(getSupportFragmentManager().beginTransaction(), "members_tag");
			}
			else
			{
				// In add mode no name is needed; the creating observer closes this dialog and
				// decides the outcome.
				progressDialog.show(getSupportFragmentManager().beginTransaction(), "members_tag");

				viewModel.addMembersToGroupChat(groupId, selectedContactsAdapter.getSelectedUserIds());
			}
			return true;
		}
		// Other menu items are handled by the superclass.
		return super.onOptionsItemSelected(item);
	}

	// -------------------------------------------------------------------------
	// Adapter Item Click Listener
	// -------------------------------------------------------------------------

	@Override
	public void onItemClicked(int position)
	{

		// The position is the picked count sent by the strip. Create mode needs more than 1 pick,
		// add mode more than 0. For example, in create mode a count of 1 disables Next, and a
		// count of 2 enables it and scrolls to index 1, the newest thumbnail.
		boolean isExceedsValueAddingMode = isCreateMode && position <= 1;
		boolean isExceedsValueNotAddingMode = !isCreateMode && position <= 0;

		if (isExceedsValueAddingMode || isExceedsValueNotAddingMode)
		{
			actionNextItem.setEnabled(false);
		}
		else
		{
			actionNextItem.setEnabled(true);
			// Scrolls to the last thumbnail so the newest pick is visible.
			rvSelectedContacts.scrollToPosition(position - 1);
		}
	}

	// -------------------------------------------------------------------------
	// Initialization
	// -------------------------------------------------------------------------

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_group_chat_contact_selection, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		/**
		 * Disable action_next menu initially
		 */
		actionNextItem = menu.findItem(R.id.action_next);
		// This runs each time the menu is prepared, so action_next is set from the current
		// selection. onItemClicked relies on actionNextItem, which is assigned only
		// here.
		int selectedCount = selectedContactsAdapter == null ? 0 : selectedContactsAdapter.getSelectedUserIds().size();
		// For example, create mode with 2 picks enables Next, and add mode with 0 picks disables
		// it.
		actionNextItem.setEnabled(isCreateMode ? selectedCount > 1 : selectedCount > 0);

		return super.onPrepareOptionsMenu(menu);
	}
}
