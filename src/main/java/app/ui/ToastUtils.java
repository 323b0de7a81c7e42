/*
 * Shows a custom toast built from the view_toast layout, with a message, an optional background
 * and icon, and an optional duration. The context must be an Activity, because it is cast to one
 * to get its layout inflater. The last toast is kept in the static currentToast and cancelled
 * before a new one is created, so only the newest toast is on screen.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.res.LayoutIds;
import app.res.ViewIds;

import androidx.core.content.ContextCompat;

public final class ToastUtils {
    public static Toast currentToast;

    public static final void showToast(
            Context context,
            String message,
            Integer icon,
            Integer background,
            Integer duration) {

        Activity activity = (Activity) context;
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(LayoutIds.view_toast, null);

        TextView tv_message = layout.findViewById(ViewIds.tv_message);
        tv_message.setText(message);
        LinearLayout container_background = layout.findViewById(ViewIds.container_background);

        // A null background keeps the layout's own background.
        if (background != null) {
            int backgroundResource = background.intValue();
            container_background.setBackground(
                    ContextCompat.getDrawable(activity.getBaseContext(), backgroundResource));
        }

        // A null icon hides the icon view; otherwise the drawable resource is loaded into it.
        if (icon == null) {
            ImageView iv_icon = layout.findViewById(ViewIds.iv_icon);
            iv_icon.setVisibility(View.GONE);
        } else {
            ((ImageView) layout.findViewById(ViewIds.iv_icon))
                    .setImageDrawable(ContextCompat.getDrawable(activity.getBaseContext(), icon.intValue()));
        }

        ImageView iv_icon = layout.findViewById(ViewIds.iv_icon);
        iv_icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Cancelling the previous toast first keeps toasts from queueing behind each other when
        // this is called in quick succession.
        Toast toast = currentToast;
        if (toast != null) {
            toast.cancel();
            currentToast = null;
        }
        currentToast = new Toast(activity.getBaseContext());
        currentToast.setGravity(87, 0, 0);

        toast = currentToast;
        if (duration == null) {
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(duration);
        }

        toast = currentToast;
        toast.setView(layout);

        toast = currentToast;
        toast.show();
    }

}
