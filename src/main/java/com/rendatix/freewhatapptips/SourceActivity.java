/*
 * Shows one bundled HTML tips page in a WebView. The page is chosen by the "url" extra that
 * MainActivity sets for the row the user tapped. It sets up the banner and interstitial the same
 * way MainActivity does, including reloading after each close. Back starts a fresh MainActivity,
 * tries the interstitial, and finishes this screen, so at most one of the two screens is on the
 * stack.
 */
package com.rendatix.freewhatapptips;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SourceActivity extends Activity {
    WebView presentation;
    String value;
    int presentationvalue;
    AdRequest adRequest;
    private AdView mAdView;
    private InterstitialAd interstitial;
    public boolean awaitingFirstAd = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        adRequest = new AdRequest.Builder().build();
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                System.out.println("loaded");
                if (awaitingFirstAd){
                    awaitingFirstAd = false;
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadAd();
            }
        });

        presentation = findViewById(R.id.webview_source);
        // In the shown code this extra is always one of the asset paths set in
        // MainActivity.onClick.
        value = getIntent().getStringExtra("url");
        presentation.loadUrl(value);
    }

    void showAd(){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    void loadAd(){
        interstitial.loadAd(new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.interstial_ad_unit_id)).build());
    }
    @Override
    public void onBackPressed() {
        // MainActivity finished itself before this screen opened, so going back has to start it
        // again explicitly.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        showAd();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads and clears MainActivity's static flag. Whichever of the two activities resumes
        // first uses up the single resume attempt.
        if (MainActivity.showAdOnResume == true) {
            showAd();
            MainActivity.showAdOnResume = false;
        }
    }
}
