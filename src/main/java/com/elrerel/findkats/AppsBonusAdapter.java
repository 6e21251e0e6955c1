/*
 * Draws each row of the promoted-apps list: a title from the supplied array, an icon from ICONS,
 * and a description that turns into a red notice for apps already credited. Each getView call
 * rereads all eleven credited flags from their SharedPreferences files and inflates a new row, so
 * rows reflect the flags at draw time. Row position n pairs values[n], ICONS[n] and the n-th flag,
 * in the same order AppsBonus uses for taps.
 */
package com.elrerel.findkats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class AppsBonusAdapter extends ArrayAdapter<String> {
	/**
	 * Static and reassigned from the seting string array in every getView; OPI[1] is the normal
	 * description and OPI[2] the credited notice.
	 */
	public static String[] TIT,OPI; 
		private final Context context;
		private final String[] values;
		/**
		 * Its length, eleven, is the item count reported by getCount, so the values array must
		 * have at least that many entries or getView indexes past its end.
		 */
		public static final int[] ICONS =new int[] {
			R.drawable.fonarik,
			R.drawable.victorina,
			R.drawable.relax,
			R.drawable.compress,
			R.drawable.frames,
			R.drawable.glasse,
			R.drawable.beard,
			R.drawable.find,
			R.drawable.find2,
			R.drawable.items,
			R.drawable.rid,			
			};
		int backColor;

				/**
				 * Overrides the superclass count, which would otherwise be the length of values.
				 */
				public int getCount() { return ICONS.length; }
		public AppsBonusAdapter(Context context, String[] values){
			super(context, R.layout.bonusadapter, values);
			this.context = context;
			this.values = values; 		
		}
		/**
		 * convertView is ignored and a fresh row is inflated on every call, so no recycled view
		 * can carry a red color over from another row.
		 */
		@SuppressLint("ViewHolder")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
	    
			
			SharedPreferences prefFonarik = context.getSharedPreferences("Pref_fonarik", Context.MODE_PRIVATE);
			final boolean fonarik = prefFonarik.getBoolean("true", false);
			
			SharedPreferences prefVictorina = context.getSharedPreferences("Pref_victorina", Context.MODE_PRIVATE);
			final boolean victorina = prefVictorina.getBoolean("true", false);
			
			SharedPreferences prefRelax= context.getSharedPreferences("Pref_relax", Context.MODE_PRIVATE);
			final boolean relax = prefRelax.getBoolean("true", false);
			
			SharedPreferences prefCompress = context.getSharedPreferences("Pref_compress", Context.MODE_PRIVATE);
			final boolean compress = prefCompress.getBoolean("true", false);
			
			SharedPreferences prefFrames = context.getSharedPreferences("Pref_frames", Context.MODE_PRIVATE);
			final boolean frames = prefFrames.getBoolean("true", false);
			
			SharedPreferences prefGlass = context.getSharedPreferences("Pref_glass", Context.MODE_PRIVATE);
			final boolean glass = prefGlass.getBoolean("true", false);
			
			SharedPreferences prefBeard = context.getSharedPreferences("Pref_beard", Context.MODE_PRIVATE);
			final boolean beard = prefBeard.getBoolean("true", false);
			
			SharedPreferences prefFind = context.getSharedPreferences("Pref_find", Context.MODE_PRIVATE);
			final boolean find = prefFind.getBoolean("true", false);
			
			SharedPreferences prefFind2 = context.getSharedPreferences("Pref_finds", Context.MODE_PRIVATE);
			final boolean find2 = prefFind2.getBoolean("true", false);
			
			SharedPreferences prefItems = context.getSharedPreferences("Pref_items", Context.MODE_PRIVATE);
			final boolean items = prefItems.getBoolean("true", false);	
			
			
			SharedPreferences prefRid = context.getSharedPreferences("Pref_rid", Context.MODE_PRIVATE);
			final boolean rid = prefRid.getBoolean("true", false);	

		    	OPI= context.getResources().getStringArray(R.array.seting);	
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View myView = inflater.inflate(R.layout.bonusadapter, parent, false);
			TextView title = (TextView) myView.findViewById(R.id.title);
			TextView opis = (TextView) myView.findViewById(R.id.opis);		
			ImageView imgView = (ImageView) myView.findViewById(R.id.imgView);	
			title.setText(values[position]);
			imgView.setImageResource(ICONS[position]);
			// The default text is set first, and at most one of the checks below can match, since
			// each requires a different position. Example: at position 3 with the Pref_compress
			// flag true, the text becomes OPI[2] in red; with that flag false, OPI[1] stays in the
			// default color.
			opis.setText(OPI[1]);

			 if(fonarik && position==0){
		    	opis.setTextColor(Color.RED);
		    	opis.setText(OPI[2]);
		    }	
		    if(victorina && position==1){
		    	opis.setTextColor(Color.RED);
		    	opis.setText(OPI[2]);
		    }
		    if(relax && position==2){
		    	opis.setTextColor(Color.RED);
		    	opis.setText(OPI[2]);
		    }
		    if(compress && position==3){
		    	opis.setTextColor(Color.RED);
		    	opis.setText(OPI[2]);
		    }
		    if(frames && position==4){
		    	opis.setTextColor(Color.RED);
		    	opis.setText(OPI[2]);
		    }
		    if(glass && position==5){
		    	opis.setTextColor(Color.RED);
		    	opis.setText(OPI[2]);
		    }
		    if(beard && position==6){
		    	opis.setTextColor(Color.RED);
		    	opis.setText(OPI[2]);
		    }		
		    if(find && position==7){
		    	opis.setTextColor(Color.RED);
		    	opis.setText(OPI[2]);
		    }
			 if(find2 && position==8){
			    	opis.setTextColor(Color.RED);
			    	opis.setText(OPI[2]);
			    }
			 if(items && position==9){
			    	opis.setTextColor(Color.RED);
			    	opis.setText(OPI[2]);
			    }	
		    if(rid && position==10){
		    	opis.setTextColor(Color.RED);
		    	opis.setText(OPI[2]);
		    }			    
			return myView;
		}
	}
