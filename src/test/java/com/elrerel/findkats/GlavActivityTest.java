/*
 * Checks that the three buttons of the launcher screen GlavActivity start, in order, the game, the
 * settings and a store page.
 */
package com.elrerel.findkats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlavActivityTest {
	@Test
	public void eachButtonStartsItsScreen() {
		GlavActivity activity = Robolectric.setupActivity(GlavActivity.class);
		// The buttons are found as the ad banner's siblings, children 0 to 2 of its parent, so a
		// change to that layout's order breaks this test.
		ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.adView).getParent();

		buttons.getChildAt(0).performClick();
		// The main looper is run after each click so that any work the click posts has finished
		// before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		buttons.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(SetingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		buttons.getChildAt(2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=ru.example.findkats2", store.getDataString());
	}
}
