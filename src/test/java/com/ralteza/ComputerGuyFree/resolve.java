/*
 * Maps started intents to activity simple names so tests compare destinations by name. Explicit
 * intents resolve by component and implicit ones through the package manager, as the system would.
 * home checks the Up contract of returning with CLEAR_TOP.
 */
package com.ralteza.ComputerGuyFree;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: names the activity that the package manager resolves a started intent to, as the
 * system would when the app starts it by its action string.
 */
class resolve {
	static String target(Intent intent) {
		if (intent == null) {
			return null;
		}
		if (intent.getComponent() != null) {
			// Short names of components in the app package begin with a dot, which is stripped
			// here.
			return intent.getComponent().getShortClassName().replaceFirst("^\\.", "");
		}
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		// Keeps only the part after the last dot of the fully qualified name. Null means no
		// activity in the manifest matches the intent.
		return info == null ? null : info.activityInfo.name.replaceFirst(".*\\.", "");
	}

	/** Checks that an Up intent goes back to the home screen, closing what stands above it. */
	static void home(Intent intent) {
		assertEquals("homeScreen", target(intent));
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	static String next(Activity activity) {
		return target(shadowOf(activity).getNextStartedActivity());
	}
}
