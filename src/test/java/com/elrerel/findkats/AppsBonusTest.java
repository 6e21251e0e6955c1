/*
 * Checks the list of bonus apps in AppsBonus. A row whose preference flag is set shows seting[2]
 * in red and only toasts when clicked, while an unpaid row opens the store page for its package
 * through a market: link.
 */
package com.elrerel.findkats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppsBonusTest {
	@Test
	public void aPaidRowSaysSoInRedAndAClickOnItOpensNothing() {
		// Pref_finds is the flag behind row 8, so setting it before the screen is built marks that
		// row as paid.
		SetingActivityTest.prefs("Pref_finds").edit().putBoolean("true", true).commit();
		AppsBonus activity = Robolectric.setupActivity(AppsBonus.class);
		String received = activity.getResources().getStringArray(R.array.seting)[2];
		ListView list = (ListView) activity.findViewById(R.id.bonus);
		TextView opis = (TextView) list.getAdapter().getView(8, null, list).findViewById(R.id.opis);
		assertEquals(received, opis.getText().toString());
		assertEquals(Color.RED, opis.getCurrentTextColor());

		// A null view still reaches the list's item listener with position 8 and id 8.
		list.performItemClick(null, 8, 8);
		assertEquals(received, ShadowToast.getTextOfLatestToast());
		// No intent of any kind was started, so a paid row opens no store page.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aClickOnAnUnpaidRowOpensItsStorePage() {
		AppsBonus activity = Robolectric.setupActivity(AppsBonus.class);
		ListView list = (ListView) activity.findViewById(R.id.bonus);
		// No flag is set for row 10, so its click goes to the store.
		list.performItemClick(null, 10, 10);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.spaces.riddles", store.getDataString());
	}
}
