package com.obmetra.geography.telugu.geographytelugu.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a native ad's headline and body. Layouts hold it gone until an ad arrives.
 */
public class TemplateView extends TextView {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        setText(nativeAd.getHeadline() + "\n" + nativeAd.getBody());
    }
}
