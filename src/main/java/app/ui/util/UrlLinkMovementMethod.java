/*
 * Turns a touch on a link in a TextView into a call to onUrlClicked with that link's URL, which
 * subclasses implement. Other touch actions go to LinkMovementMethod unchanged.
 */
package app.ui.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class UrlLinkMovementMethod extends LinkMovementMethod {
    public abstract void onUrlClicked(@NotNull String url);

    @Override
    public boolean onTouchEvent(@NotNull TextView widget, @NotNull Spannable buffer, @NotNull MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(widget, "widget");
        Intrinsics.checkParameterIsNotNull(buffer, "buffer");
        Intrinsics.checkParameterIsNotNull(event, "event");
        if(event.getAction() != 1) {
            return super.onTouchEvent(widget, buffer, event);
        }

        // The touch point moves from view coordinates into text layout coordinates by removing
        // padding and adding scroll: touching at x 50 with 16 of left padding and scrollX 0 gives
        // 34.
        int x = (int)event.getX();
        int y = (int)event.getY();
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        Layout layout = widget.getLayout();
        // The line under y, and then the character offset nearest x on that line, select the spans
        // that contain the touch.
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), (float)x);
        URLSpan[] link = (URLSpan[]) buffer.getSpans(offset, offset, URLSpan.class);
        Intrinsics.checkExpressionValueIsNotNull(link, "link");
        boolean noLink = link.length == 0;
        // When spans overlap at the offset, only the first URLSpan is reported.
        if(!noLink) {
            URLSpan span = link[0];
            Intrinsics.checkExpressionValueIsNotNull(span, "link[0]");
            String url = span.getURL();
            Intrinsics.checkExpressionValueIsNotNull(url, "link[0].url");
            this.onUrlClicked(url);
        }

        // Returns true even when no link was hit, so the handled action never reaches the
        // superclass's own link handling.
        return true;
    }
}
