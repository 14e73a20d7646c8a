/*
 * Checks the launch path. splash starts tutorial on a first launch, seeding rate with 0 and
 * creating a tutorial file, and starts homeScreen on later launches; either way it finishes
 * itself. tutorial steps through seven pages before opening home.
 */
package com.ralteza.ComputerGuyFree;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class startTest {

	/** Launches splash and waits, as a user does, for its two-second timer to start the next screen. */
	private String launch() throws Exception {
		splash activity = Robolectric.buildActivity(splash.class).setup().get();
		Intent started = null;
		// Polls in real time, 100 ms at a time for up to ten seconds, for the start. It then waits
		// up to five more seconds for the finish, which may come after the start.
		for (int i = 0; i < 100 && started == null; i++) {
			Thread.sleep(100);
			started = shadowOf(activity).getNextStartedActivity();
		}
		for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
			Thread.sleep(100);
		}
		assertTrue(activity.isFinishing());
		return resolve.target(started);
	}

	@Test
	public void firstLaunchSeedsRateAndShowsTutorialThenLaterLaunchesGoHome() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals("tutorial", launch());
		assertEquals("0", readingTest.read("rate"));
		assertTrue(app.getFileStreamPath("tutorial").exists());

		assertEquals("homeScreen", launch());
	}

	@Test
	public void existingRateIsKept() throws Exception {
		// A rate file already present is not overwritten by the first-launch seeding.
		readingTest.write("rate", "500");
		launch();
		assertEquals("500", readingTest.read("rate"));
	}

	@Test
	public void sixTapsReachTheLastTutorialPageAndTheSeventhOpensHome() {
		tutorial activity = Robolectric.buildActivity(tutorial.class).setup().get();
		for (int i = 0; i < 6; i++) {
			// Alternating flip and box2, six taps move one page each, from page 1 to page 7; on
			// the last page box starts home.
			activity.findViewById(i % 2 == 0 ? R.id.flip : R.id.box2).performClick();
		}
		assertEquals("7 of 7", readingTest.text(activity, R.id.counter));
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		activity.findViewById(R.id.box).performClick();
		assertEquals("homeScreen", resolve.next(activity));
		assertTrue(activity.isFinishing());
	}
}
