// Stand-in for com.google.android.gms:play-services-ads (InitializationStatus), which is not served here: the value
// handed to OnInitializationCompleteListener; the app reads none of its members.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
