/*
 * A settings screen with four toggles, each saved as a boolean under the key "true" in its own
 * preferences file, plus a reset button and an interstitial ad. onCreate loads the saved values
 * into the toggles before it attaches any listener, so this initial state is not written back. The
 * sound toggle also plays a sample through the static player and the vibration toggle gives a
 * short buzz. The reset button deletes every preferences file of the app and ends the process. The
 * ad is loaded in onCreate and shown from onPause only when the screen is finishing.
 */
package com.elrerel.findkats;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class SetingActivity extends Activity 
{ 
	
	/**
	 * Text for this screen; index 4 is the reset message, so the array needs at least five
	 * entries.
	 */
	public static String[] CONTENT;

	/**
	 * Static, so it is shared by all instances of this screen; the sound toggle stops and releases
	 * any sample still playing before it starts a new one, and onDestroy releases it.
	 */
	static MediaPlayer mediaPlayer;
	
	private InterstitialAd interstitial;
	
@Override
protected void onCreate(Bundle savedInstanceState) 
{
    super.onCreate(savedInstanceState);
    
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Must run before setContentView, as Android refuses window features once content has been
    // added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    
    
    setContentView(R.layout.seting_main);
    CONTENT = getResources().getStringArray(R.array.seting);

    SharedPreferences prefSound = getSharedPreferences("Pref_sound", MODE_PRIVATE);
    // Sound and the Pref_sluchie flag default to true and the other two to false when nothing is
    // saved; other code reading these files needs the same defaults to agree with what is shown
    // here.
    boolean sounds = prefSound.getBoolean("true", true);  
    
    SharedPreferences prefVibro = getSharedPreferences("Pref_vibro", MODE_PRIVATE);
    boolean vibros = prefVibro.getBoolean("true", false);  
    
    SharedPreferences prefSluch = getSharedPreferences("Pref_sluchie", MODE_PRIVATE);
    boolean slu = prefSluch.getBoolean("true", true);  
    
    SharedPreferences prefTims = getSharedPreferences("Pref_times", MODE_PRIVATE);
    boolean tim = prefTims.getBoolean("true", false);  
    
    final ToggleButton sound = (ToggleButton) findViewById(R.id.tog_sound);
    final ToggleButton vibro = (ToggleButton) findViewById(R.id.tog_vibro);
    final ToggleButton sluch = (ToggleButton) findViewById(R.id.tog_sluch);
    final ToggleButton tims = (ToggleButton) findViewById(R.id.tog_times);
    Button cance = (Button) findViewById(R.id.butcancel);
        
         // Called before any listener is attached, so loading the saved state triggers no writes,
         // sound or vibration.
         sound.setChecked(sounds);
         vibro.setChecked(vibros);
         sluch.setChecked(slu);
         tims.setChecked(tim);
        

         tims.setOnCheckedChangeListener(new OnCheckedChangeListener() 
         {
               @Override
               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
               {
        	       SharedPreferences prefTims = getSharedPreferences("Pref_times", MODE_PRIVATE);
        	       // Both branches store the toggle's current state, so the effect is the same
        	       // whichever branch runs.
        	       if (!tims.isChecked()){
                   SharedPreferences.Editor ed = prefTims.edit();
                   ed.putBoolean("true", tims.isChecked());
                   ed.commit();
  	               }else {
    	              SharedPreferences.Editor ed = prefTims.edit();
                      ed.putBoolean("true", tims.isChecked());
                      ed.commit();
                      }      
	          }
          });
         sluch.setOnCheckedChangeListener(new OnCheckedChangeListener() 
         {
               @Override
               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
               {
        	       SharedPreferences prefSluch = getSharedPreferences("Pref_sluchie", MODE_PRIVATE);
        	       if (!sluch.isChecked()){
                   SharedPreferences.Editor ed = prefSluch.edit();
                   ed.putBoolean("true", sluch.isChecked());
                   ed.commit();
  	               }else {
    	              SharedPreferences.Editor ed = prefSluch.edit();
                      ed.putBoolean("true", sluch.isChecked());
                      ed.commit();
                      }      
	          }
          });
         
         
         // Resets every saved setting and all progress kept in this app's preference files, not
         // only the toggles on this screen.
         cance.setOnClickListener(new View.OnClickListener() {
        	 
             @Override
             public void onClick(View v) 
             {
                 
                 
            	 // Posted to the view's queue, so the deletion runs after the click handler has
            	 // returned.
            	 v.post(new Runnable() 
            	            {
            	                	@SuppressLint("SdCardPath") 
								@Override
            	                	public void run() 
							            	{
							            		// The preferences files are in shared_prefs under
							            		// the app's own data folder.
							            		File sharedPreferenceFile = new File(SetingActivity.this.getApplicationInfo().dataDir + "/shared_prefs/");
							            	    File[] listFiles = sharedPreferenceFile.listFiles();
							            	    for (File file : listFiles) {
							            	        // Deletes the files on disk for every screen,
							            	        // including the counter and flags that the
							            	        // achievement list reads.
							            	        file.delete(); 
							            	    }
							                 Toast toast = Toast.makeText(SetingActivity.this, CONTENT[4], Toast.LENGTH_SHORT);
							                 toast.show();
							                 // SharedPreferences keeps loaded values in memory, so
							                 // the process is ended to make the next launch read
							                 // the emptied folder instead of those cached values.
							                 System.exit(0);
							                 finish();
            	                    	  }
            	                });
            	            }
         });
         
         sound.setOnCheckedChangeListener(new OnCheckedChangeListener() 
         {
               @Override
               public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) 
               {
        	       SharedPreferences prefSound = getSharedPreferences("Pref_sound", MODE_PRIVATE);
        	       
        	       // The new state is saved first; any player still running is then stopped and
        	       // released, so only one sample plays at a time.
        	       if (sound.isChecked()){
                   SharedPreferences.Editor ed = prefSound.edit();
                   ed.putBoolean("true", sound.isChecked());
                   ed.commit();
                   
                   if (mediaPlayer !=null){
       	    		mediaPlayer.stop();
			    	mediaPlayer.release();
			    	mediaPlayer = null;		     
		           }
			      mediaPlayer = MediaPlayer.create(SetingActivity.this, R.raw.sound);
			      mediaPlayer.start();
        	     }
        	       else 
        	       {
    	               // Turning sound off silences a sample that is still playing at once.
    	               if (mediaPlayer !=null){
        	    		mediaPlayer.stop();
				    	mediaPlayer.release();
				    	mediaPlayer = null;		     
			           }
    	              SharedPreferences.Editor ed = prefSound.edit();
                      ed.putBoolean("true", sound.isChecked());
                      ed.commit();
                     }      
	          }
          });
         
         vibro.setOnCheckedChangeListener(new OnCheckedChangeListener() 
         {
               @Override
               public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) 
               {
            	   
        	       SharedPreferences prefVibro = getSharedPreferences("Pref_vibro", MODE_PRIVATE);
        	       
        	       if (vibro.isChecked()){
                     SharedPreferences.Editor ed = prefVibro.edit();
                     ed.putBoolean("true", vibro.isChecked());
                     ed.commit();
        	        
        	       // The 30 ms buzz comes only when vibration is switched on.
        	       Vibrator vibr1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        	       vibr1.vibrate(30);
        	       }else {
 	                 SharedPreferences.Editor ed = prefVibro.edit();
                     ed.putBoolean("true", vibro.isChecked());
                     ed.commit();
                     }     
        	       
        	     
	          }
          });
         

  		// Создаем объект InterstitialAd
  		interstitial = new InterstitialAd(this);

  		// Устанавливаем рекламный блок
  		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_ID");
  		
  		
  		// Создаем запрос, что бы загрузить рекламу 
          AdRequest adRequesti = new AdRequest.Builder()
          .build();
          
          // The interstitial is loaded now so that it may be ready when the screen closes.
          interstitial.loadAd(adRequesti);
}	 

@Override
public void onDestroy() {
    super.onDestroy();
    finish();
    // Releases the shared player so that a sample does not outlive the screen.
    if (mediaPlayer !=null){
    	mediaPlayer.release();
    	mediaPlayer = null;
    }}

@Override
public void onPause() {
    super.onPause();
    // When the screen is closing, the ad is shown only if loading has finished by then;
    // otherwise nothing is shown.
    if (isFinishing()) {
    displayInterstitial();}}

/**
 * Called only from onPause here; an ad that failed to load or is still loading is skipped.
 */
public void displayInterstitial() {
    // Если реклама загружена, показываем её
    if (interstitial.isLoaded()) {
  	interstitial.show();}}
}
