/*
 * Drives MainActivity under Robolectric through taps on the cat, the timer mode, the secrets and
 * the coin hint. It checks both the counts and flags saved in shared preferences and what the
 * views show. Preferences are written through SetingActivityTest.prefs before the activity is
 * built, because onCreate reads the timer flag and the find count at that point. chets() and
 * text() read back the saved find count and a TextView's text.
 */
package com.elrerel.findkats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static int chets() {
		return SetingActivityTest.prefs("Dost_chets_kotov").getInt("chets", 0);
	}

	static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Clicks row {@code which} of the dialog that the Bonus button opens. */
	static void bonusRow(MainActivity activity, int which) {
		// The Bonus button is found by position: the field's parent holds the button row as its
		// third child, and Bonus is that row's second child.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.field).getParent()).getChildAt(2);
		buttons.getChildAt(1).performClick();
		// clickOnItem passes the row index to the dialog's listener, where 0 opens AppsBonus and
		// any other index calls hint().
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(which);
	}

	@Test
	public void playOpensTheGameAndATapOnTheCatIsAFind() {
		// Every media source gets a 200 ms duration and no preparation delay, so the sample that
		// onCat plays can be created and started.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		GlavActivity start = Robolectric.setupActivity(GlavActivity.class);
		((ViewGroup) start.findViewById(R.id.adView).getParent()).getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent play = shadowOf(start).getNextStartedActivity();
		// The game is built from the intent the Play button sent, so the launcher's way in is
		// covered as well.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, play).setup().get();

		activity.findViewById(R.id.kot).performClick();
		assertEquals(1, chets());
		assertEquals("1", text(activity, R.id.txtChets));
		// Pref_sound is unset and defaults to on, so the tap created the static player from
		// R.raw.sound and started it.
		assertEquals(R.raw.sound, shadowOf(MainActivity.mediaPlayer).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(MainActivity.mediaPlayer).getState());
	}

	@Test
	public void aFindCountsShowsTheIconThereVibratesAndMovesTheCatToItsNextPlace() {
		// Starting from 7 finds shows that a tap adds one to the saved count rather than setting
		// it.
		SetingActivityTest.prefs("Dost_chets_kotov").edit().putInt("chets", 7).commit();
		SetingActivityTest.prefs("Pref_sound").edit().putBoolean("true", false).commit();
		SetingActivityTest.prefs("Pref_vibro").edit().putBoolean("true", true).commit();
		// With Pref_sluchie off, onCat walks PLACES in order, which makes the cat's places
		// predictable.
		SetingActivityTest.prefs("Pref_sluchie").edit().putBoolean("true", false).commit();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		View kot = activity.findViewById(R.id.kot);
		View field = activity.findViewById(R.id.field);
		SandboxView sandbox = (SandboxView) activity.findViewById(R.id.sandbox);

		kot.performClick();
		assertEquals(8, chets());
		// showCat runs before the cat moves, so the icon starts at the cat's old centre; the cat
		// starts at x 0, which gives half its width.
		assertEquals(kot.getWidth() / 2f, sandbox.x, 0);
		assertEquals(30, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		// The first place is (0.5, 0.5) of the free field: for a field 480 wide and a cat 100
		// wide, the cat goes to x 190.
		assertEquals((field.getWidth() - kot.getWidth()) / 2f, kot.getX(), 0);
		assertEquals((field.getHeight() - kot.getHeight()) / 2f, kot.getY(), 0);

		kot.performClick();
		assertEquals(9, chets());
		// The icon starts at the centre of the cat's first place: 0.5 × (field − cat) + cat / 2 =
		// field / 2. The cat then moves to 0.9 of the free width.
		assertEquals(field.getWidth() / 2f, sandbox.x, 0);
		assertEquals(0.9f * (field.getWidth() - kot.getWidth()), kot.getX(), 0.01);
	}

	@Test
	public void inTimerModeTapsCountNoMoreOnceTheMinuteIsOver() {
		SetingActivityTest.prefs("Pref_sound").edit().putBoolean("true", false).commit();
		// Pref_times has to be on before setup, since only onCreate starts the 60-second
		// countdown.
		SetingActivityTest.prefs("Pref_times").edit().putBoolean("true", true).commit();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		View kot = activity.findViewById(R.id.kot);

		// After 10 of the 60 seconds, a tap still counts.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		kot.performClick();
		assertEquals(1, chets());

		// 51 more seconds bring the total to 61, past the end, so onFinish has set txtTime to "0"
		// and set timeOut, and the next tap leaves the count at 1.
		ShadowLooper.idleMainLooper(51, TimeUnit.SECONDS);
		assertEquals("0", text(activity, R.id.txtTime));
		kot.performClick();
		assertEquals(1, chets());
	}

	@Test
	public void aSecretSetsItsFlagAndUnlocksItsAchievement() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// sec_cher is the last of the five secrets and maps to achievement row 9.
		activity.findViewById(R.id.sec_cher).performClick();
		String[] unlocked = activity.getResources().getStringArray(R.array.dost_v);
		assertTrue(SetingActivityTest.prefs("Pref_sec_cher").getBoolean("true", false));
		assertEquals(unlocked[9], ShadowToast.getTextOfLatestToast());

		// The Stars screen built afterwards reads the same Pref_sec_cher flag and shows row 9
		// unlocked, with its dost_v text in blue.
		TextView row = StarsTest.description(Robolectric.setupActivity(Stars.class), 9);
		assertEquals(unlocked[9], row.getText().toString());
		assertEquals(Color.BLUE, row.getCurrentTextColor());
	}

	@Test
	public void aHintCostsFiftyCoinsAndNeedsThem() {
		SetingActivityTest.prefs("Pref_bonus").edit().putInt("bonus", 40).commit();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		View kot = activity.findViewById(R.id.kot);
		SandboxView sandbox = (SandboxView) activity.findViewById(R.id.sandbox);
		// x is set to −1 as a marker, which stays only if hint() returns before calling showCat.
		sandbox.x = -1;

		bonusRow(activity, 1);
		assertEquals(40, SetingActivityTest.prefs("Pref_bonus").getInt("bonus", 0));
		// With 40 coins, below the price of 50, hint() takes nothing and toasts seting[3].
		assertEquals(activity.getResources().getStringArray(R.array.seting)[3], ShadowToast.getTextOfLatestToast());
		assertEquals(-1, sandbox.x, 0);

		// AppListener pays while the game is away; the coins shown follow on return.
		SetingActivityTest.prefs("Pref_bonus").edit().putInt("bonus", 50).commit();
		// Pausing and resuming runs onResume, which rereads the Pref_bonus value written while the
		// activity was away.
		controller.pause().resume();
		assertEquals("50", text(activity, R.id.txtBonus));

		bonusRow(activity, 1);
		// 50 coins are just enough: the balance drops to 0, and showCat puts the icon at the cat's
		// centre.
		assertEquals(0, SetingActivityTest.prefs("Pref_bonus").getInt("bonus", 0));
		assertEquals("0", text(activity, R.id.txtBonus));
		assertEquals(kot.getX() + kot.getWidth() / 2f, sandbox.x, 0);
		// This guards the check above, which would prove less if the cat had zero width and its
		// centre equalled its x.
		assertNotEquals(0, kot.getWidth());
	}

	@Test
	public void bonusRowZeroOpensTheBonusApps() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		bonusRow(activity, 0);
		// Row 0 of the Bonus dialog opens AppsBonus.
		assertEquals(AppsBonus.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
