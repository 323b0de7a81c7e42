/*
 * Holds a CropIwa crop view inside a LinearLayoutCompat root, with the crop view exposed as a
 * field and the root reached through getRoot.
 */
package app.ui.binding5;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.steelkiwi.cropiwa.CropIwaView;

public final class ImageCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootLayout;

  @NonNull
  public final CropIwaView cropView;

  public ImageCropBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull CropIwaView cropView) {
    this.rootLayout = rootLayout;
    this.cropView = cropView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }
}
