package app.shared.util.helpers;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import app.ui.util.UrlLinkMovementMethod;

/**
 * Shows post text with its links tappable, and hands a tapped link to the caller instead of
 * opening it.
 */
public class LinkTextUtils {

    /** Receives the URL of a tapped link. */
    public interface OnLinkClickListener {
        void onLinkClicked(String url);
    }

    /**
     * Sets the HTML content on the view. Links of the HTML and web addresses written in the text
     * both become links; a tap on one calls onLink with its URL.
     */
    public static void setLinkifiedText(TextView textView, String content, final OnLinkClickListener onLink) {
        Spanned html = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        SpannableString text = new SpannableString(html);
        // Linkify drops the links already in the text, so those of the HTML are put back after it.
        URLSpan[] htmlLinks = text.getSpans(0, text.length(), URLSpan.class);
        int[][] ranges = new int[htmlLinks.length][];
        for (int i = 0; i < htmlLinks.length; i++) {
            ranges[i] = new int[]{text.getSpanStart(htmlLinks[i]), text.getSpanEnd(htmlLinks[i])};
        }
        Linkify.addLinks(text, Linkify.WEB_URLS);
        for (int i = 0; i < htmlLinks.length; i++) {
            text.setSpan(htmlLinks[i], ranges[i][0], ranges[i][1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        textView.setMovementMethod(new UrlLinkMovementMethod() {
            @Override
            public void onUrlClicked(String url) {
                onLink.onLinkClicked(url);
            }
        });
    }
}
