/*
 * Grants a one-time bonus for each of eleven listed packages that is found installed on the
 * device. On every broadcast, onReceive stores the Context in a field and asks the PackageManager
 * about each package through the private lookup helpers. It then reads a per-package credited flag
 * from that package's own SharedPreferences file. For each package that is installed but not yet
 * credited, it sets the flag and calls bonus(), which adds 50 to the shared "bonus" counter in
 * "Pref_bonus" and shows a toast. The preference file names and the key "true" are also read by
 * AppsBonus and AppsBonusAdapter, so they must stay identical across all three classes.
 */
package com.elrerel.findkats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class AppListener extends BroadcastReceiver {
/**
 * Set at the start of each onReceive and read by every lookup helper and by bonus(), so none of
 * them may be called before onReceive has assigned it.
 */
Context context;
	 public void onReceive(Context _context, Intent _intent) {		 		 
		 context=_context; 
	
		 // The lookups must run after the context is assigned above; each returns true only when
		 // the package manager finds the package. All seven helpers have the same body, so which
		 // helper is paired with which package name does not change the result.
		 boolean instalFon=appFonaric("ru.ex.fonarikb");
		 boolean instalVictorina=appVictorina("ru.ex.victorina");
		 boolean instalRelax=appRelax("ru.sound.relaxb");
		 boolean instalCompress=appCompress("ru.ex.foto");
		 boolean instalFrames=appFrames("com.ex.fotoframe");
		 boolean instalGlasse=appGlasse("com.ex.fotoglasses");
		 boolean instalBeard=appBeard("com.ex.fotobeard");
		 boolean instalFind=appGlasse("ru.example.kats");
		 boolean instalFind2=appBeard("ru.example.animal");
		 boolean instalItems=appBeard("ru.example.items");
		 boolean instalRid=appBeard("com.spaces.riddles");

		 
		// Each package has its own preferences file holding one boolean under the key "true"; a
		// missing key reads as false, meaning that package has not yet been credited.
		SharedPreferences prefFonarik = context.getSharedPreferences("Pref_fonarik", Context.MODE_PRIVATE);
		boolean fonarik = prefFonarik.getBoolean("true", false);
		
		SharedPreferences prefVictorina = context.getSharedPreferences("Pref_victorina", Context.MODE_PRIVATE);
		boolean victorina = prefVictorina.getBoolean("true", false);
		
		SharedPreferences prefRelax= context.getSharedPreferences("Pref_relax", Context.MODE_PRIVATE);
		boolean relax = prefRelax.getBoolean("true", false);
		
		SharedPreferences prefCompress = context.getSharedPreferences("Pref_compress", Context.MODE_PRIVATE);
		boolean compress = prefCompress.getBoolean("true", false);
		
		SharedPreferences prefFrames = context.getSharedPreferences("Pref_frames", Context.MODE_PRIVATE);
		boolean frames = prefFrames.getBoolean("true", false);
		
		SharedPreferences prefGlass = context.getSharedPreferences("Pref_glass", Context.MODE_PRIVATE);
		boolean glass = prefGlass.getBoolean("true", false);
		
		SharedPreferences prefBeard = context.getSharedPreferences("Pref_beard", Context.MODE_PRIVATE);
		boolean beard = prefBeard.getBoolean("true", false);
		
		SharedPreferences prefFind = context.getSharedPreferences("Pref_find", Context.MODE_PRIVATE);
		boolean find = prefFind.getBoolean("true", false);
		
		SharedPreferences prefFind2 = context.getSharedPreferences("Pref_finds", Context.MODE_PRIVATE);
		boolean find2 = prefFind2.getBoolean("true", false);
		
		SharedPreferences prefItems = context.getSharedPreferences("Pref_items", Context.MODE_PRIVATE);
		boolean items = prefItems.getBoolean("true", false);
		
		SharedPreferences prefRid = context.getSharedPreferences("Pref_rid", Context.MODE_PRIVATE);
		boolean rid = prefRid.getBoolean("true", false);
		
		
	     // A package is credited only when it is installed and its flag is still false; the flag
	     // is committed before bonus() runs, so later broadcasts skip it. Example: if two
	     // uncredited packages are both installed when a broadcast arrives, two blocks fire, the
	     // counter rises from 0 to 100 and two toasts appear. Uninstalling a package later leaves
	     // its flag true, so reinstalling it gives no second bonus.
	     if (!rid && instalRid){
	    	 SharedPreferences.Editor ed = prefRid.edit();
	    	 	ed.putBoolean("true", true);
					ed.commit();		
					bonus();
					}
	     if (!items && instalItems){
	    	 SharedPreferences.Editor ed = prefItems.edit();
	    	 	ed.putBoolean("true", true);
					ed.commit();		
					bonus();
					}
	     if (!find2 && instalFind2){
	    	 SharedPreferences.Editor ed = prefFind2.edit();
	    	 	ed.putBoolean("true", true);
					ed.commit();		
					bonus();
					}
	     if (!find && instalFind){
	    	 SharedPreferences.Editor ed = prefFind.edit();
	    	 	ed.putBoolean("true", true);
					ed.commit();		
					bonus();
					}
	     if (!beard && instalBeard){
	    	 SharedPreferences.Editor ed = prefBeard.edit();
	    	 	ed.putBoolean("true", true);
					ed.commit();		
					bonus();
					}
	     if (!glass && instalGlasse){
	    	 SharedPreferences.Editor ed = prefGlass.edit();
	    	 	ed.putBoolean("true", true);
					ed.commit();		
					bonus();
					}
	     if (!frames && instalFrames){
	    	 SharedPreferences.Editor ed = prefFrames.edit();
	    	 	ed.putBoolean("true", true);
					ed.commit();		
					bonus();
					}
	     if (!compress && instalCompress){
	    	 SharedPreferences.Editor ed = prefCompress.edit();
	    	 	ed.putBoolean("true", true);
					ed.commit();		
					bonus();
					}
	     if (!relax && instalRelax){
	    	 SharedPreferences.Editor ed = prefRelax.edit();
	    	 	ed.putBoolean("true", true);
					ed.commit();		
					bonus();
					}
	     if (!victorina && instalVictorina){
	    	 SharedPreferences.Editor ed = prefVictorina.edit();
	    	 	ed.putBoolean("true", true);
					ed.commit();		
					bonus();
					}	
	     if (!fonarik && instalFon){
	    	 SharedPreferences.Editor ed = prefFonarik.edit();
	    	 	ed.putBoolean("true", true);
					ed.commit();		
							bonus();
								}
	 }
	/**
	 * Asks the package manager for the package's info and treats NameNotFoundException as not
	 * installed; the returned info is discarded, and only whether the call succeeded matters.
	 */
	private boolean appBeard(String packageName) {
		PackageManager packageManager = context.getPackageManager();
		boolean app_installed = false;
		try {
			packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed ;
	}
	private boolean appGlasse(String packageName) {
		PackageManager packageManager = context.getPackageManager();
		boolean app_installed = false;
		try {
			packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed ;
	}
	private boolean appFrames(String packageName) {
		PackageManager packageManager = context.getPackageManager();
		boolean app_installed = false;
		try {
			packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed ;
	}
	private boolean appCompress(String packageName) {
		PackageManager packageManager = context.getPackageManager();
		boolean app_installed = false;
		try {
			packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed ;
	}
	private boolean appRelax(String packageName) {
		PackageManager packageManager = context.getPackageManager();
		boolean app_installed = false;
		try {
			packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed ;
	}
	private boolean appVictorina(String packageName) {
		PackageManager packageManager = context.getPackageManager();
		boolean app_installed = false;
		try {
			packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed ;
	}
	private boolean appFonaric(String packageName) {
		PackageManager packageManager = context.getPackageManager();
		boolean app_installed = false;
		try {
			packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed ;
	}
	
	

	/**
	 * Reads the current counter (0 if absent), writes it back plus 50 with a synchronous commit,
	 * then toasts the first entry of the seting string array, which therefore needs at least one
	 * element.
	 */
	public void bonus (){
		String[] NAME = context.getResources().getStringArray(R.array.seting);
		SharedPreferences prefBonus = context.getSharedPreferences("Pref_bonus", Context.MODE_PRIVATE);
		 int bonus= prefBonus.getInt("bonus", 0);
		 SharedPreferences.Editor ed = prefBonus.edit();
		 ed.putInt("bonus", (bonus+50));        			        		        			 	   	
		 ed.commit();		
		 Toast.makeText(context,NAME[0] , Toast.LENGTH_LONG).show();
	
	}
	
	
}
