/*
 * Walks the reading paths of the app. Home tiles lead through chained choice dialogs to a
 * contentView that lists section titles. Tapping a row shows the item's text and cards and appends
 * it to the private file recent, and the drawer reads that file back. On large screens, a view
 * counter kept in the file rate triggers a rating prompt. The static helpers here are shared with
 * menuTest and searchTest. The tests expect each one to start without these files unless write
 * seeds them.
 */
package com.ralteza.ComputerGuyFree;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse, Printers and Basic Info, read an item, recently viewed, two-pane and rating. */
@RunWith(RobolectricTestRunner.class)
public class readingTest {

	static homeScreen home() {
		// setup runs create, start, postCreate, resume and visible, so views and the drawer
		// adapter are ready when this returns.
		return Robolectric.buildActivity(homeScreen.class).setup().get();
	}

	/** Taps the row with this label in the dialog on screen. */
	static void pick(String label) {
		// Reads the newest dialog, so the click that opens it must already have run. indexOf picks
		// the first row with that label, and on failure the assertion message lists every row.
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		List<String> items = new ArrayList<String>();
		for (CharSequence item : dialog.getItems()) {
			items.add(item.toString());
		}
		assertTrue(label + " in " + items, items.contains(label));
		dialog.clickOnItem(items.indexOf(label));
	}

	/** Opens the contentView that the home screen asked for, as the system would. */
	static contentView open(homeScreen home) {
		// Takes the next intent off the home screen's queue of started intents, so call it once
		// per start, after the choice that starts the screen.
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals("contentView", resolve.target(intent));
		return Robolectric.buildActivity(contentView.class, intent).setup().get();
	}

	/** Taps a home tile, then these rows of the dialogs that follow, and opens the contentView. */
	static contentView browse(int tile, String... choices) {
		homeScreen home = home();
		// Each choice answers the dialog that the previous one opened. With no choices, the tile
		// must start the contentView at once, as Basic Info does.
		home.findViewById(tile).performClick();
		for (String choice : choices) {
			pick(choice);
		}
		return open(home);
	}

	static ListFragment list(contentView activity, int id) {
		// The fragment's id depends on the layout: fragment_container in the one-pane layout,
		// list_fragment in the large two-pane layout.
		return (ListFragment) activity.getSupportFragmentManager().findFragmentById(id);
	}

	static List<String> rows(ListFragment fragment) {
		ListAdapter adapter = fragment.getListAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Uses each item's toString, so the rows match what the list shows only when its items
			// render by toString.
			rows.add(adapter.getItem(i).toString());
		}
		return rows;
	}

	static void tap(ListFragment fragment, int position) {
		ListView listView = fragment.getListView();
		// With a null view, performItemClick calls the list's item click listener with this
		// position as both position and id. Draining the looper then lets posted fragment
		// transactions and dialogs take effect before the caller asserts.
		listView.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String read(String file) throws Exception {
		// Decodes with the platform default charset, as write encodes. Throws NoSuchFileException
		// if the file was never written.
		return new String(Files.readAllBytes(RuntimeEnvironment.getApplication().getFileStreamPath(file).toPath()));
	}

	/** Leaves the app's private file as an earlier run of the app would have left it. */
	static void write(String file, String text) throws Exception {
		// getFileStreamPath is where openFileOutput keeps a file of that name, so the app reads
		// what is written here.
		Files.write(RuntimeEnvironment.getApplication().getFileStreamPath(file).toPath(), text.getBytes());
	}

	/** The texts of the white cards under info_linear, card by card, paragraphs joined by '|'. */
	static List<String> cards(android.app.Activity activity) {
		LinearLayout infoLinear = (LinearLayout) activity.findViewById(R.id.info_linear);
		List<String> cards = new ArrayList<String>();
		for (int i = 0; i < infoLinear.getChildCount(); i++) {
			// Each child of info_linear is a wrapper whose first child is the card. Every child of
			// the card is read as a TextView, and a Button passes too because it extends TextView.
			LinearLayout card = (LinearLayout) ((android.view.ViewGroup) infoLinear.getChildAt(i)).getChildAt(0);
			String text = "";
			for (int j = 0; j < card.getChildCount(); j++) {
				// A card titled Force restart with two steps yields "Force restart|step one|step
				// two".
				text += (j > 0 ? "|" : "") + ((TextView) card.getChildAt(j)).getText();
			}
			cards.add(text);
		}
		return cards;
	}

	@Test
	public void homeTilesOpenTheSectionTitlesOfTheChosenDeviceAndCategory() {
		// Computer and Phone ask for a device and then a category, Printer asks only for a
		// category, and Basic Info opens its four titles directly.
		assertEquals(Arrays.asList("Take a screenshot", "Back up with Time Machine"),
				rows(list(browse(R.id.frameComputer, "Apple Computer", "How To"), R.id.fragment_container)));
		assertEquals(Arrays.asList("Save ink with draft mode", "Print on both sides"),
				rows(list(browse(R.id.framePrinter, "Tips and Tricks"), R.id.fragment_container)));
		assertEquals(Arrays.asList("What is RAM", "What is a hard drive", "What is an operating system", "Staying safe online"),
				rows(list(browse(R.id.frameBasic), R.id.fragment_container)));
	}

	@Test
	public void firstRowsShowTheirTextAndAreRecordedLaterRowsShowTheFreeVersionGate() throws Exception {
		contentView activity = browse(R.id.framePhone, "iPhone", "Problems and Solutions");
		ListFragment list = list(activity, R.id.fragment_container);

		// Positions count from 0, so this taps the second title. A row within the free limit is
		// recorded in recent as title, device and category joined by '%' and ended by '#end#'.
		tap(list, 1);
		assertEquals("iPhone is frozen", text(activity, R.id.title));
		assertEquals("A force restart fixes a screen that does not respond and does not erase anything.", text(activity, R.id.infoView));
		assertEquals(Arrays.asList("Force restart|Press and release Volume Up, press and release Volume Down, then hold the side button until the Apple logo shows."
				+ "|On an iPhone 7, hold Volume Down and the side button together instead."), cards(activity));
		assertEquals("iPhone is frozen%iPhone%Problems and Solutions#end#", read("recent"));

		// Popping the back stack brings the list back, so the fragment is looked up again rather
		// than reusing the old reference.
		activity.getSupportFragmentManager().popBackStackImmediate();
		// Position 3 is the fourth row, past the three rows the free version shows. Its page shows
		// the gate text and a Get Full Version button that starts nothing, and recent keeps its
		// single earlier entry.
		tap(list(activity, R.id.fragment_container), 3);
		assertEquals("Storage is almost full", text(activity, R.id.title));
		assertTrue(text(activity, R.id.infoView).startsWith("Sorry only the first 3 are allowed in the free version."));
		LinearLayout card = (LinearLayout) ((android.view.ViewGroup) ((LinearLayout) activity.findViewById(R.id.info_linear)).getChildAt(0)).getChildAt(0);
		Button buy = (Button) card.getChildAt(0);
		assertEquals("Get Full Version", buy.getText().toString());
		buy.performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("iPhone is frozen%iPhone%Problems and Solutions#end#", read("recent"));
	}

	@Test
	public void drawerKeepsTheLastTenViewedItemsAndOpensTheChosenOne() throws Exception {
		StringBuilder recent = new StringBuilder();
		// Twelve entries are seeded. Even i gives Paper jam and odd i gives What is RAM, so
		// entries 1 to 11 alternate starting and ending with Paper jam, and entry 12 is Use Split
		// View. Keeping the last ten keeps entries 3 to 12: the first is Paper jam (i = 2) and the
		// last is Use Split View.
		for (int i = 0; i < 11; i++) {
			recent.append(i % 2 == 0 ? "Paper jam%Printers%Problems and Solutions#end#" : "What is RAM%Basic Info%Problems and Solutions#end#");
		}
		recent.append("Use Split View%iPad%How To#end#");
		write("recent", recent.toString());

		homeScreen home = home();
		ListView drawer = (ListView) home.findViewById(R.id.recent_list);
		assertEquals(10, drawer.getAdapter().getCount());
		assertEquals("Paper jam", drawer.getAdapter().getItem(0));
		assertEquals("Use Split View", drawer.getAdapter().getItem(9));
		// Splitting on "#end#" drops the trailing empty part, so the count of 10 shows the file
		// was rewritten down to the ten kept entries.
		assertEquals(10, read("recent").split("#end#").length);
		assertTrue(read("recent").startsWith("Paper jam%Printers%"));

		// Taps the newest entry; the recentlyViewed page must show the iPad How To item named in
		// it.
		drawer.performItemClick(null, 9, 9);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals("recentlyViewed", resolve.target(intent));
		recentlyViewed viewed = Robolectric.buildActivity(recentlyViewed.class, intent).setup().get();
		assertEquals("Use Split View", text(viewed, R.id.title));
		assertEquals("Split View shows two apps side by side.", text(viewed, R.id.infoView));
		assertEquals(Arrays.asList("Do it|Open an app, tap the three dots at the top of the screen and choose Split View.|Then pick the second app from the Home Screen."),
				cards(viewed));
	}

	@Test
	public void withoutRecentFileTheDrawerShowsItemsAndIgnoresTaps() {
		homeScreen home = home();
		ListView drawer = (ListView) home.findViewById(R.id.recent_list);
		String[] items = home.getResources().getStringArray(R.array.items);
		// With no recent file, the drawer falls back to the items array from the resources, and a
		// tap starts nothing.
		assertEquals(items.length, drawer.getAdapter().getCount());
		assertEquals(items[0], drawer.getAdapter().getItem(0));
		drawer.performItemClick(null, 0, 0);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = "large")
	public void twoPaneUpdatesInPlaceCountsViewsAndAsksForARatingPast800() throws Exception {
		write("rate", "0");
		contentView activity = browse(R.id.frameTablet, "Android Tablet", "Problems and Solutions");
		ListFragment list = list(activity, R.id.list_fragment);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.info_fragment) instanceof infoFragment);

		// Each shown item adds 100 to rate, so 0 becomes 100 and then 200.
		tap(list, 0);
		assertEquals("Tablet will not turn on", text(activity, R.id.title));
		assertEquals("100", read("rate"));
		tap(list, 2);
		assertEquals("Tablet runs slowly", text(activity, R.id.title));
		assertEquals("200", read("rate"));

		// From 700, one tap reaches 800 without a prompt. The next tap, made at 800, shows the
		// prompt and does not add 100.
		write("rate", "700");
		tap(list, 1);
		assertEquals("800", read("rate"));
		// Passes both when no dialog was ever shown and when one exists but is not showing.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		tap(list, 1);
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(rate.isShowing());
		assertEquals("800", read("rate"));
		rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Accepting the prompt resets rate to -600, so 14 more views (1400 / 100) bring it back to
		// 800.
		assertEquals("-600", read("rate"));

		write("rate", "800");
		tap(list, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Declining writes -90000, which puts the next prompt 908 views away.
		assertEquals("-90000", read("rate"));
	}
}
