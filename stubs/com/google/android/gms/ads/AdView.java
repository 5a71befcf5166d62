// Stand-in for the Mobile Ads SDK's banner: once loaded with a unit id it shows a plain "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public class AdView extends TextView {

    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        if (!TextUtils.isEmpty(adUnitId)) {
            // Unlike the SDK, no request is made here.
            setText("Ad");
        }
    }
}
