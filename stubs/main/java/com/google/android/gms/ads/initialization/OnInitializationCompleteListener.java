// Stand-in for com.google.android.gms:play-services-ads (OnInitializationCompleteListener), which is not served here.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
