package com.google.android.gms.ads.rewarded;

/** Stand-in for the rewarded ad's load callback: both callbacks do nothing by default. */
public class RewardedAdLoadCallback {

    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
