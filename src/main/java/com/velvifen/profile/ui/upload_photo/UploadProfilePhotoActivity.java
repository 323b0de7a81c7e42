/*
 * Drives the profile photo screen. Glide loads the intent's image into a crop view, and the save
 * menu calls onSaveClicked, which shows a progress dialog and crops to a temporary JPEG. Listener
 * and observer classes from app.profile.photoupload then take over: they watch the view model's
 * presignedResult, uploadState and updateState and use the public static helpers to reach the view
 * model and dialog. Failures end in handleError; success ends in onPhotoUploaded.
 */
package com.velvifen.profile.ui.upload_photo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;
import com.velvifen.core_lib.base.BaseActivity;

import java.io.File;

import app.core.resource.Resource;
import app.profile.R;
import app.profile.photoupload.BackClickListener;
import app.profile.photoupload.CropErrorListener;
import app.profile.photoupload.CropListener;
import app.profile.photoupload.CroppedFileObserver;
import app.profile.photoupload.PresignedUrlObserver;
import app.profile.photoupload.ProfileImageTarget;
import app.profile.photoupload.SaveMenuItemListener;
import app.profile.photoupload.UploadProfilePhotoViewModel;
import app.profile.photoupload.UploadResultObserver;
import app.profile.repository.ProfileRepositoryV2;
import app.ui.binding5.ImageCropBinding;
import app.ui.dialog.MessageDialogFragment;
import app.util.AppConstants;
import app.util.AppUtils;
import app.ui.util.ViewModels;

/**
 * Crops the picked or captured image (the intent's data) and makes it the profile photo: save crops
 * it to a file, asks for an upload slot, PUTs the image there and saves the photo's URL.
 */
public class UploadProfilePhotoActivity extends BaseActivity {

  public ImageCropBinding viewBinding;
  public UploadProfilePhotoViewModel viewModel;
  /**
   * One instance is created in onCreate and reused for every save. onSaveClicked shows it and
   * handleError dismisses it.
   */
  public MessageDialogFragment progressDialog;

  public static UploadProfilePhotoViewModel viewModelOf(UploadProfilePhotoActivity activity) {
    return activity.viewModel;
  }

  public static MessageDialogFragment progressDialogOf(UploadProfilePhotoActivity activity) {
    return activity.progressDialog;
  }

  public MessageDialogFragment getProgressDialog() {
    return progressDialog;
  }

  /** Crops what the crop view shows into the temporary file; CropListener takes it from there. */
  public static void onSaveClicked(UploadProfilePhotoActivity activity) {
    // The dialog is shown before cropping starts, because the crop result arrives later through
    // the crop view's listeners.
    activity.progressDialog.show(activity.getSupportFragmentManager(), "loading");
    // The output folder must exist before the crop writes into it.
    AppUtils.ensureDirectory(AppConstants.basePath);
    // Each save writes to the same file name, so a new crop replaces the last one.
    File file = new File(AppConstants.basePath + "sharea_profile_photo_cropped_temp.jpeg");
    activity.viewBinding.cropView.crop(new CropIwaSaveConfig.Builder(Uri.fromFile(file))
        .setCompressFormat(Bitmap.CompressFormat.JPEG)
        .setQuality(100)
        .build());
  }

  /** The new photo's URL becomes the profile picture shown until the next account refresh. */
  public static void onPhotoUploaded(UploadProfilePhotoActivity activity) {
    // Stores whatever the view model's photoUrl holds at this moment under key_profile_pic.
    AppUtils.putStringPreference("key_profile_pic", activity.viewModel.photoUrl.getValue());
    activity.setResult(RESULT_OK);
  }

  public static void handleError(UploadProfilePhotoActivity activity, Resource.ErrorState error) {
    // Closes the progress dialog opened in onSaveClicked, then shows the exception's message as a
    // long toast.
    activity.progressDialog.dismissInternal(false, false);
    AppUtils.showToast(activity, error.exception.getMessage(), Toast.LENGTH_LONG, false);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_upload_profile_photo);
    // The binding is built by hand from two views found by id. The view with id upload_photo_root
    // must be a LinearLayoutCompat, or the cast fails.
    viewBinding = new ImageCropBinding((LinearLayoutCompat) findViewById(R.id.upload_photo_root), findViewById(R.id.crop_view));

    viewModel = ViewModels.get(this, UploadProfilePhotoViewModel.class, () -> new UploadProfilePhotoViewModel(ProfileRepositoryV2.newInstance()));

    progressDialog = new MessageDialogFragment("", getString(R.string.label_uploading_photo), true);

    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.title_upload_profile_photo);
    toolbar.inflateMenu(R.menu.menu_upload_profile_photo);
    toolbar.setNavigationOnClickListener(new BackClickListener(this));
    toolbar.setOnMenuItemClickListener(new SaveMenuItemListener(this));

    viewBinding.cropView.setCropSaveCompleteListener(new CropListener(this));
    viewBinding.cropView.setErrorListener(new CropErrorListener(this));

    // Each of the three view model streams gets its own observer, tied to this activity's
    // lifecycle.
    viewModel.presignedResult.observe(this, new CroppedFileObserver<>(this));
    viewModel.uploadState.observe(this, new PresignedUrlObserver<>(this));
    viewModel.updateState.observe(this, new UploadResultObserver<>(this));

    // The intent's data URI is decoded as a bitmap and delivered to ProfileImageTarget.
    Glide.with(this).asBitmap().load(getIntent().getData()).into(new ProfileImageTarget(this));
  }
}
