/*
 * Drives the home screen's options menu under Robolectric and checks where each item leads: the
 * feedback and solution forms with their length alerts, the mail chooser and the Message Sent
 * return, the About cards, the Share chooser, and the Up button that opens and closes the drawer.
 * Each test builds a fresh home screen through readingTest.home, clicks a menu item, and
 * identifies the started intent with resolve. Screens reached this way are built from that same
 * intent, so whatever the menu put in it reaches their onCreate.
 */
package com.ralteza.ComputerGuyFree;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feedback forms, About, Share, and Up with the drawer toggle. */
@RunWith(RobolectricTestRunner.class)
public class menuTest {

	/** Picks a menu item on a fresh home screen and returns the intent that it starts. */
	private static Intent menu(int id) {
		homeScreen home = readingTest.home();
		// clickMenuItem returns whether the activity handled the item, so an id the menu ignores
		// fails here. Robolectric records started intents instead of launching screens, and this
		// returns null when the item starts nothing.
		assertTrue(shadowOf(home).clickMenuItem(id));
		return shadowOf(home).getNextStartedActivity();
	}

	/**
	 * The view must be an EditText in the current layout, or the cast fails the test.
	 */
	private static void type(android.app.Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	@Test
	public void feedbackWithShortFieldsNamesEachInOneAlert() {
		Intent intent = menu(R.id.feedback);
		assertEquals("sendFeedback", resolve.target(intent));
		// The same sendFeedback activity serves both Feedback and Submit a Solution; the title
		// check proves the menu's intent picked the feedback variant.
		sendFeedback form = Robolectric.buildActivity(sendFeedback.class, intent).setup().get();
		assertEquals("Submit Feedback", readingTest.text(form, R.id.title));
		// Both sections named in the expected text fail the more-than-3-letters rule ("ok" has
		// two). The two messages are joined end to end in one dialog, so the form checks every
		// field before alerting rather than stopping at the first.
		type(form, R.id.problem, "ok");
		type(form, R.id.description, "Works well");
		form.findViewById(R.id.submit).performClick();
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertEquals("Please enter more than 3 letters in the \"Which part of the app\" section."
				+ "Please enter more than 3 letters in the \"Positive or Negative\" section.", message);
		// A failed check must not open the mail chooser.
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void submittedSolutionIsMailedWithTheNameThenMessageSentLeadsHome() {
		Intent intent = menu(R.id.submitS);
		// The controller is kept, not just the activity, so the test can drive pause, stop and
		// restart later.
		ActivityController<sendFeedback> controller = Robolectric.buildActivity(sendFeedback.class, intent).setup();
		sendFeedback form = controller.get();
		assertEquals("Submit a Solution", readingTest.text(form, R.id.title));
		// The Name field carries the literal id 1 and appears only in the solution variant; its
		// hint confirms it is the right field.
		assertEquals("Name", ((EditText) form.findViewById(1)).getHint().toString());
		type(form, 1, "Ann");
		type(form, R.id.problem, "Paper jams");
		type(form, R.id.device, "Laser printer");
		type(form, R.id.description, "Fan the paper first");
		// leaving the form and coming back before sending reports nothing and keeps the form
		controller.pause().stop().restart().resume();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		form.findViewById(R.id.submit).performClick();

		// The mail goes out wrapped in a chooser, and the inner ACTION_SEND intent is the
		// chooser's EXTRA_INTENT.
		Intent chooser = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertEquals("Problem With Solution", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body lists Name, Problem, Device and Description and Solution in that order, joined
		// by runs of spaces; this exact-match assertion breaks if that spacing changes.
		assertEquals("Name: Ann          Problem:   Paper jams          Device:   Laser printer"
				+ "          Description and Solution:   Fan the paper first", mail.getStringExtra(Intent.EXTRA_TEXT));

		// Leaving and returning after the chooser opened stands for coming back from the mail app.
		// The same round trip before sending showed nothing, so Message Sent depends on a send
		// having been started.
		controller.pause().stop().restart();
		AlertDialog sent = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Message Sent!", shadowOf(sent).getMessage().toString());
		sent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The button's click is handled through the main looper, which must be drained before the
		// started intent can be read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent home = shadowOf(form).getNextStartedActivity();
		resolve.home(home);
	}

	@Test
	public void aboutShowsEachArticleAsACardWithItsTitleAndUpReturnsHome() {
		Intent intent = menu(R.id.about);
		assertEquals("about", resolve.target(intent));
		about screen = Robolectric.buildActivity(about.class, intent).setup().get();
		// cards joins each card's paragraphs with '|', so splitting the first card gives three
		// parts: its title, a body starting with the pocket help guide text, and one more
		// paragraph.
		List<String> articles = readingTest.cards(screen);
		assertEquals(4, articles.size());
		String[] first = articles.get(0).split("\\|");
		assertEquals(3, first.length);
		assertEquals("About Computer Guy Free", first[0]);
		assertTrue(first[1].startsWith("Computer Guy Free is a pocket help guide"));
		assertTrue(articles.get(3).startsWith("Feedback|"));

		// Up arrives as android.R.id.home; the screen must report it handled and start the home
		// screen with CLEAR_TOP.
		assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		Intent home = shadowOf(screen).getNextStartedActivity();
		resolve.home(home);
	}

	@Test
	public void shareOffersAChooserWithTheShareText() {
		// Share starts the chooser straight from the home screen, so the intent returned by menu
		// is the chooser itself and there is no screen to build.
		Intent chooser = menu(R.id.share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I just used Computer Guy and it really helped!"));
	}

	@Test
	public void homeButtonOpensAndClosesTheDrawer() {
		homeScreen home = readingTest.home();
		DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
		// isDrawerVisible is false only when the drawer is fully closed, and isDrawerOpen is true
		// only when it is fully open. Both checks therefore need the slide to finish, which settle
		// provides.
		assertFalse(drawer.isDrawerVisible(Gravity.START));
		assertTrue(home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		settle(home);
		assertTrue(drawer.isDrawerOpen(Gravity.START));
		assertTrue(home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		settle(home);
		assertFalse(drawer.isDrawerVisible(Gravity.START));
		// Opening or closing the drawer must not start any activity.
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	/** Lets the drawer's slide run: time passes and the screen is drawn, which moves the drawer. */
	private static void settle(homeScreen home) {
		// DrawerLayout moves its drawer in computeScroll, which runs while it draws. Each of the
		// five rounds lets 200 ms of simulated time pass and then draws the decor view into an
		// offscreen 480 by 800 bitmap, giving the slide a full second to end.
		for (int i = 0; i < 5; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
		}
	}
}
