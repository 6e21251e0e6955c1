package com.elrerel.findkats;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Game screen: a tap on the cat counts a find and moves the cat; five hidden secrets unlock
 * achievements, and coins buy a hint.
 */
public class MainActivity extends Activity {
	/**
	 * Filled from R.array.seting in onCreate. hint() shows entry 3 when the player has too few
	 * coins, so the array needs at least four entries.
	 */
	public static String[] CONTENT;

	/**
	 * Static, so one player is shared by every instance of this screen. A tap releases the old
	 * player before it makes a new one.
	 */
	static MediaPlayer mediaPlayer;

	/** The secrets' views and the files that MySimpleAdapter reads for rows 0, 6, 7, 8 and 9. */
	private static final int[] SECRETS = {R.id.sec_mwl, R.id.sec, R.id.sec_mw, R.id.sec_mq, R.id.sec_cher};
	/**
	 * Entry i of SECRET_PREFS and SECRET_ROWS belongs to SECRETS[i]. The three arrays must keep
	 * the same length and order.
	 */
	private static final String[] SECRET_PREFS = {"Pref_sec_mwl", "Pref_sec", "Pref_sec_mw", "Pref_sec_mq", "Pref_sec_cher"};
	private static final int[] SECRET_ROWS = {0, 6, 7, 8, 9};

	/** Places the cat goes through in turn when Pref_sluchie is off, as parts of the free field. */
	private static final float[][] PLACES = {{0.5f, 0.5f}, {0.9f, 0.1f}, {0.1f, 0.9f}, {0.7f, 0.8f}, {0.2f, 0.3f}};
	/**
	 * Index into PLACES, wrapped by modulo. It is not saved, so each new screen starts again at
	 * the centre place.
	 */
	int place = 0;

	/** Set when the timer mode's countdown has ended: taps on the cat count no more. */
	boolean timeOut = false;

	FrameLayout field;
	ImageView kot;
	SandboxView sandbox;
	TextView txtChets, txtBonus, txtTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Android needs this before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		CONTENT = getResources().getStringArray(R.array.seting);

		field = (FrameLayout) findViewById(R.id.field);
		kot = (ImageView) findViewById(R.id.kot);
		sandbox = (SandboxView) findViewById(R.id.sandbox);
		txtChets = (TextView) findViewById(R.id.txtChets);
		txtBonus = (TextView) findViewById(R.id.txtBonus);
		txtTime = (TextView) findViewById(R.id.txtTime);
		txtChets.setText(String.valueOf(getSharedPreferences("Dost_chets_kotov", MODE_PRIVATE).getInt("chets", 0)));

		// The timer mode, off by default as SetingActivity reads it, gives 60 seconds.
		if (getSharedPreferences("Pref_times", MODE_PRIVATE).getBoolean("true", false)) {
			// Ticks every 1000 ms for 60000 ms. onFinish writes 0 because the last tick can land
			// above it.
			new CountDownTimer(60000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					// Integer division floors the value, e.g. 45500 ms shows 45.
					txtTime.setText(String.valueOf(millisUntilFinished / 1000));
				}

				@Override
				public void onFinish() {
					txtTime.setText("0");
					timeOut = true;
				}
			}.start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again here, since AppListener may have paid a bonus while the screen was away.
		txtBonus.setText(String.valueOf(getSharedPreferences("Pref_bonus", MODE_PRIVATE).getInt("bonus", 0)));
	}

	public void onCat(View view) {
		// Once time is up, a tap does nothing: no count, sound, vibration or move.
		if (timeOut) {
			return;
		}
		SharedPreferences prefChets = getSharedPreferences("Dost_chets_kotov", MODE_PRIVATE);
		int chets = prefChets.getInt("chets", 0) + 1;
		SharedPreferences.Editor ed = prefChets.edit();
		ed.putInt("chets", chets);
		// commit writes synchronously, so the new count is stored before the view shows it.
		ed.commit();
		txtChets.setText(String.valueOf(chets));
		// Runs before the move below, so the icon rises from where the tapped cat was.
		showCat();

		// Sound defaults to on and vibration to off, as SetingActivity reads them.
		if (getSharedPreferences("Pref_sound", MODE_PRIVATE).getBoolean("true", true)) {
			if (mediaPlayer != null) {
				// Stopping and releasing the old player first keeps only one live player, so quick
				// taps restart the sound.
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			mediaPlayer = MediaPlayer.create(this, R.raw.sound);
			mediaPlayer.start();
		}
		if (getSharedPreferences("Pref_vibro", MODE_PRIVATE).getBoolean("true", false)) {
			Vibrator vibr1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibr1.vibrate(30);
		}

		// The free room keeps the cat wholly inside the field. For example, a 1000-wide field and
		// a 200-wide cat give 800, and place 0.9 then puts x at 720.
		float freeX = field.getWidth() - kot.getWidth();
		float freeY = field.getHeight() - kot.getHeight();
		if (getSharedPreferences("Pref_sluchie", MODE_PRIVATE).getBoolean("true", true)) {
			kot.setX((float) (Math.random() * freeX));
			kot.setY((float) (Math.random() * freeY));
		} else {
			kot.setX(PLACES[place][0] * freeX);
			kot.setY(PLACES[place][1] * freeY);
			// After the fifth place, it wraps back to the first.
			place = (place + 1) % PLACES.length;
		}
	}

	/** Starts the SandboxView's rising icon at the cat's centre. */
	void showCat() {
		// The 2f keeps the half width fractional: a width of 75 gives 37.5.
		sandbox.x = kot.getX() + kot.getWidth() / 2f;
		sandbox.y = kot.getY() + kot.getHeight() / 2f;
		sandbox.setImageResource(R.drawable.icons);
	}

	public void onSecret(View view) {
		// Ids are unique, so at most one entry matches. A view not listed sets nothing.
		for (int i = 0; i < SECRETS.length; i++) {
			if (view.getId() == SECRETS[i]) {
				SharedPreferences.Editor ed = getSharedPreferences(SECRET_PREFS[i], MODE_PRIVATE).edit();
				// Every preferences file here stores its flag under the key "true"; Stars reads
				// this one to unlock the row.
				ed.putBoolean("true", true);
				ed.commit();
				String[] dostV = getResources().getStringArray(R.array.dost_v);
				// dost_v must have an entry at index 9, the largest of SECRET_ROWS.
				Toast.makeText(this, dostV[SECRET_ROWS[i]], Toast.LENGTH_LONG).show();
			}
		}
	}

	public void onStars(View view) {
		startActivity(new Intent(this, Stars.class));
	}

	public void onBonus(View view) {
		BonusAdapter adapter = new BonusAdapter(this, getResources().getStringArray(R.array.BONUS_DIALOG));
		new AlertDialog.Builder(this).setAdapter(adapter, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Row 0 opens AppsBonus; any other row buys a hint.
				if (which == 0) {
					startActivity(new Intent(MainActivity.this, AppsBonus.class));
				} else {
					hint();
				}
			}
		}).show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/** Shows where the cat is for 50 coins; with fewer, takes none and says so. */
	void hint() {
		SharedPreferences prefBonus = getSharedPreferences("Pref_bonus", MODE_PRIVATE);
		int bonus = prefBonus.getInt("bonus", 0);
		// Exactly 50 coins is enough; the balance then drops to 0.
		if (bonus < 50) {
			Toast.makeText(this, CONTENT[3], Toast.LENGTH_SHORT).show();
			return;
		}
		SharedPreferences.Editor ed = prefBonus.edit();
		ed.putInt("bonus", bonus - 50);
		ed.commit();
		txtBonus.setText(String.valueOf(bonus - 50));
		// Shows the icon at the cat's present spot without moving the cat or counting a find.
		showCat();
	}
}
