/*
 * Checks that installing an app pays coins through the receiver the manifest declares for package
 * installs. install() registers the package with Robolectric's package manager and then hands the
 * install broadcast straight to that receiver. The tests read the Pref_bonus file that
 * MainActivity's hint() spends from. Each test starts with no coins, since Robolectric gives every
 * test a fresh application and preferences.
 */
package com.elrerel.findkats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppListenerTest {
	/**
	 * Installs the package and hands the system's broadcast to the receivers that the manifest
	 * declares for it (Robolectric's own delivery drops the filter's data scheme).
	 */
	static void install(String packageName) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(app.getPackageManager()).installPackage(info);
		Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName));
		List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(added, 0);
		// Exactly one receiver must answer the install intent, so a manifest with none, or with
		// two that would each pay, fails here.
		assertEquals(1, receivers.size());
		((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, added);
	}

	@Test
	public void aListedAppPaysFiftyCoinsOnce() throws Exception {
		install("ru.example.animal");
		assertEquals(50, SetingActivityTest.prefs("Pref_bonus").getInt("bonus", 0));
		// The receiver's toast shows the first string of the seting array, the same array
		// MainActivity loads into CONTENT.
		assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.seting)[0],
				ShadowToast.getTextOfLatestToast());

		// A second install, of a package that is not listed, leaves the 50 coins as they were.
		install("org.example.other");
		assertEquals(50, SetingActivityTest.prefs("Pref_bonus").getInt("bonus", 0));
	}

	@Test
	public void anUnlistedAppPaysNothing() throws Exception {
		install("org.example.other");
		assertEquals(0, SetingActivityTest.prefs("Pref_bonus").getInt("bonus", 0));
	}
}
