/*
 * Shows a list of eleven promoted apps with a banner ad, and opens the market page of a tapped app
 * if it has not been credited yet. onCreate reads the same per-app credited flags that AppListener
 * writes and fills the list through AppsBonusAdapter with titles from the installTitle array. The
 * click listener captures those flags. List positions 0 to 10 must follow the same app order as
 * the adapter's ICONS array and the flag files. An interstitial is loaded once in onCreate, and
 * displayInterstitial shows it from onPause only when the activity is finishing.
 */
package com.elrerel.findkats;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AppsBonus extends Activity  {
	/**
	 * Overwritten from string resources on every onCreate; OPI[2] is the text toasted for an app
	 * already credited, so the seting array needs at least three entries.
	 */
	public static String[]  CONTENT, OPI; 
	/**
	 * Ad unit identifier for the banner; the next constant is the one for the interstitial.
	 */
	private static final String AD=	"YOUR_BONUS_BANNER_AD_UNIT_ID";
	private static final String AD_SM=	"YOUR_BONUS_INTERSTITIAL_AD_UNIT_ID";
	private InterstitialAd interstitial;
	private AdView adView;
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	        // Must precede setContentView, since requesting a window feature after content is
	        // added throws an AndroidRuntimeException.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.bonus);
	        
	        //загружаем настройки
	        
			SharedPreferences prefFonarik = getSharedPreferences("Pref_fonarik", MODE_PRIVATE);
			// The flags are read once here and captured as finals by the click listener, so a
			// credit granted while this screen stays open is not seen by taps until the activity
			// is created again.
			final boolean fonarik = prefFonarik.getBoolean("true", false);
			
			SharedPreferences prefVictorina = getSharedPreferences("Pref_victorina", MODE_PRIVATE);
			final boolean victorina = prefVictorina.getBoolean("true", false);
			
			SharedPreferences prefRelax= getSharedPreferences("Pref_relax", MODE_PRIVATE);
			final boolean relax = prefRelax.getBoolean("true", false);
			
			SharedPreferences prefCompress = getSharedPreferences("Pref_compress", MODE_PRIVATE);
			final boolean compress = prefCompress.getBoolean("true", false);
			
			SharedPreferences prefFrames = getSharedPreferences("Pref_frames", MODE_PRIVATE);
			final boolean frames = prefFrames.getBoolean("true", false);
			
			SharedPreferences prefGlass = getSharedPreferences("Pref_glass", MODE_PRIVATE);
			final boolean glass = prefGlass.getBoolean("true", false);
			
			SharedPreferences prefBeard = getSharedPreferences("Pref_beard", MODE_PRIVATE);
			final boolean beard = prefBeard.getBoolean("true", false);
			
			SharedPreferences prefFind = getSharedPreferences("Pref_find", MODE_PRIVATE);
			final boolean find = prefFind.getBoolean("true", false);
			
			SharedPreferences prefFind2 = getSharedPreferences("Pref_finds", MODE_PRIVATE);
			final boolean find2 = prefFind2.getBoolean("true", false);
			
			SharedPreferences prefItems = getSharedPreferences("Pref_items", MODE_PRIVATE);
			final boolean items = prefItems.getBoolean("true", false);		
					
			SharedPreferences prefRid = getSharedPreferences("Pref_rid", MODE_PRIVATE);
			final boolean rid = prefRid.getBoolean("true", false);	

			OPI= this.getResources().getStringArray(R.array.seting);
            // The adapter's count comes from its ICONS array (eleven), not from CONTENT, so
            // installTitle must hold at least eleven titles in the same order as the cases below.
            CONTENT= this.getResources().getStringArray(R.array.installTitle);
            final ListView lv = (ListView)findViewById(R.id.bonus);  
            // The adapter rereads every flag each time a row is drawn, so row labels can reflect
            // newer flags than the ones captured for the click listener.
            AppsBonusAdapter adapter = new AppsBonusAdapter(this, CONTENT);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  
                	// Each case maps a list position to one package. If its flag is false, an
                	// ACTION_VIEW intent with a market: details URI opens that app's store page;
                	// if true, OPI[2] is toasted instead. For example, tapping position 3 after
                	// that app was credited shows the toast rather than opening the store.
                	// Positions outside 0 to 10 match no case and do nothing.
                	switch (position){
                    case 0:
        	        	 if (!fonarik){
                     	    	Intent i = new Intent(Intent.ACTION_VIEW);
                     	    	i.setData(Uri.parse("market://details?id=ru.ex.fonarikb"));
                     	    	startActivity(i);
                     	    	}else{
                     	    		Toast.makeText(AppsBonus.this,OPI[2] , Toast.LENGTH_LONG).show();
                     	    	}
                    	break;
                    	
                    case 1:
           	        	 if (!victorina){
                        	    	Intent i = new Intent(Intent.ACTION_VIEW);
                        	    	i.setData(Uri.parse("market://details?id=ru.ex.victorina"));
                        	    	startActivity(i);
                        	    	}else{
                        	    		Toast.makeText(AppsBonus.this,OPI[2] , Toast.LENGTH_LONG).show();
                        	    	}
                       	break;
                       	
                    case 2:
           	        	 if (!relax){
                        	    	Intent i = new Intent(Intent.ACTION_VIEW);
                        	    	i.setData(Uri.parse("market://details?id=ru.sound.relaxb"));
                        	    	startActivity(i);
                        	    	}else{
                        	    		Toast.makeText(AppsBonus.this,OPI[2] , Toast.LENGTH_LONG).show();
                        	    	}
                       	break;
                       	
                    case 3:
           	        	 if (!compress){
                        	    	Intent i = new Intent(Intent.ACTION_VIEW);
                        	    	i.setData(Uri.parse("market://details?id=ru.ex.foto"));
                        	    	startActivity(i);
                        	    	}else{
                        	    		Toast.makeText(AppsBonus.this,OPI[2] , Toast.LENGTH_LONG).show();
                        	    	}
                       	break;
                    case 4:
           	        	 if (!frames){
                        	    	Intent i = new Intent(Intent.ACTION_VIEW);
                        	    	i.setData(Uri.parse("market://details?id=com.ex.fotoframe"));
                        	    	startActivity(i);
                        	    	}else{
                        	    		Toast.makeText(AppsBonus.this,OPI[2] , Toast.LENGTH_LONG).show();
                        	    	}
                       	break;
                    	
                    case 5:
           	        	 if (!glass){
                        	    	Intent i = new Intent(Intent.ACTION_VIEW);
                        	    	i.setData(Uri.parse("market://details?id=com.ex.fotoglasses"));
                        	    	startActivity(i);
                        	    	}else{
                        	    		Toast.makeText(AppsBonus.this,OPI[2] , Toast.LENGTH_LONG).show();
                        	    	}
                       	break;
                    	
                    case 6:
           	        	 if (!beard){
                        	    	Intent i = new Intent(Intent.ACTION_VIEW);
                        	    	i.setData(Uri.parse("market://details?id=com.ex.fotobeard"));
                        	    	startActivity(i);
                        	    	}else{
                        	    		Toast.makeText(AppsBonus.this,OPI[2] , Toast.LENGTH_LONG).show();
                        	    	}
                       	break;
                       	
                    case 7:
           	        	 if (!find){
                        	    	Intent i = new Intent(Intent.ACTION_VIEW);
                        	    	i.setData(Uri.parse("market://details?id=ru.example.kats"));
                        	    	startActivity(i);
                        	    	}else{
                        	    		Toast.makeText(AppsBonus.this,OPI[2] , Toast.LENGTH_LONG).show();
                        	    	}
                       	break;
                       	
                    case 8:
           	        	 if (!find2){
                        	    	Intent i = new Intent(Intent.ACTION_VIEW);
                        	    	i.setData(Uri.parse("market://details?id=ru.example.animal"));
                        	    	startActivity(i);
                        	    	}else{
                        	    		Toast.makeText(AppsBonus.this,OPI[2] , Toast.LENGTH_LONG).show();
                        	    	}
                       	break;
                       	
                    case 9:
           	        	 if (!items){
                        	    	Intent i = new Intent(Intent.ACTION_VIEW);
                        	    	i.setData(Uri.parse("market://details?id=ru.example.items"));
                        	    	startActivity(i);
                        	    	}else{
                        	    		Toast.makeText(AppsBonus.this,OPI[2] , Toast.LENGTH_LONG).show();
                        	    	}
                       	break;
                       	
                    case 10:
           	        	 if (!rid){
                        	    	Intent i = new Intent(Intent.ACTION_VIEW);
                        	    	i.setData(Uri.parse("market://details?id=com.spaces.riddles"));
                        	    	startActivity(i);
                        	    	}else{
                        	    		Toast.makeText(AppsBonus.this,OPI[2] , Toast.LENGTH_LONG).show();
                        	    	}
                       	break;
               	} 
                	
                }
            });

            // The banner is created in code and appended to the AdMobADV container, so that layout
            // must contain a LinearLayout with that id; onDestroy destroys this same view.
            adView = new AdView(this);
            adView.setAdUnitId(AD);
            adView.setAdSize(AdSize.BANNER);
            LinearLayout layout = (LinearLayout) findViewById(R.id.AdMobADV);			 
            layout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            
		 // Each instance of this screen loads its own interstitial.
		 interstitial = new InterstitialAd(this);
		 // Loading starts here so the ad has the whole visit to finish loading before the user
		 // leaves the screen.
		 interstitial.setAdUnitId(AD_SM);
		 AdRequest adRequesti = new AdRequest.Builder().build();
		 interstitial.loadAd(adRequesti);
		
		}
		
	 @Override
	  public void onDestroy() {
	    // Releases the banner created in onCreate before the activity is torn down.
	    adView.destroy();
	    super.onDestroy();
	    finish();
	  }
	 @Override
	  public void onPause() {
	    super.onPause();
	    // Shown only when the screen is closing.
	    if (isFinishing()) {
	    // onPause also runs when another activity comes to the front; isFinishing separates that
	    // from the screen closing, so opening the store from a list tap does not trigger the
	    // interstitial.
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
