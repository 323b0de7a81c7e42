// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which is not served here: the one interface the
// hand-written *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
