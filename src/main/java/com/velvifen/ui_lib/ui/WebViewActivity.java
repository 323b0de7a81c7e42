package com.velvifen.ui_lib.ui;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.kapp.R;

import app.analytics.AnalyticsLogger;
import app.ui.binding.WebContentBinding;
import app.util.AppConstants;
import app.util.AppUtils;

/**
 * Shows the web page named by the extra "key_url" under a toolbar with a back button. Opened from a
 * notification as the task root ("intent_entry_type" = "intent_entry_from_notif"), back goes to the
 * dashboard.
 */
public class WebViewActivity extends BaseActivity {

  public WebContentBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_view);
    binding = new WebContentBinding(findViewById(R.id.web_view_root), findViewById(R.id.web_view));

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(view -> onBackPressed());

    // Links inside the page open here, not in another browser.
    binding.webView.setWebViewClient(new WebViewClient());
    binding.webView.loadUrl(getIntent().getStringExtra("key_url"));
  }

  @Override
  public void onBackPressed() {
    String entryType = getIntent().getStringExtra("intent_entry_type");
    if ("intent_entry_from_notif".equals(entryType) && isTaskRoot()) {
      AppUtils.startActivityByName(this, AppConstants.ChatDestinations.DASHBOARD.label);
      finish();
      return;
    }
    AnalyticsLogger.trackBackClick();
    super.onBackPressed();
  }
}
