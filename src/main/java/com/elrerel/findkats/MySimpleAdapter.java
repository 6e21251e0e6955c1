/*
 * Builds the rows of a fixed list of ten achievements, each showing a title from the passed array,
 * a description and an icon, and gives a row an unlocked look when the saved progress that belongs
 * to it allows. getView reads one counter and five flags from preference files on every call,
 * inflates a fresh row and fills it with the locked text and icon for its position. It then lets
 * the one check tied to that position swap in the unlocked icon and the description from the
 * second string array, add a star image and colour both texts blue. The row count comes from
 * ICONS, not from values, so values and both string arrays need at least ten entries each.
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

public class MySimpleAdapter extends ArrayAdapter<String>{
	//колличество достижений 
	public static final int[] ICONS = new int[] {R.drawable.dos,
		R.drawable.dos1,
		R.drawable.dos2,
		R.drawable.dos3,
		R.drawable.dos4,
		R.drawable.dos5,
		R.drawable.dos6,
		R.drawable.dos7,
		R.drawable.dos8,
		R.drawable.dos9,
		};
	
	/**
	 * Locked descriptions, reloaded from resources on every getView call; static, so every
	 * instance shares the last loaded copy.
	 */
	public static String[] NAME;
	/**
	 * Unlocked descriptions, read by position only when that row's condition holds.
	 */
	public static String[] NAME_V;
	private final Context context;
	private final String[] values;
	int backColor;
	public  MySimpleAdapter(Context context, String[] values) {
		super(context, R.layout.row, values);
		this.context = context;
		this.values = values;	
	}
@Override
public int getCount() {
		// Fixed at ten whatever the length of values, so a shorter values array makes getView fail
		// at values[position].
		return ICONS.length;
     }	
@Override
@SuppressLint("ViewHolder") public View getView(final int position, View convertView, ViewGroup parent)
{
	SharedPreferences prefChets = context.getSharedPreferences("Dost_chets_kotov", Context.MODE_PRIVATE);
	// Defaults to 0 when nothing was saved, which leaves every counter-based row locked.
	int chet = prefChets.getInt("chets", 0);
	
	SharedPreferences prefSec = context.getSharedPreferences("Pref_sec", Context.MODE_PRIVATE);
	// Each flag sits under the key "true" in its own file and defaults to false, so a row stays
	// locked until its file is written.
	boolean bolsec = prefSec.getBoolean("true", false);
	
	SharedPreferences prefW = context.getSharedPreferences("Pref_sec_mw", Context.MODE_PRIVATE);
	boolean bolmw = prefW.getBoolean("true", false);
	
	SharedPreferences prefQ = context.getSharedPreferences("Pref_sec_mq", Context.MODE_PRIVATE);
	boolean bolmq = prefQ.getBoolean("true", false);
	
	SharedPreferences prefSeculit = context.getSharedPreferences("Pref_sec_cher", Context.MODE_PRIVATE);
	boolean bolseculit = prefSeculit.getBoolean("true", false);
	
	SharedPreferences prefL = context.getSharedPreferences("Pref_sec_mwl", Context.MODE_PRIVATE);
	boolean bolmwl = prefL.getBoolean("true", false);	
		
	
	LayoutInflater inflater =  (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	// A new row is inflated on every call instead of reusing convertView, so blue text and star
	// images from one row never carry over to another.
	View myView = inflater.inflate(R.layout.row, parent, false);
	NAME = context.getResources().getStringArray(R.array.dost_opis);
	NAME_V = context.getResources().getStringArray(R.array.dost_v);
	
	TextView tView = (TextView)myView.findViewById(R.id.txtV);
	TextView tVD = (TextView)myView.findViewById(R.id.txtVDescription);
	tVD.setText(NAME[position]);
	ImageView imgView = (ImageView)myView.findViewById(R.id.imgV);
		
	ImageView imgCub = (ImageView)myView.findViewById(R.id.imCub);
	
		tView.setText(values[position]);
		imgView.setImageResource(ICONS[position]);
		
	// Each block also tests the position, so at most one block can change a given row.
	if(bolmwl){
	if (position == 0){
	imgCub.setImageResource(R.drawable.stars);
	imgView.setImageResource(R.drawable.doss);
	tVD.setText(NAME_V[0]);
	tVD.setTextColor(Color.BLUE);
	tView.setTextColor(Color.BLUE);
	}}
	// The thresholds are strict: 15 unlocks row 1 only, 30 unlocks rows 1 and 2, and 200 unlocks
	// rows 1 to 5.
	if(chet > 14){
	if (position == 1){
	imgCub.setImageResource(R.drawable.stars);
	imgView.setImageResource(R.drawable.doss1);
	tVD.setText(NAME_V[1]);
	tVD.setTextColor(Color.BLUE);
	tView.setTextColor(Color.BLUE);
	}}
	
	if(chet > 29){
	if (position == 2){
	imgCub.setImageResource(R.drawable.stars);
	imgView.setImageResource(R.drawable.doss2);
	tVD.setText(NAME_V[2]);
	tVD.setTextColor(Color.BLUE);
	tView.setTextColor(Color.BLUE);
	}}
	
	if(chet > 49){
	if (position == 3){
	imgCub.setImageResource(R.drawable.stars);
	imgView.setImageResource(R.drawable.doss3);
	tVD.setText(NAME_V[3]);
	tVD.setTextColor(Color.BLUE);
	tView.setTextColor(Color.BLUE);
	}}
	
	if(chet > 99){
	if (position == 4){
	imgCub.setImageResource(R.drawable.stars);
	imgView.setImageResource(R.drawable.doss4);
	tVD.setText(NAME_V[4]);
	tVD.setTextColor(Color.BLUE);
	tView.setTextColor(Color.BLUE);
	}}
	
	if(chet > 199){
	if (position == 5){
	imgCub.setImageResource(R.drawable.stars);
	imgView.setImageResource(R.drawable.doss5);
	tVD.setText(NAME_V[5]);
	tVD.setTextColor(Color.BLUE);
	tView.setTextColor(Color.BLUE);
	}}
	// Rows 0 and 6 to 9 depend on boolean flags rather than on the counter.
	if(bolsec){
	if (position == 6){
	imgCub.setImageResource(R.drawable.stars);
	imgView.setImageResource(R.drawable.doss6);
	tVD.setText(NAME_V[6]);
	tVD.setTextColor(Color.BLUE);
	tView.setTextColor(Color.BLUE);
	}}
	if(bolmw){
	if (position == 7){
		imgCub.setImageResource(R.drawable.stars);
		imgView.setImageResource(R.drawable.doss7);
		tVD.setText(NAME_V[7]);
		tVD.setTextColor(Color.BLUE);
		tView.setTextColor(Color.BLUE);
		}}
	if(bolmq){
	if (position == 8){
		imgCub.setImageResource(R.drawable.stars);
		imgView.setImageResource(R.drawable.doss8);
		tVD.setText(NAME_V[8]);
		tVD.setTextColor(Color.BLUE);
		tView.setTextColor(Color.BLUE);
		}}
	if(bolseculit){
	if (position == 9){
		imgCub.setImageResource(R.drawable.stars);
		imgView.setImageResource(R.drawable.doss9);
		tVD.setText(NAME_V[9]);
		tVD.setTextColor(Color.BLUE);
		tView.setTextColor(Color.BLUE);
		}}	
	
	return myView;
          }
    }
