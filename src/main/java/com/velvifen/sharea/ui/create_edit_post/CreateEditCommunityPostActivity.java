/*
 * Lets the user write a community post in create mode, or change an existing post in edit mode,
 * with an optional photo from the camera or gallery; the bundle_is_create_post extra picks the
 * mode. onCreate fills the form, sets up URL linking in the editor and subscribes to the
 * CommunityPostViewModel LiveData. The post menu action chooses a view model call by mode, by
 * whether the post had media at start and by whether a new photo file exists. A new photo is sent
 * in a chain: uploadMedia, then presignedMedia, then the upload, then fileUrl, which creates or
 * updates the post. Result observers return the post with RESULT_OK and finish.
 */
package com.velvifen.sharea.ui.create_edit_post;

import com.velvifen.kapp.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.util.LinkifyCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.models.Location;
import com.velvifen.core_lib.models.PostMedia;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.core_lib.util.AppLifeCycleUtil;
import com.velvifen.location.ui.change_location.ChangeLocationActivity;
import com.velvifen.ui_lib.ui.InteractionAwareEditText;
import com.velvifen.ui_lib.ui.WebViewActivity;
import com.google.android.material.textview.MaterialTextView;

import app.analytics.AnalyticsLogger;
import core.preferences.AuthPreferences;
import app.post.upload.CommunityPostViewModel;
import app.resources5.ColorIds;
import app.resources5.LayoutIds;
import app.resources5.MenuIds;
import app.resources5.StringIds;
import app.resources5.ViewIds;
import app.ui.dialog.MessageDialogFragment;
import app.ui.util.UrlLinkMovementMethod;
import app.ui.util.VerifiedBadgeText;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.StringUtil;
import app.util.TextFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

/**
 * Creates a new community post or edits an existing one, optionally with a photo.
 */
public class CreateEditCommunityPostActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.tv_create_edit_community_post_avatar)
    public MaterialTextView tvUserInitials;

    @BindView(R.id.tv_create_edit_community_post_full_name)
    public MaterialTextView tvUserFullName;

    @BindView(R.id.tv_toolbar_title)
    public AppCompatTextView tvToolbarTitle;

    @BindView(R.id.et_create_edit_community_post)
    public InteractionAwareEditText etPost;

    @BindView(R.id.tv_location)
    public MaterialTextView tvLocation;

    @BindView(R.id.iv_profile_pic)
    public AppCompatImageView ivProfilePic;

    @BindView(R.id.iv_media)
    public AppCompatImageView ivMedia;

    @BindView(R.id.iv_clear_media)
    public AppCompatImageView ivClearMedia;

    @BindView(R.id.cl_media)
    public ConstraintLayout clMedia;

    /**
     * Its LiveData fields drive the loader, the error toasts, the upload chain and the final
     * result.
     */
    public CommunityPostViewModel viewModel;
    /**
     * Set only in create mode; edit mode leaves it null.
     */
    public Location currentLocation;
    public boolean isCreatePost;
    /**
     * Captured in onPrepareOptionsMenu. It stays null until the menu is prepared, which is why the
     * text watcher and updatePostButtonState check for null.
     */
    public MenuItem postMenuItem;
    /**
     * The post being edited, read from the intent extra; it is null in create mode.
     */
    public ShareaPost post;
    /**
     * One dialog instance is reused, shown and dismissed by the loading observer.
     */
    public MessageDialogFragment loader;
    /**
     * Holds a newly picked or captured photo that has not yet been uploaded. Its presence makes
     * the post action upload it first.
     */
    public File photoFile;
    /**
     * Holds the URL of the post's first media item in edit mode, then the uploaded URL from
     * fileUrl; clearMedia empties it.
     */
    public String mediaUrl = "";
    /**
     * When true, leaving the screen asks for confirmation. It is set by typing, clearing media and
     * any activity result.
     */
    public boolean isEdited = false;
    /**
     * Fixed once in onCreate from the post's initial media. clearMedia does not reset it, so an
     * edited post that started with media always takes the updatePostMedia path.
     */
    public boolean hasMedia = false;

    @Override
    public void onBackPressed() {
        Objects.requireNonNull(etPost.getText()).toString();

        // Both branches run the same exit steps. The edited branch runs them only after the user
        // presses the positive "leave" button.
        if (isEdited) {
            showLeaveDialog((dialogInterface, i) -> {
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    super.onBackPressed();

                    AnalyticsLogger.onScreenExit();

                    setResult(RESULT_CANCELED);
                    AppUtils.hideKeyboard(this, etPost);
                }
            });
        } else {
            super.onBackPressed();

            AnalyticsLogger.onScreenExit();

            setResult(RESULT_CANCELED);
            AppUtils.hideKeyboard(this, etPost);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isCreatePost determines if this is a CREATE or EDIT community post
        isCreatePost = getIntent().getBooleanExtra("bundle_is_create_post", true);

        setContentView(LayoutIds.activity_create_edit_community_post);

        new AppLifeCycleUtil("CreateCommunityPost", getLifecycle());

        setSupportActionBar(mToolbar);

        tvToolbarTitle.setText(getString(isCreatePost ? StringIds.label_create_post_to : StringIds.label_edit_post));

        // The two empty strings are the dialog's title and message.
        loader = new MessageDialogFragment("", "", true);

        if (isCreatePost) {
            // A new post starts at the user's login location; tvLocation can change it through
            // onLocationChangeClick.
            currentLocation = new Location(AppUtils.getLoginLocation(), AppUtils.getLoginPlaceId());

            tvLocation.setText(AppUtils.getLoginLocation());
        } else {
            // Edit mode needs this extra; without it the next line throws on a null post.
            post = (ShareaPost) getIntent().getSerializableExtra("bundle_sharea_post");

            etPost.setText(post.getBody());

            tvLocation.setText(post.getLocation());
            // Location is fixed in edit mode. The label is restyled and disabled, so it cannot
            // start ChangeLocationActivity.
            tvLocation.setTextColor(getResources().getColor(ColorIds.nevada));
            tvLocation.setBackground(null);
            tvLocation.setEnabled(false);

            // Only the first media item is shown or edited; a null or empty list gives "".
            mediaUrl = post.getMediaList() == null || post.getMediaList().isEmpty()
                    ? "" : post.getMediaList().get(0).getUrl();
            if (StringUtil.isNotEmpty(mediaUrl)) {
                clMedia.setVisibility(View.VISIBLE);
                AppUtils.loadImage(this, mediaUrl, ivMedia);
                hasMedia = true;
            }
        }

        tvUserInitials.setText(TextFormatter.getInitials(AuthPreferences.getFirstName(), AuthPreferences.getLastName()));
        VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(tvUserFullName, AuthPreferences.getFullName(),
                AuthPreferences.getVerifiedBadge());
        AppUtils.loadImageWithPlaceholder(AuthPreferences.getProfilePic(), ivProfilePic, tvUserInitials);

        // The text watcher is added below, after the body has been filled in, so the initial text
        // does not set isEdited.
        etPost.requestFocus();

        // Pressing on url will no longer follow the Android Webview url -> external browser behavior
        // Instead, confirm leaving and open the url in WebViewActivity
        etPost.setMovementMethod(new UrlLinkMovementMethod() {
            @Override
            public void onUrlClicked(String url) {
                // Opens the link in the app's WebViewActivity only if the user confirms leaving;
                // any other button does nothing.
                confirmLeave(CreateEditCommunityPostActivity.this, (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        Intent intent = new Intent(CreateEditCommunityPostActivity.this, WebViewActivity.class);
                        intent.putExtra("key_url", url);
                        startActivity(intent);
                    }
                });
            }
        });

        // Toggle the post button and append a space after a typed url
        etPost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty, so it keeps the button disabled.
                boolean isPostButtonEnabled = s.toString().trim().length() > 0;

                isEdited = true;

                boolean isPostBodyIdenticalToInitialPost = false;

                // In edit mode, unchanged text also disables the button. Example: the original
                // body is "hi"; typing "!" and deleting it returns to "hi" and disables the button
                // again.
                if (!isCreatePost) {
                    String currentPostBody = etPost.getText().toString();
                    String initialPostBody = post.getBody();

                    isPostBodyIdenticalToInitialPost = currentPostBody.equals(initialPostBody) ? true : false;
                }

                if (postMenuItem != null) {

                    if (!isPostButtonEnabled || isPostBodyIdenticalToInitialPost) {
                        postMenuItem.setEnabled(false);
                    } else {
                        postMenuItem.setEnabled(true);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty editor has no last character to inspect.
                if (s.length() == 0) {
                    return;
                }

                //check for urls
                boolean added = LinkifyCompat.addLinks(s, 1);
                String enteredStr = String.valueOf(s.charAt(s.length() - 1));
                // Stops the recursion: the appended space fires this watcher again, and that pass
                // sees " " as the last character and returns.
                if (!added || enteredStr.equals(" ") || enteredStr.equals("\n")) {
                    return;
                }
                //append a space after url
                s.append(" ");
                // Puts the cursor just before the added space. Example: "a.com" (length 5) becomes
                // "a.com " (length 6), and the cursor goes to 5.
                etPost.setSelection(s.length() - 1);

            }
        });

        // When the editor reports an interaction and the text contains a URL, it adds a newline
        // and moves the cursor to the end.
        etPost.setInteractionListener(() -> {
            boolean added = false;

            if (etPost.getText() != null) {
                added = LinkifyCompat.addLinks(etPost.getText(), 1);
            }
            if (added) {
                etPost.append("\n");
                etPost.setSelection(etPost.getText().length());
            }
            return Unit.INSTANCE;
        });

        // Links any URLs in the body loaded for edit mode, since the watcher does not run for that
        // earlier setText.
        if (etPost.getText() != null) {
            LinkifyCompat.addLinks(etPost.getText(), 1);
        }

        ViewModelProvider factory = new ViewModelProvider(this);

        viewModel = factory.get(CommunityPostViewModel.class);

        viewModel.loading.observe(this, loading -> {
            if (loading) {
                loader.show(getSupportFragmentManager(), null);
            } else {
                loader.dismiss();
            }
        });

        viewModel.errorMessage.observe(this, msg -> {
            AppUtils.showToast(CreateEditCommunityPostActivity.this, msg, Toast.LENGTH_LONG, false);

            // In create mode a failure relabels the post action as "retry"; the text is kept, so
            // pressing it sends the post again.
            if (isCreatePost) {
                postMenuItem.setTitle(getString(StringIds.label_retry));
            }
        });

        // Returns the new post to the caller together with the selected place name and id, so it
        // reads currentLocation. The user's own profile picture and badge are copied onto the post
        // first.
        viewModel.updatedPost.observe(this, post -> {
            AppUtils.showToast(CreateEditCommunityPostActivity.this, getString(StringIds.message_post_sent),
                    Toast.LENGTH_LONG, true);

            post.setProfilePic(AuthPreferences.getProfilePic());
            post.setVerifiedBadge(AuthPreferences.getVerifiedBadge());
            Intent result = new Intent()
                    .putExtra("selected_location", currentLocation.getPlace())
                    .putExtra("selected_loc_id", currentLocation.getPlaceId())
                    .putExtra("bundle_sharea_post", post);
            setResult(RESULT_OK, result);
            finish();
        });

        // Handles a text-only update: the held post gets the editor body and the new timestamp
        // before it is returned.
        viewModel.timestamp.observe(this, timestamp -> {
            AppUtils.showToast(CreateEditCommunityPostActivity.this, getString(StringIds.message_post_updated),
                    Toast.LENGTH_LONG, true);

            Intent result = new Intent();

            post.setBody(etPost.getText().toString());
            post.setTimestamp(timestamp);

            result.putExtra("bundle_sharea_post", post);

            setResult(RESULT_OK, result);
            finish();
        });

        // Handles an update that includes media. The post's media list is reduced to a single item
        // with the new URL. Example: [a, b] becomes [newUrl], and an existing list object is
        // reused.
        viewModel.updatePostResult.observe(this, result -> {
            AppUtils.showToast(CreateEditCommunityPostActivity.this, getString(StringIds.message_post_updated),
                    Toast.LENGTH_LONG, true);

            Intent intent = new Intent();

            post.setBody(etPost.getText().toString());
            post.setTimestamp(result.getTimestamp());
            List<PostMedia> mediaList = post.getMediaList() == null ? new ArrayList<>() : post.getMediaList();
            mediaList.clear();
            PostMedia media = new PostMedia();
            media.setUrl(result.getNewMediaUrl());
            mediaList.add(media);
            post.setMediaList(mediaList);

            intent.putExtra("bundle_sharea_post", post);

            setResult(RESULT_OK, intent);
            finish();
        });

        // Second step of a photo post: the presigned response from uploadMedia is handed back to
        // the view model to upload the file.
        viewModel.presignedMedia.observe(this, presignedMediaRes -> {
            viewModel.uploadMediaToS3Accelerator(presignedMediaRes);
        });

        // Final step: the uploaded file's URL becomes mediaUrl and is attached to a newly created
        // post or to the edited post.
        viewModel.fileUrl.observe(this, url -> {
            mediaUrl = url;

            if (isCreatePost) {
                viewModel.createPostWithMedia(etPost.getText().toString(),
                        currentLocation.getPlaceId(),
                        mediaUrl);
            } else {
                viewModel.updatePostMedia(post.getPostId(), etPost.getText().toString(), mediaUrl);
            }
        });

    }

    @OnClick(R.id.iv_clear_media)
    public void clearMedia() {
        // Clearing marks the form as edited. Hiding clMedia is what makes the post action send ""
        // as the media URL for a post that had media.
        isEdited = true;
        mediaUrl = "";
        photoFile = null;
        clMedia.setVisibility(View.GONE);
        AppUtils.clearImage(ivMedia);

        updatePostButtonState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == ViewIds.action_post) {
            // An empty or whitespace-only body ignores the tap but still consumes it.
            if (etPost.getText().toString().trim().length() > 0) {
                AppUtils.hideKeyboard(this, etPost);

                if (isCreatePost) {
                    // With no new photo, the post is created at once; with a photo, the upload
                    // chain ends in createPostWithMedia.
                    if (photoFile == null) {
                        viewModel.createPost(etPost.getText().toString(),
                                currentLocation.getPlaceId());
                    } else {
                        viewModel.uploadMedia(photoFile);
                    }
                } else {
                    // A post that started with media and has no new photo keeps its original first
                    // URL while clMedia is visible, or sends "" after clearMedia.
                    if (hasMedia) {
                        if (photoFile == null) {
                            // The loader is turned on here directly before the request starts.
                            viewModel.loading.setValue(true);
                            viewModel.updatePostMedia(post.getPostId(), etPost.getText().toString(),
                                    clMedia.getVisibility() == View.VISIBLE ? post.getMediaList().get(0).getUrl() : "");
                        } else {
                            viewModel.uploadMedia(photoFile);
                        }
                    } else {
                        if (photoFile == null) {
                            viewModel.updatePost(post.getPostId(),
                                    etPost.getText().toString());
                        } else {
                            viewModel.uploadMedia(photoFile);
                        }
                    }
                }
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 200 is ChangeLocationActivity. It can only start in create mode, where
        // currentLocation is set.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            currentLocation.setPlace(data.getStringExtra("selected_location"));
            currentLocation.setPlaceId(data.getStringExtra("selected_loc_id"));
            tvLocation.setText(currentLocation.getPlace());
        }

        // Any returned result marks the form edited, including a cancelled pick.
        isEdited = true;
        if (resultCode == RESULT_OK) {
            if (requestCode == 1003) {
                // The camera wrote to this fixed path in openCamera, so both file names must
                // match.
                photoFile = new File(AppConstants.TEMP_DIR + "sharea_community_photo_temp.jpeg");

                // Every capture reuses the same path, so the old image is cleared and the new one
                // loaded without the cache.
                AppUtils.clearImage(ivMedia);
                AppUtils.loadImageSkipCache(photoFile, ivMedia);
                clMedia.setVisibility(View.VISIBLE);
            } else if (requestCode == 1004) {
                // The gallery returns a content Uri; AppUtils turns it into a file path so
                // uploadMedia gets a File.
                File image = new File(AppUtils.getFilePathFromUri(this, data.getData()));
                photoFile = image;

                AppUtils.loadImageSkipCache(photoFile, ivMedia);
                clMedia.setVisibility(View.VISIBLE);
            }

            // Enables posting when the body has text, even if only the photo changed.
            updatePostButtonState();
        }

    }

    @OnClick({R.id.iv_gallery})
    public void openGallery() {
        // Without permission it requests it with code 3001; onRequestPermissionsResult calls back
        // here once it is granted.
        if (hasStoragePermission()) {
            Intent selectPhoto = new Intent(Intent.ACTION_PICK);
            selectPhoto.setType("image/*");
            selectPhoto.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            startActivityForResult(Intent.createChooser(selectPhoto, getString(StringIds.label_select_image)),
                    1004);
        } else requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                3001);
    }

    @OnClick({R.id.iv_camera})
    public void openCamera() {
        // Without permission it requests it with code 3000, which re-enters this method on grant.
        if (hasStoragePermission()) {
            File dir = new File(AppConstants.TEMP_DIR);
            // The camera app needs the target directory to exist before it can write the output
            // file.
            if (!dir.exists()) {
                boolean isCreated = dir.mkdirs();
                Log.i("Account Activity", AppConstants.TEMP_DIR + " : " + isCreated
                        + " can read / write: "
                        + dir.canRead() + " / " + dir.canWrite());
            }

            String path = AppConstants.TEMP_DIR + "sharea_community_photo_temp.jpeg";
            File file = new File(path);

            // The file is passed as a Uri built by AppUtils in EXTRA_OUTPUT, so the full image is
            // saved there rather than returned in the intent.
            Uri photoURI = AppUtils.getFileUri(CreateEditCommunityPostActivity.this, file);
            Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePicture.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePicture, 1003);
        } else requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                3000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_sharea_create_post, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        postMenuItem = menu.findItem(ViewIds.action_post);
        postMenuItem.setTitle(isCreatePost ? StringIds.label_post : StringIds.label_update);
        // Runs each time the menu is prepared and disables the action, so only the text watcher,
        // clearMedia or a returned photo can enable it.
        postMenuItem.setEnabled(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Re-runs the action that asked for permission, only when the first result is granted; a
        // denial or an empty result does nothing.
        if (requestCode == 3000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) openCamera();
        } else if (requestCode == 3001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) openGallery();
        }
    }

    @OnClick(R.id.tv_location)
    public void onLocationChangeClick() {
        Intent locationIntent = new Intent(CreateEditCommunityPostActivity.this, ChangeLocationActivity.class);
        // Passes the current label text to ChangeLocationActivity; the choice comes back under
        // request 200.
        locationIntent.putExtra("selected_location", tvLocation.getText().toString());

        startActivityForResult(locationIntent, 200);
    }

    public final boolean hasStoragePermission() {
        // Before Android 6.0 (API 23), permissions are granted at install time, so no runtime
        // check is needed.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static entry point used by the anonymous link handler in onCreate to show the same leave
     * dialog as the back press.
     */
    public static void confirmLeave(CreateEditCommunityPostActivity activity, DialogInterface.OnClickListener listener) {
        activity.showLeaveDialog(listener);
    }

    public final void showLeaveDialog(DialogInterface.OnClickListener listener) {
        AppUtils.showConfirmDialog(this, getString(StringIds.label_leave_page),
                getString(StringIds.confirm_leave_page_description),
                getString(StringIds.label_leave), getString(StringIds.label_cancel), listener);
    }

    /**
     * Checks only that the body is non-empty. It does not trim spaces or compare with the original
     * body, unlike the text watcher.
     */
    public final void updatePostButtonState() {
        if (postMenuItem != null) {
            postMenuItem.setEnabled(StringUtil.isNotEmpty(etPost.getText().toString()));
        }
    }
}
