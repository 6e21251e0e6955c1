/*
 * Supplies exactly two rows, each showing one entry of the BONUS_DIALOG string array beside a coin
 * background, so that array needs at least two entries.
 */
package com.elrerel.findkats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

 public class BonusAdapter extends ArrayAdapter<String> {
	 String[] BONUS_DIALOG;
	private final Context context;
		private final String[] values;	
		int backColor;
		ImageView icon;
		TextView title;
		int lang;
		SharedPreferences prefLang;

								/**
								 * The constructor passes no items to the superclass, so the row
								 * count is fixed here rather than taken from a backing list.
								 */
								public int getCount() { return 2; }
		public BonusAdapter(Context context, String[] values) {
			super(context, 0);
			this.context = context;
			this.values = values; 
			
		}
	@SuppressLint("ViewHolder")
	@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View myView = inflater.inflate(R.layout.bonus_adapter, parent, false);
			BONUS_DIALOG = context.getResources().getStringArray(R.array.BONUS_DIALOG);
			title = (TextView) myView.findViewById(R.id.txtTitle);
			icon = (ImageView) myView.findViewById(R.id.icon);
			// The position selects the text directly; the title and icon fields are overwritten on
			// every call.
			title.setText(BONUS_DIALOG[position]);
			icon.setBackgroundResource(R.drawable.coin);
		    return myView;
			}
}
