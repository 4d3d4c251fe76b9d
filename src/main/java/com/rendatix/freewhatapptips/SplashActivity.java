/*
 * Launch screen that holds the user until an interstitial either appears or fails to load. A
 * tinted progress indicator is shown while the ad loads. When the load succeeds the ad is
 * displayed at once, and closing it hides the indicator, opens MainActivity and finishes the
 * splash. When the load fails the indicator is hidden, and a background thread waits three seconds
 * before doing the same navigation. Back is disabled, so the ad callbacks are the only way
 * forward.
 */
package com.rendatix.freewhatapptips;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends Activity {

    AdRequest adRequest;
    RelativeLayout rl;
    ProgressBar rl_progressbar;
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        rl_progressbar = findViewById(R.id.pb);
        rl = findViewById(R.id.rl);

        // MULTIPLY mode tints the spinner's drawable with the primary color.
        rl_progressbar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        // The empty listener makes taps on the progress bar do nothing.
        rl_progressbar.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {  }});

        adRequest = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        interstitial.loadAd(adRequest);

        rl_progressbar.setVisibility(View.VISIBLE);
        rl.setVisibility(View.VISIBLE);

        // The field now points to this second instance, and the listener below is attached only to
        // it. Navigation therefore depends only on the outcome of this load.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad as soon as it loads, so the splash lasts about as long as the load
                // takes.
                displayInterstitial();
            }

            @Override
            public void onAdClosed() {
                rl_progressbar.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);

                Intent intent = new Intent(SplashActivity.this,
                        MainActivity.class);

                startActivity(intent);

                // close this activity
                finish();
                // This runs after finish(), which only schedules the teardown, so the callback
                // still completes normally.
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                rl_progressbar.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);

                // The 3000 ms sleep happens on its own thread so the UI thread is not blocked. If
                // the thread is interrupted, the catch block swallows the exception and the app
                // never moves on to MainActivity.
                Thread timer = new Thread() {
                    public void run() {
                        try {
                            sleep(3000);
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } catch (InterruptedException e) {
                        }
                    }
                };
                timer.start();
                super.onAdFailedToLoad(i);
            }
        });

    }

    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Left empty so back cannot skip or cancel the splash while the ad is loading.
     */
    @Override
    public void onBackPressed()
    {

    }

}
