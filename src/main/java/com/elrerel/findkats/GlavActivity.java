/*
 * Runs the start screen: a full-screen layout with a banner ad, three click handlers that open the
 * game, the settings screen or a market page, and an interstitial that is loaded in onCreate and
 * shown from onPause only when the screen is finishing.
 */
package com.elrerel.findkats;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GlavActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		 	
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Both the feature request and the full-screen flag are applied before setContentView,
		// which the feature request requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);   		 
		setContentView(R.layout.glav_main);
	
	    // The banner is declared in glav_main and found by id; onDestroy looks it up again by the
	    // same id to destroy it.
	    AdView mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
	    mAdView.loadAd(adRequestBuilder.build());
	   
		 interstitial = new InterstitialAd(this);
		 interstitial.setAdUnitId(AD);
		 AdRequest adRequesti = new AdRequest.Builder().build();
		 interstitial.loadAd(adRequesti);
		
	}	
	
				public void onMain(View view) {
					    // Each handler posts its navigation to the view's queue, so it runs on the
					    // main thread after the current click event has been handled.
					    view.post(new Runnable() {
					      public void run() {
								Intent intent = new Intent(GlavActivity.this, MainActivity.class);
								startActivity(intent);
								
						        // Called right after startActivity so that these two animations
						        // replace the default transition into MainActivity.
						        overridePendingTransition(R.anim.animacja1, R.anim.animacja2);
					      }
					    });
				}
			
				public void onSeting(View view) {
					    view.post(new Runnable() {
					      public void run() {
					    	  Intent intent = new Intent(GlavActivity.this, SetingActivity.class);
					    	   startActivity(intent);
					      }
					    });
				}

				public void onPod(View view) {
				    view.post(new Runnable() {
				      public void run() {				  
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse("market://details?id=ru.example.findkats2"));
					startActivity(i);				      	}
				    });
			}
				 /**
				  * The interstitial loaded by this screen's onCreate, shown when the screen closes.
				  */
				 private InterstitialAd interstitial;
				 private static final String AD = "YOUR_MAIN_INTERSTITIAL_AD_UNIT_ID";
			  @Override
			  public void onDestroy() {
			    ((AdView) findViewById(R.id.adView)).destroy();
			    super.onDestroy();
			    finish();
			  }
			  @Override
			  public void onPause() {
			    super.onPause();
			    // Shown only when the screen is closing.
			    if (isFinishing()) {
			    // Opening MainActivity or the settings screen also pauses this activity, but
			    // isFinishing is false then, so the interstitial waits until this screen itself
			    // closes.
			    displayInterstitial();
			    }
			  }
			  public void displayInterstitial() {
					// If Ads are loaded, show Interstitial else show nothing.
					if (interstitial.isLoaded()) {
							interstitial.show();
							}
					}			  
}
