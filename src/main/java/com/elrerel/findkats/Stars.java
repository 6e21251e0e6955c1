package com.elrerel.findkats;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Achievements screen: shows the achievement list, a banner ad and, when the screen closes, an
 * interstitial ad.
 */
public class Stars extends Activity {
	public static String[] CONTENT;


	private AdView adView;
	private InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		  getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(
		  WindowManager.LayoutParams.FLAG_FULLSCREEN,
		  	WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.liststars);
		// The dost_names array provides row titles; MySimpleAdapter reads entries 0 to 9 from it,
		// so it needs at least ten.
		CONTENT = getResources().getStringArray(R.array.dost_names);
		// находим список
		// получаем экземпляр элемента ListView 
				ListView lv = (ListView)findViewById(R.id.countryLV);
				
				// создаем адаптер
				
				MySimpleAdapter adapter = new MySimpleAdapter(this, CONTENT);
				
				// присваиваем адаптер списку
				lv.setAdapter(adapter);	
				
		// создаем экземпляр AdView 
				adView = new AdView (this);
				
				// добавляем ID рекламного блока
				adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_ID");
				
				// задаем размер рекламы
				adView.setAdSize(AdSize.BANNER);
				
				// прописываем имя layout, которому необходимо отдать рекламу
				LinearLayout layout = (LinearLayout)findViewById(R.id.AdMobADV);
				// The AdMobADV layout is the container that holds the banner.
				layout.addView(adView);
				
		// создаем запрос, что бы загрузить рекламу  
				 AdRequest adRequest = new AdRequest.Builder()
				               	.build();
				        
				        // загружаем баннерное объявление
				          adView.loadAd(adRequest);		
				          
				 // Создаем объект InterstitialAd
			        interstitial = new InterstitialAd(this);

			        // Устанавливаем рекламный блок
			        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_ID");
			        
			        
			        // Создаем запрос, что бы загрузить рекламу 
			         AdRequest adRequesti = new AdRequest.Builder()
			        .build();
			        
			        // Each screen instance loads its own interstitial.
			        interstitial.loadAd(adRequesti);
			        
	}

	
	@Override
	public void onDestroy() {
	    adView.destroy();
	    super.onDestroy();
	    finish();
	}

	@Override
	public void onPause() {
	    super.onPause();
	    // The interstitial is shown only when the screen is closing, and only if it has loaded by then.
	    if (isFinishing()) {
	        displayInterstitial();
	    }
	}
	
	public void displayInterstitial() {
	    // Если реклама загружена, показываем её
	    if (interstitial.isLoaded()) {
	        interstitial.show();
	    }
	}
	
}
