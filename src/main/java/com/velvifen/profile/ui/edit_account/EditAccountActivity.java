/*
 * Shows the signed-in user's account details in read-only fields and sends the user to separate
 * edit screens when a field is tapped. onCreate builds the view model and subscribes to its
 * account, loading and error streams. onResume calls loadAccountInfo, which first shows the
 * account passed in the launching intent and then asks the view model for a fresh copy, whose
 * arrival repopulates the fields. Each edit screen is started for a result, and onActivityResult
 * writes the returned values into both the cached account and the matching field.
 */
package com.velvifen.profile.ui.edit_account;

import com.velvifen.kapp.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.profile.model.UserAccount;
import com.velvifen.profile.ui.edit_account.name.EditNameActivity;
import com.google.android.material.textview.MaterialTextView;

import app.resources4.ColorResources;
import app.resources4.LayoutResources;
import app.resources4.MenuResources;
import app.resources4.StringResources;
import app.main.profile.ViewIds;

import app.util.AppUtils;
import app.util.TextFormatter;

import profile.viewmodel.ProfileViewModel;

import androidx.lifecycle.ViewModelProvider;
import core.preferences.AuthPreferences;
import androidx.core.content.ContextCompat;

/**
 * Acts as its own pull-to-refresh listener, so a swipe runs the same load path as onResume.
 */
public class EditAccountActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public AppCompatTextView tvToolbarTitle;

    @BindView(R.id.et_edit_account_first_name)
    public AppCompatEditText etFirstName;
    @BindView(R.id.et_edit_account_last_name)
    public AppCompatEditText etLastName;
    @BindView(R.id.et_edit_account_mobile_number)
    public AppCompatEditText etMobileNum;
    @BindView(R.id.et_edit_account_email_address)
    public AppCompatEditText etEmailAddress;
    @BindView(R.id.et_edit_account_birthday)
    public AppCompatEditText etBirthday;
    @BindView(R.id.et_edit_account_gender)
    public AppCompatEditText etGender;

    @BindView(R.id.srl_edit_account_container)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_edit_account_email_address_state)
    public MaterialTextView tvEmailAddressState;
    @BindView(R.id.tv_edit_account_email_address_state_instruction)
    public MaterialTextView tvEmailAddressStateInstruction;
    @BindView(R.id.ll_edit_account_email_address_state_container)
    public LinearLayout llEmailAddressStateContainer;

    /**
     * Scoped to this activity through ViewModelProvider, so it survives configuration changes. All
     * account data, the loading flag and error text reach the screen through its three observed
     * streams.
     */
    public ProfileViewModel viewModel;

    /**
     * Last account shown on screen. It is filled from the intent extra, replaced by each non-null
     * view model emission, and patched by onActivityResult. Click handlers read it to fill the
     * extras for the edit screens, so it must be set before a field is tapped.
     */
    public UserAccount account;

    /**
     * Distinct request codes let onActivityResult tell which edit screen returned; any other code
     * is ignored there.
     */
    public static final int EDIT_NAME = 100, EDIT_MOBILE_NUMBER = 200, EDIT_EMAIL_ADDRESS = 300, EDIT_GENDER = 500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_edit_account);

        setSupportActionBar(toolbar);

        tvToolbarTitle.setText(getString(StringResources.label_edit_account_info));

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(ColorResources.ocean, ColorResources.cornflower_blue);

        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);

        // Null emissions are skipped, so the fields keep whatever was last shown rather than being
        // blanked.
        viewModel.account.observe(this, account -> {
            if (account != null) {
                this.account = account;
                populateAccount();
            }
        });

        // The spinner follows the view model's loading flag, which also turns it off after a swipe
        // refresh.
        viewModel.loading.observe(this, aBoolean -> swipeRefreshLayout.setRefreshing(aBoolean));

        viewModel.errorMessage.observe(this, s -> AppUtils.showToast(this, s, 1, false));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getOnBackPressedDispatcher().onBackPressed();
                return true;
            // The menu item, retitled to the done label in onPrepareOptionsMenu, closes the screen
            // the same way the home arrow does.
            case ViewIds.action_edit_account_info:
                getOnBackPressedDispatcher().onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        loadAccountInfo();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed edit leaves both the cached account and the fields unchanged. For
        // example, requestCode 100 with RESULT_OK takes the name branch.
        if (RESULT_OK == resultCode)
            switch (requestCode) {
                case EDIT_NAME:
                    // Android calls this before onResume, so these values are shown immediately
                    // and then replaced when the refetch started in onResume completes.
                    String firstName = data.getStringExtra("key_first_name");
                    String lastName = data.getStringExtra("key_last_name");
                    account.setFirstName(firstName);
                    account.setLastName(lastName);
                    etFirstName.setText(firstName);
                    etLastName.setText(lastName);
                    break;
                case EDIT_MOBILE_NUMBER:
                    // Only the field text is set from the returned number; the cached account is
                    // not touched here.
                    etMobileNum.setText(data.getStringExtra("key_mobile_number"));
                    break;
                case EDIT_GENDER:
                    String gender = data.getStringExtra("key_gender_selected");
                    String gender_id = data.getStringExtra("key_gender_id");
                    etGender.setText(gender);
                    account.setGender(gender);
                    account.setGenderId(gender_id);

                    break;

            }
    }

    @OnClick({R.id.et_edit_account_first_name, R.id.et_edit_account_last_name})
    public void onClickEditName() {
        // The edit screen opens only when both name fields already show text. The extras come from
        // the cached account rather than from the fields.
        if (!etFirstName.getText().toString().isEmpty() && !etLastName.getText().toString().isEmpty()) {
            Intent intent = new Intent(this, EditNameActivity.class);
            intent.putExtra("key_first_name", account.getFirstName());
            intent.putExtra("key_last_name", account.getLastName());
            startActivityForResult(intent, EDIT_NAME);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuResources.menu_account_information, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(ViewIds.action_edit_account_info).setTitle(StringResources.label_done);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When an account is already on screen, the spinner starts at once so the user sees a
        // reload is in progress.
        if (account != null) {
            swipeRefreshLayout.setRefreshing(true);
        }

        loadAccountInfo();
    }

    public final void populateAccount() {
        if (account != null) {
            // Each value passes through TextFormatter.orEmpty before being set.
            etFirstName.setText(TextFormatter.orEmpty(account.getFirstName()));
            etLastName.setText(TextFormatter.orEmpty(account.getLastName()));
            etMobileNum.setText(TextFormatter.orEmpty(account.getMobileNumber()));
            etEmailAddress.setText(TextFormatter.orEmpty(account.getEmailAddress()));
            etBirthday.setText(TextFormatter.orEmpty(account.getBirthday()));
            etGender.setText(TextFormatter.orEmpty(account.getGender()));

            // A verified email hides the instruction and shows the verified label in the java
            // color. An unverified one shows the instruction and the unverified label in sienna.
            tvEmailAddressStateInstruction.setVisibility(account.isEmailVerified() ? View.GONE : View.VISIBLE);
            tvEmailAddressState.setText(account.isEmailVerified() ? StringResources.label_verified : StringResources.label_unverified);
            tvEmailAddressState.setTextColor(ContextCompat.getColor(this, account.isEmailVerified() ? ColorResources.java : ColorResources.sienna));
        }
    }

    // Shows the account passed in the intent first, then requests a fresh copy.
    public final void loadAccountInfo() {
        // Only on the first load does the intent extra seed the screen; later calls keep the
        // current account and just refetch it.
        if (account == null) {
            account = (UserAccount) getIntent().getSerializableExtra("account_info");
            populateAccount();
        }

        viewModel.fetchAccount(AuthPreferences.getUserId());
    }
}
