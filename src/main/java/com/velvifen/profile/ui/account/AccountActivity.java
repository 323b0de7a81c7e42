/*
 * Shows the signed-in user's account details and handles profile refresh, profile photo changes
 * and logout. The screen first fills from values cached in AuthPreferences, or from an account
 * passed in the launching intent. It then updates from ProfileViewModel, whose LiveData fields are
 * observed in onCreate. A new photo comes from the camera or from storage after a write-storage
 * permission check and goes on to UploadProfilePhotoActivity. After the remote logout succeeds,
 * chat, push, notification and preference state is torn down and the user lands on the
 * authentication screen in a cleared task.
 */
package com.velvifen.profile.ui.account;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.velvifen.core_lib.util.AppLifeCycleUtil;
import com.velvifen.profile.model.UserAccount;
import com.velvifen.profile.ui.edit_account.EditAccountActivity;
import com.velvifen.profile.ui.upload_photo.UploadProfilePhotoActivity;
import com.google.android.material.textview.MaterialTextView;

import app.chat.ChatClient;
import app.analytics.AnalyticsLogger;
import app.analytics.PushTokenManager;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.TextFormatter;
import app.modules.profile.R;
import app.modules.profile.R2;
import app.profile.repository.LogoutManager;
import profile.viewmodel.ProfileViewModel;
import app.ui.dialog.BottomSheetMenu;
import app.ui.dialog.MessageDialogFragment;

import java.io.File;

import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.Disposable;

import core.preferences.AuthPreferences;
import androidx.core.content.ContextCompat;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Acts as its own pull-to-refresh listener, so a swipe reruns refreshProfile.
 */
public class AccountActivity extends BaseActivity
    implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * Request codes route permission and activity results back to the right branch, so they must
   * stay distinct from each other.
   */
  private static final int REQUEST_WRITE_TO_EXTERNAL_STORAGE_PERMISSION = 1001;
  private static final int REQUEST_FROM_CAMERA = 1003;
  private static final int REQUEST_FROM_STORAGE = 1004;

  @BindView(R2.id.ll_account_email_address_state_container)
  public LinearLayout llEmailAddressStateContainer;
  @BindView(R2.id.tv_account_email_address_state)
  public MaterialTextView tvEmailAddressState;
  @BindView(R2.id.tv_account_email_address_state_instruction)
  public MaterialTextView tvEmailAddressStateInstruction;
  @BindView(R2.id.toolbar)
  public Toolbar toolbar;
  @BindView(R2.id.tv_toolbar_title)
  public AppCompatTextView tvToolbarTitle;
  @BindView(R2.id.et_account_first_name)
  public AppCompatEditText etFirstName;
  @BindView(R2.id.et_account_last_name)
  public AppCompatEditText etLastName;
  @BindView(R2.id.et_account_mobile_number)
  public AppCompatEditText etMobileNum;
  @BindView(R2.id.et_account_email_address)
  public AppCompatEditText etEmailAddress;
  @BindView(R2.id.et_account_birthday)
  public AppCompatEditText etBirthday;
  @BindView(R2.id.et_account_gender)
  public AppCompatEditText etGender;

  @BindView(R2.id.srl_container)
  public SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R2.id.iv_credits)
  public ImageView ivCredits;
  @BindView(R2.id.iv_profile_pic)
  public AppCompatImageView ivProfilePic;
  @BindView(R2.id.tv_initials)
  public AppCompatTextView tvInitials;

  /**
   * Built once in onCreate, and its item listener decides between the camera and storage.
   */
  public BottomSheetMenu changeProfilePhotoMenu;
  public ProfileViewModel accountViewModel;
  /**
   * Holds the account on screen. The view model observer sets it, or refreshProfile sets it from
   * the launch intent while it is still null. It is also passed on to EditAccountActivity.
   */
  public UserAccount account;
  /**
   * Created the first time logout starts, then reused for any later logout.
   */
  public MessageDialogFragment progressDialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_account);
    new AppLifeCycleUtil("AccountOverview", getLifecycle());

    setSupportActionBar(toolbar);
    tvToolbarTitle.setText(getString(R.string.label_account_info));

    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setColorSchemeResources(R.color.ocean, R.color.cornflower_blue);

    // A long press on the credits image opens a dialog built from the kapp_dialog layout.
    // Returning false leaves the long click unconsumed.
    ivCredits.setOnLongClickListener(
        v -> {
          Context context = this;
          AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
          View view = LayoutInflater.from(context)
              .inflate(app.modules.ui.R.layout.kapp_dialog, null);
          builder1.setView(view);
          Dialog dialog = builder1.create();
          Window window = dialog.getWindow();
          if (window != null) {
            window.requestFeature(1);
          }
          if (!dialog.isShowing()) {
            dialog.show();
          }
          return false;
        }
    );

    changeProfilePhotoMenu = new BottomSheetMenu<>(this, R.menu.menu_change_profile_photo);
    // Dismisses the sheet first, then treats the camera item as a photo capture and any other item
    // as a pick from storage.
    changeProfilePhotoMenu.adapter.listener = item -> {
      changeProfilePhotoMenu.dismiss();
      if (item.getItemId() == R.id.action_camera) {
        // Create the File where the photo should go
        AppUtils.ensureDirectory(AppConstants.tempDirectory);
        // The camera writes the full-size photo to this fixed temp file. onActivityResult rebuilds
        // the same path, so the two file names must stay identical.
        File file = new File(AppConstants.tempDirectory + "sharea_profile_photo_temp.jpeg");

        Uri imageUri = AppUtils.getFileUri(this, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_FROM_CAMERA);
      } else {
        AppUtils.ensureDirectory(AppConstants.tempDirectory);

        // EXTRA_LOCAL_ONLY asks pickers for images already on the device. The chooser lets the
        // user choose which app handles the pick.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        startActivityForResult(
            Intent.createChooser(intent, getString(R.string.label_select_image)),
            REQUEST_FROM_STORAGE);
      }
    };

    accountViewModel = new ViewModelProvider(this)
        .get(ProfileViewModel.class);

    // Null emissions are ignored, so the last account shown stays on screen.
    accountViewModel.account.observe(this, account -> {
      if (account != null) {
        this.account = account;
        populateViews();
      }
    });

    accountViewModel.loading.observe(this, isLoading -> {
      swipeRefreshLayout.setRefreshing(isLoading);
    });

    accountViewModel.errorMessage.observe(this,
        message -> AppUtils.showToast(this, message, Toast.LENGTH_LONG, false));

    // Fires when the logout chain ends. True runs the local cleanup below; false only shows a
    // generic error toast.
    accountViewModel.isComplete.observe(this, isComplete -> {
      if (isComplete) {
        ChatClient.getInstance(this).disconnect();

        PushTokenManager pushTokenManager = PushTokenManager.getInstance();
        // Runs deleteToken on a separate thread, which keeps that call off the main thread.
        new Thread(pushTokenManager::deleteToken).start();

        AppUtils.removePreference("key_previous_view");
        AnalyticsLogger.resetSession();
        AppUtils.putBooleanPreference("key_trial_done", true);

        NotificationManager notificationManager =
            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        // Together, clear-top, clear-task and new-task drop the current task's back stack, so Back
        // cannot return to this screen after logout.
        AppUtils.startActivityWithFlags(AccountActivity.this,
            AppConstants.ChatDestinations.AUTHENTICATION.label,
                new Bundle(),
            new int[] {
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                Intent.FLAG_ACTIVITY_CLEAR_TASK,
                Intent.FLAG_ACTIVITY_NEW_TASK
            }
        );
        finish();
      } else {
        AppUtils.showToast(this, getString(R.string.label_something_went_wrong), Toast.LENGTH_LONG,
            false);
      }
    });

    // Shows the progress dialog while logout runs and dismisses it when the flag turns false. A
    // false value that arrives before any logout does nothing, because no dialog exists yet.
    accountViewModel.isLoggingOut.observe(this, isLoading -> {
      if (isLoading) {
        if (progressDialog == null) {
          progressDialog = new MessageDialogFragment(getString(R.string.progress_logout),
              getString(R.string.progress_please_wait),
              true);
        }
        progressDialog.show(getSupportFragmentManager(), "logout_loading");
      } else if (progressDialog != null) {
        progressDialog.dismiss();
      }
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_account_information, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == android.R.id.home) {
      onBackPressed();
      return true;
    }
    if (itemId == R.id.action_edit_account_info) {
      Intent intent = new Intent(AccountActivity.this, EditAccountActivity.class);
      // Sends the account as a Serializable extra under the same key that refreshProfile reads.
      intent.putExtra("account_info", account);
      startActivity(intent);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Callback for the logout confirmation dialog. Only the positive button starts logout; any other
   * button falls through and does nothing here.
   */
  public void confirmLogout(DialogInterface dialog, int which) {
    switch (which) {
      case DialogInterface.BUTTON_POSITIVE: {
        ProfileViewModel viewModel = accountViewModel;
        // Set before subscribing so the progress dialog appears right away.
        viewModel.isLoggingOut.setValue(true);
        // andThen subscribes to completeLogout only after the service call completes. An error in
        // either step skips the rest and reaches viewModel.onError on the main thread.
        LogoutManager logoutManager = LogoutManager.getInstance();
        // Log out remotely, then finish the local logout, off the main thread
        Disposable disposable = logoutManager.service.logout(new BaseReq())
            .andThen(Completable.create((CompletableOnSubscribe) emitter -> logoutManager.completeLogout(emitter)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> viewModel.onSuccess(),
                throwable -> viewModel.onError(throwable));
        // The disposable is kept in the view model's disposables, so the subscription is tied to
        // the view model rather than to this activity.
        viewModel.disposables.add(disposable);
      }
    }
  }

  /**
   * The storage write permission is checked at runtime only from API 23 on; older versions treat
   * it as granted. When the permission is missing, it is requested, and onRequestPermissionsResult
   * calls back here after a grant.
   */
  @OnClick(R.id.tv_change_profile_picture)
  public void showChangeProfileMenu() {
    boolean isAllowed = true;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      isAllowed = (checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }
    if (isAllowed) {
      changeProfilePhotoMenu.show();
    } else {
      requestPermissions(new String[] {WRITE_EXTERNAL_STORAGE},
          REQUEST_WRITE_TO_EXTERNAL_STORAGE_PERMISSION);
    }
  }

  /**
   * Callback method to be invoked when the refresh indicator is pulled down.
   */
  @Override
  public void onRefresh() {
    refreshProfile();
  }

  /**
   * Only RESULT_OK continues. The camera branch points the upload screen at the temp file, and the
   * storage branch passes on the URI the picker returned. Any other result does nothing.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      Intent intent = new Intent(this, UploadProfilePhotoActivity.class);
      Uri imageUri;
      if (requestCode == REQUEST_FROM_CAMERA) {
        File file = new File(AppConstants.tempDirectory + "sharea_profile_photo_temp.jpeg");

        imageUri = Uri.fromFile(file);
        intent.setData(imageUri);
      } else if (requestCode == REQUEST_FROM_STORAGE) {
        imageUri = data.getData();
        intent.setData(imageUri);
      }
      startActivity(intent);
    }
  }

  /**
   * Copies every displayed field of account into the views, and does nothing while account is
   * null.
   */
  public final void populateViews() {
    if (account != null) {
      AppUtils.loadImageWithPlaceholder(account.getProfilePic(), ivProfilePic, tvInitials);
      tvInitials.setText(
          TextFormatter.getInitials(account.getFirstName(), account.getLastName()));
      etFirstName.setText(
          TextFormatter.orEmpty(account.getFirstName()));
      etLastName.setText(
          TextFormatter.orEmpty(account.getLastName()));
      etMobileNum.setText(
          TextFormatter.orEmpty(account.getMobileNumber()));
      etEmailAddress.setText(
          TextFormatter.orEmpty(account.getEmailAddress()));
      etBirthday
          .setText(
              TextFormatter.orEmpty(account.getBirthday()));
      etGender.setText(TextFormatter.orEmpty(account.getGender()));
      // A verified email hides the instruction and shows the verified label in java. An unverified
      // email shows the instruction and the unverified label in sienna.
      tvEmailAddressStateInstruction.setVisibility(account.isEmailVerified()
          ? View.GONE
          : View.VISIBLE);
      tvEmailAddressState.setText(account.isEmailVerified()
          ? R.string.label_verified
          : R.string.label_unverified);
      tvEmailAddressState.setTextColor(ContextCompat.getColor(this, account.isEmailVerified()
          ? R.color.java
          : R.color.sienna));
    }
  }

  /**
   * Permission callback handler
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == REQUEST_WRITE_TO_EXTERNAL_STORAGE_PERMISSION) {
      // An empty results array means the request was interrupted. Only an explicit grant reopens
      // the photo menu; a denial leaves the screen as it is.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        showChangeProfileMenu();
      }
    }
  }

  /**
   * Refreshes every time the screen comes to the foreground. The spinner is switched on up front
   * only when an account is already displayed; otherwise the loading LiveData drives it.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (account != null) {
      swipeRefreshLayout.setRefreshing(true);
    }
    refreshProfile();
  }

  /**
   * Shows the cached picture and initials from AuthPreferences at once. If no account is shown
   * yet, it falls back to the intent's account, which populateViews skips if null. It then asks
   * the view model to fetch with the stored token, and the reply comes back through the account
   * observer.
   */
  public final void refreshProfile() {
    AppUtils.loadImageWithPlaceholder(AuthPreferences.getProfilePic(),
        ivProfilePic, tvInitials);
    tvInitials.setText(
        TextFormatter.getInitials(AuthPreferences.getFirstName(), AuthPreferences.getLastName()));

    if (account == null) {
      account = (UserAccount) getIntent()
          .getSerializableExtra("account_info");
      populateViews();
    }

    String sharedToken = AuthPreferences.getToken();
    accountViewModel.fetchUserAccount(sharedToken);
  }
}
