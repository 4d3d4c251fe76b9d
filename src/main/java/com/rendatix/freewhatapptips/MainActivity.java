/*
 * Home menu of tips, and the hub through which the user moves between screens. onCreate loads a
 * banner and an interstitial, then registers this activity as the click handler for eleven rows.
 * Each row opens SourceActivity with its own bundled HTML asset, tries to show the interstitial,
 * and finishes itself. SourceActivity starts a new MainActivity when the user goes back. The
 * interstitial listener requests a new ad after each one is closed. The one-time resume attempt is
 * shared with SourceActivity through the static showAdOnResume flag, and back opens a Rate/Exit
 * dialog.
 */
package com.rendatix.freewhatapptips;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One onClick method serves every row; it branches on the clicked view's id.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    AdView mAdView;
    /**
     * Row views found in onCreate. Every one of them is given this activity as its click listener.
     */
    RelativeLayout intro,post,priv,view,rate,share,line,app_rl;
    RelativeLayout line_msg,line_msg1,line_msg2;
    AdRequest adRequest;
    /**
     * Static, so MainActivity and SourceActivity share it for the whole process. The shown code
     * only sets it to false. Once either activity's onResume has made its attempt, no later resume
     * tries again until the process restarts and the field goes back to true.
     */
    public static boolean showAdOnResume = true;
    private InterstitialAd interstitial;
    /**
     * Becomes false when the first interstitial finishes loading. It stays false after that,
     * because the listener only clears it.
     */
    public boolean awaitingFirstAd = true;
    RelativeLayout line_msg3,line_msg4,line_msg5,line_msg6,line_msg7,line_msg8,line_msg9,line_msg10,line_msg11,line_msg12,line_msg13;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A single request object serves both the banner and the first interstitial load.
        adRequest = new AdRequest.Builder().build();
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        // The interstitial belongs to this activity, and its ad unit id comes from a string
        // resource.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        interstitial.loadAd(adRequest);

        // An interstitial can only be shown once. Reloading in onAdClosed means the next showAd
        // call has a fresh ad to work with.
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

        intro = findViewById(R.id.intro_rl);
        post = findViewById(R.id.post_rl);
        priv = findViewById(R.id.private_rl);
        view = findViewById(R.id.view_rl);
        rate = findViewById(R.id.rate_rl);
        share = findViewById(R.id.share_rl);
        line = findViewById(R.id.line);
        app_rl = findViewById(R.id.app_rl);

        line_msg = findViewById(R.id.line_msg);
        line_msg1 = findViewById(R.id.line_msg1);
        line_msg2 = findViewById(R.id.line_msg2);

        intro.setOnClickListener(this);
        post.setOnClickListener(this);
        priv.setOnClickListener(this);
        view.setOnClickListener(this);
        rate.setOnClickListener(this);
        share.setOnClickListener(this);
        line.setOnClickListener(this);
        app_rl.setOnClickListener(this);
        line_msg.setOnClickListener(this);
        line_msg1.setOnClickListener(this);
        line_msg2.setOnClickListener(this);
    }

    /**
     * Does nothing until an ad has loaded. If the user taps a row before loading finishes, they
     * move to the next screen with no ad and without waiting.
     */
    void showAd(){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Makes a new request for every reload, rather than reusing the adRequest built in onCreate.
     */
    void loadAd(){
        interstitial.loadAd(new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.interstial_ad_unit_id)).build());
    }

    @Override
    public void onResume() {
        // On the first launch this runs right after onCreate has started the interstitial load.
        // The attempt shows an ad only if loading has already finished by then.
        super.onResume();
        // See showAdOnResume: only the first resume in either activity gets this attempt.
        if (showAdOnResume == true) {
            showAd();
            showAdOnResume = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Every case follows the same steps: build an intent for SourceActivity with a "url" extra
        // naming one asset page, start it, try the interstitial, then finish. For example, tapping
        // post_rl loads tips2.html.
        switch (v.getId()) {
            case R.id.intro_rl:
                Intent intro = new Intent(getApplicationContext(), SourceActivity.class);
                intro.putExtra("url", "file:///android_asset/tips1.html");
                startActivity(intro);
                showAd();
                // Finishing takes the menu off the back stack. That is why
                // SourceActivity.onBackPressed starts a new MainActivity instead of relying on the
                // default back.
                finish();
                break;
            case R.id.post_rl:
                Intent post = new Intent(getApplicationContext(), SourceActivity.class);
                post.putExtra("url", "file:///android_asset/tips2.html");
                startActivity(post);
                showAd();
                finish();
                break;
            case R.id.private_rl:
                Intent priv = new Intent(getApplicationContext(), SourceActivity.class);
                priv.putExtra("url", "file:///android_asset/tips3.html");
                startActivity(priv);
                showAd();
                finish();
                break;
            case R.id.view_rl:
                Intent view = new Intent(getApplicationContext(), SourceActivity.class);
                view.putExtra("url", "file:///android_asset/tips4.html");
                startActivity(view);
                showAd();
                finish();
                break;
            case R.id.rate_rl:
                Intent rate = new Intent(getApplicationContext(), SourceActivity.class);
                rate.putExtra("url", "file:///android_asset/tips5.html");
                startActivity(rate);
                showAd();
                finish();
                break;
            case R.id.share_rl:
                Intent share = new Intent(getApplicationContext(), SourceActivity.class);
                share.putExtra("url", "file:///android_asset/tips6.html");
                startActivity(share);
                showAd();
                finish();
                break;
            // The pages do not follow the order of the field declarations: app_rl opens tips7.html
            // and line opens tips8.html.
            case R.id.app_rl:
                Intent solutions = new Intent(getApplicationContext(), SourceActivity.class);
                solutions.putExtra("url", "file:///android_asset/tips7.html");
                startActivity(solutions);
                showAd();
                finish();
                break;
            case R.id.line:
                Intent errors = new Intent(getApplicationContext(), SourceActivity.class);
                errors.putExtra("url", "file:///android_asset/tips8.html");
                startActivity(errors);
                showAd();
                finish();
                break;
            case R.id.line_msg:
                Intent errors_msg = new Intent(getApplicationContext(), SourceActivity.class);
                errors_msg.putExtra("url", "file:///android_asset/tips9.html");
                startActivity(errors_msg);
                showAd();
                finish();
                break;
            case R.id.line_msg1:
                Intent errors_msg1 = new Intent(getApplicationContext(), SourceActivity.class);
                errors_msg1.putExtra("url", "file:///android_asset/tips10.html");
                startActivity(errors_msg1);
                showAd();
                finish();
                break;
            case R.id.line_msg2:
                Intent errors_msg2 = new Intent(getApplicationContext(), SourceActivity.class);
                errors_msg2.putExtra("url", "file:///android_asset/tips11.html");
                startActivity(errors_msg2);
                showAd();
                finish();
                break;
        }
    }

    /**
     * Does not call super, so pressing back never closes the menu by itself. Leaving happens only
     * through the dialog's Yes button.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are You Want To Exit...?");
        builder.setCancelable(true);
        // Rate dismisses the dialog and opens the store listing for this app's package name
        // through an ACTION_VIEW intent.
        builder.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
            // finishAffinity needs API level 16. This annotation tells lint that the call is
            // intended.
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Finishes this activity and the activities below it in the task that share its
                // affinity, which closes the app's screen stack.
                finishAffinity();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
