/*
 * Checks the achievement list in Stars, where each row shows its dost_v text in blue once reached
 * and its dost_opis text otherwise. description() builds a row's view straight from the list's
 * adapter, so rows that are off screen can be read too.
 */
package com.elrerel.findkats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StarsTest {
	/** The description that achievement row {@code position} shows. */
	static TextView description(Stars activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.countryLV);
		return (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.txtVDescription);
	}

	@Test
	public void reachedAchievementsAreUnlockedAndTheRestStayLocked() {
		// 15 finds unlock row 1 but not row 2. Pref_sec_mwl unlocks row 0, and row 6 stays locked
		// because Pref_sec is unset.
		SetingActivityTest.prefs("Dost_chets_kotov").edit().putInt("chets", 15).commit();
		SetingActivityTest.prefs("Pref_sec_mwl").edit().putBoolean("true", true).commit();
		Stars activity = Robolectric.setupActivity(Stars.class);
		String[] unlocked = activity.getResources().getStringArray(R.array.dost_v);
		String[] locked = activity.getResources().getStringArray(R.array.dost_opis);

		assertEquals(unlocked[0], description(activity, 0).getText().toString());
		assertEquals(unlocked[1], description(activity, 1).getText().toString());
		assertEquals(Color.BLUE, description(activity, 1).getCurrentTextColor());
		assertEquals(locked[2], description(activity, 2).getText().toString());
		// Locked rows keep a colour other than blue.
		assertNotEquals(Color.BLUE, description(activity, 2).getCurrentTextColor());
		assertEquals(locked[6], description(activity, 6).getText().toString());
	}
}
