package app.ui.util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * Gets the owner's view model of the given class, built by the given function the first time.
 */
public final class ViewModels {

  private ViewModels() {
  }

  public static <T extends ViewModel> T get(ViewModelStoreOwner owner, Class<T> type, Function0<T> create) {
    return new ViewModelProvider(owner, new ViewModelProvider.Factory() {
      @Override
      public <V extends ViewModel> V create(Class<V> modelClass) {
        return modelClass.cast(create.invoke());
      }
    }).get(type);
  }
}
