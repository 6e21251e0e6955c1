/*
 * Checks the settings screen, where each toggle saves a boolean under the key "true" in its own
 * preferences file. It also checks the reset button, which deletes every preferences file and ends
 * the process. prefs() opens a file by name in the test application, and the other tests use it to
 * set up and read state.
 */
package com.elrerel.findkats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ToggleButton;

import java.io.File;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetingActivityTest {
	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	@Test
	public void aToggleIsSavedAndShownOnANewScreen() {
		SetingActivity activity = Robolectric.setupActivity(SetingActivity.class);
		ToggleButton times = (ToggleButton) activity.findViewById(R.id.tog_times);
		// With no file written yet, the timer toggle shows off, matching the false default that
		// MainActivity also reads.
		assertFalse(times.isChecked());
		times.performClick();
		assertTrue(prefs("Pref_times").getBoolean("true", false));

		// A new screen must read the saved value back into its toggle rather than keep the
		// layout's state.
		SetingActivity again = Robolectric.setupActivity(SetingActivity.class);
		assertTrue(((ToggleButton) again.findViewById(R.id.tog_times)).isChecked());
	}

	@Test
	public void soundOnPlaysTheSample() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		// Sound is saved as off first, so that the click turns it on and the sample plays.
		prefs("Pref_sound").edit().putBoolean("true", false).commit();
		SetingActivity activity = Robolectric.setupActivity(SetingActivity.class);
		activity.findViewById(R.id.tog_sound).performClick();

		assertTrue(prefs("Pref_sound").getBoolean("true", false));
		// Turning sound on plays the same R.raw.sound sample as a find does, through
		// SetingActivity's own static player.
		assertEquals(R.raw.sound, shadowOf(SetingActivity.mediaPlayer).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(SetingActivity.mediaPlayer).getState());
	}

	@Test
	public void vibrationOnVibrates() {
		SetingActivity activity = Robolectric.setupActivity(SetingActivity.class);
		activity.findViewById(R.id.tog_vibro).performClick();

		assertTrue(prefs("Pref_vibro").getBoolean("true", false));
		// Turning vibration on gives a 30 ms buzz, the same length onCat uses.
		assertEquals(30, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void resetDeletesEveryPreferencesFileAndEndsTheApp() {
		prefs("Pref_vibro").edit().putBoolean("true", true).commit();
		prefs("Dost_chets_kotov").edit().putInt("chets", 20).commit();
		prefs("Pref_bonus").edit().putInt("bonus", 100).commit();
		SetingActivity activity = Robolectric.setupActivity(SetingActivity.class);
		File folder = new File(activity.getApplicationInfo().dataDir, "shared_prefs");
		// Three files were written above, so the folder lists three before the reset.
		assertEquals(3, folder.list().length);

		// System.exit would end the test JVM, so this security manager turns the exit into a
		// SecurityException carrying the status. checkPermission is left empty so that every other
		// check passes.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			activity.findViewById(R.id.butcancel).performClick();
			// The looper is run in case the exit is posted rather than called at once; reaching
			// fail means no exit came.
			shadowOf(Looper.getMainLooper()).idle();
			fail("the app did not end");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// The manager is removed in finally so that later tests in the same JVM are not
			// stopped by it.
			System.setSecurityManager(null);
		}
		// The reset deleted all three files and toasted seting[4] before exiting.
		assertEquals(0, folder.list().length);
		assertEquals(activity.getResources().getStringArray(R.array.seting)[4], ShadowToast.getTextOfLatestToast());
	}
}
