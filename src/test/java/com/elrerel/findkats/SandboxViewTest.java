/*
 * Checks the rising icon that SandboxView draws when showCat starts it. After setImageResource,
 * the icon climbs and fades over ten steps of 35 ms and then stops. A view built without an image
 * must still draw without throwing.
 */
package com.elrerel.findkats;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SandboxViewTest {
	@Test
	public void theIconRisesAndFadesInTenStepsThenStops() {
		SandboxView view = (SandboxView) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.sandbox);
		view.y = 200;
		view.setImageResource(R.drawable.icons);

		// Five steps of 35 ms move y from 200 to 155, so each step lifts the icon 9 pixels.
		ShadowLooper.idleMainLooper(35 * 5, TimeUnit.MILLISECONDS);
		assertEquals(155, view.y, 0);
		ShadowLooper.idleMainLooper(35 * 5, TimeUnit.MILLISECONDS);
		assertEquals(110, view.y, 0);
		// After ten steps y is 110 and alpha is 0, and a further second changes nothing, so the
		// animation ends instead of repeating.
		assertEquals(0, view.alpha);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(110, view.y, 0);
	}

	@Test
	public void aViewMadeWithoutAnImageDrawsNothing() {
		SandboxView view = new SandboxView(RuntimeEnvironment.getApplication());
		// The test passes as long as draw() returns without an exception for a view that never had
		// an image.
		view.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
	}
}
