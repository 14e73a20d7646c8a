/*
 * Covers search. The home Search tile only shows a full-version gate, while calling the home
 * screen's search method directly reaches searchInfo. Its results open in contentView, and an item
 * read from them lands in recent and the drawer like a browsed one. The find helper types a term,
 * presses the button, and returns the newest alert's message, so it suits only terms that raise an
 * alert.
 */
package com.ralteza.ComputerGuyFree;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-version gate of the Search tile, and the search that stands behind it. */
@RunWith(RobolectricTestRunner.class)
public class searchTest {

	@Test
	public void searchTileOnlyOffersTheFullVersion() {
		homeScreen home = readingTest.home();
		home.findViewById(R.id.frameSearch).performClick();
		AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(gate).getMessage().toString().startsWith("The search function is only available in the full version"));
		// Accepting the gate starts nothing, so from the tile the free build never reaches search.
		gate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	private static String find(searchInfo activity, String term) {
		((EditText) activity.findViewById(R.id.searchText)).setText(term);
		activity.findViewById(R.id.searchButton).performClick();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void searchBehindTheGateAlertsListsHitsAndRecordsTheOneRead() throws Exception {
		homeScreen home = readingTest.home();
		// search is the method behind the gate, called directly to open the device dialog.
		home.search();
		readingTest.pick("Android Phone");
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals("searchInfo", resolve.target(intent));
		searchInfo search = Robolectric.buildActivity(searchInfo.class, intent).setup().get();

		// A one-letter term is too short, and a term that matches nothing gives a no-results
		// alert. Neither opens a screen.
		assertTrue(find(search, "a").startsWith("Please enter more into the search box"));
		assertNull(shadowOf(search).getNextStartedActivity());
		assertTrue(find(search, "zzqx").startsWith("Sorry no results found for 'zzqx'"));
		assertNull(shadowOf(search).getNextStartedActivity());

		// "contacts" stands in a title (and in that item's text) and in the text of a Tips item
		((EditText) search.findViewById(R.id.searchText)).setText("contacts");
		search.findViewById(R.id.searchButton).performClick();
		// A search with hits starts contentView instead of alerting.
		intent = shadowOf(search).getNextStartedActivity();
		assertEquals("contentView", resolve.target(intent));
		// a too-short entry after a search gives its alert and does not reopen the earlier hits
		assertTrue(find(search, "c").startsWith("Please enter more into the search box"));
		assertNull(shadowOf(search).getNextStartedActivity());
		contentView results = Robolectric.buildActivity(contentView.class, intent).setup().get();
		ListFragment list = readingTest.list(results, R.id.fragment_container);
		// The title match and the text-only match from the Tips category come back in one list,
		// the title hit first.
		assertEquals(Arrays.asList("Back up your contacts", "Silence the phone at night"), readingTest.rows(list));

		readingTest.tap(list, 1);
		assertEquals("Silence the phone at night", readingTest.text(results, R.id.title));
		assertEquals("Do Not Disturb mutes calls and alerts for the hours you choose.", readingTest.text(results, R.id.infoView));
		// The entry records the item's own category, Tips and Tricks, so items read from search
		// look the same in recent as browsed ones.
		assertEquals("Silence the phone at night%Android Phone%Tips and Tricks#end#", readingTest.read("recent"));

		homeScreen again = readingTest.home();
		((ListView) again.findViewById(R.id.recent_list)).performItemClick(null, 0, 0);
		intent = shadowOf(again).getNextStartedActivity();
		recentlyViewed viewed = Robolectric.buildActivity(recentlyViewed.class, intent).setup().get();
		assertEquals("Do Not Disturb mutes calls and alerts for the hours you choose.", readingTest.text(viewed, R.id.infoView));
	}

	@Test
	public void searchScreenUpReturnsHome() {
		searchInfo search = Robolectric.buildActivity(searchInfo.class).setup().get();
		// Up from search must start the home screen with CLEAR_TOP.
		assertTrue(search.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		Intent intent = shadowOf(search).getNextStartedActivity();
		resolve.home(intent);
	}
}
