/*
 * Shows one HTML asset, picked by ListScreen.page, in a TextView using the mallanna.ttf font, and
 * loads ads around it. onCreate may show an application-level ad, requests a native ad and, if
 * that fails, a banner through AdsLoader. It then maps the page to an asset name and passes it to
 * load_web. load_web gets the HTML text from decrypt, which reads the asset through an AES cipher.
 */
package com.obmetra.geography.telugu.geographytelugu;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.obmetra.geography.telugu.geographytelugu.ads.AdsLoader;
import com.obmetra.geography.telugu.geographytelugu.ads.TemplateView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class ViewScreen extends Activity {
	TextView text;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view);
		// Only even page indexes (0, 2, 4, ...) trigger the application-level ad.
		if(ListScreen.page%2==0){
			((ApplicationClass) this.getApplication()).showAd(this);
		}
		AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_id));
		// The native ad loads asynchronously, so my_template stays hidden until this callback
		// fills it and makes it visible.
		builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
			@Override
			public void onNativeAdLoaded(NativeAd nativeAd) {
				// Show the ad.
				TemplateView templateView = findViewById(R.id.my_template);
				templateView.setNativeAd(nativeAd);
				templateView.setVisibility(View.VISIBLE);
			}

		}).withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				super.onAdFailedToLoad(loadAdError);
				// If the native ad fails, a banner goes into adContainer instead. findViewById's
				// result is inferred as the RelativeLayout that loadBanner takes.
				AdsLoader adsLoader = new AdsLoader(ViewScreen.this, ViewScreen.this);
				adsLoader.loadBanner(findViewById(R.id.adContainer));
			}
		});
		AdLoader adLoader = builder.build();
		adLoader.loadAd(new AdRequest.Builder().build());
		Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "mallanna.ttf");
		((TextView)findViewById(R.id.app_title)).setTypeface(typeface);
		text = findViewById(R.id.text);
		text.setTypeface(typeface);
		// page is zero-based, so it is shifted to match cases 1 to 13, e.g. page 0 gives case 1
		// and loads "2.html". Any page outside 0 to 12 matches no case and leaves the text empty.
		switch(ListScreen.page+1) {
		case 1:
			load_web("2.html");
			break;
		case 2:
			load_web("11.html");
			break;
		case 3:
			load_web("10.html");
			break;
		case 4:
			load_web("3.html");
			break;
		case 5:
			load_web("13.html");
			break;
		case 6:
			load_web("12.html");
			break;
		case 7:
			load_web("7.html");
			break;
		case 8:
			load_web("5.html");
			break;
		case 9:
			load_web("9.html");
			break;
		case 10:
			load_web("1.html");
			break;
		case 11:
			load_web("4.html");
			break;
		case 12:
			load_web("6.html");
			break;
		case 13:
			load_web("8.html");
			break;

		}
	}
	private void load_web(String file){
		try {
			// decrypt returns HTML markup, so it is parsed into styled text before display.
			text.setText(Html.fromHtml(decrypt(file)));

		} catch (IOException e) {
			// Each failure is only printed, so the TextView keeps whatever text it had.
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Streams the whole asset through a CipherInputStream in 4 KB chunks and collects the
	 * plaintext in memory.
	 */
	String decrypt(String file) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
		InputStream fis = getApplicationContext().getAssets().open(file);
		SecretKeySpec skeySpec = new SecretKeySpec("AES_KEY_16_BYTES".getBytes(),
				"AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		CipherInputStream cis = new CipherInputStream(fis, cipher);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int BUFFER_SIZE = 1024*4;
		byte[] buffer = new byte[BUFFER_SIZE];
		int len;
		while((len = cis.read(buffer, 0, BUFFER_SIZE)) != -1){
			bos.write(buffer, 0, len);
		}
		bos.flush();
		// The bytes are decoded with the platform default charset.
		String res = new String(bos.toByteArray());
		// Closing the CipherInputStream also closes the underlying asset stream.
		cis.close();
		return res;
	}
}
