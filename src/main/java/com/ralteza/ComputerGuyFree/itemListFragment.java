/*
 * A list fragment that fills its rows with item titles read from a raw text resource, picked by
 * the device chosen on homeScreen. In normal mode it finds the section for the chosen type key and
 * lists the title lines between that key line and the next one. In search mode it lists the lines
 * whose numbers searchInfo.getResaults left in stringLines. The hosting activity must implement
 * OnItemSelectedListener; onAttach binds it, and each click passes the row position to it. The
 * file, key and result array are static, so their last values carry over between instances.
 */
package com.ralteza.ComputerGuyFree;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class itemListFragment extends ListFragment {
	/**
	 * Replaced, not appended to, on each listItems or searchItems call; its order matches the
	 * adapter rows, so a clicked position indexes it.
	 */
	static String[] stringItems;
	/**
	 * listItems resets this to default_file for an unknown device, but searchItems has no else
	 * branch and keeps the previous value.
	 */
	static int txtFile = R.raw.default_file;
	/**
	 * Replaced only when the chosen type matches one of the five type strings; otherwise the last
	 * key stays, starting with "++".
	 */
	static String txtKey = "++";

	/**
	 * Set in onAttach; onListItemClick calls it, so clicks before attach are not expected.
	 */
	OnItemSelectedListener mCallback;

	// The container Activity must implement this interface so the frag can
	// deliver messages
	public interface OnItemSelectedListener {
		/** Called when a list item is selected */
		public void onInfoSelected(int position);
	}

	/**
	 * Picks the row source once, when the fragment is created, so changing homeScreen.searchAction
	 * later does not refresh an existing list.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A platform layout with one TextView per row, which ArrayAdapter fills with each string.
		int layout = android.R.layout.simple_list_item_1;
		if (homeScreen.searchAction != true) {
			setListAdapter(new ArrayAdapter<String>(getActivity(), layout, listItems()));
		} else {
			setListAdapter(new ArrayAdapter<String>(getActivity(), layout, searchItems()));
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// When in two-pane layout, set the listview to highlight the selected
		// list item
		// (We do this during onStart because at the point the listview is
		// available.)
		if (getFragmentManager().findFragmentById(R.id.info_fragment) != null) {
			// Single choice mode is what lets setItemChecked in onListItemClick keep exactly one
			// row highlighted.
			getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception
		try {
			mCallback = (OnItemSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnItemSelectedListener");
		}
	}

	/**
	 * The position is the adapter index, which is the same index into stringItems.
	 */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

		// Notify the parent activity of selected item
		mCallback.onInfoSelected(position);

		// Set the item as checked to be highlighted when in two-pane layout
		getListView().setItemChecked(position, true);

	}

	/**
	 * The first loop drops everything up to and including the first key line. The second keeps
	 * each title line, minus its first five characters, until the next key line. Example with a
	 * five-character marker: "K", marker+"Wifi", "text", marker+"Email", "K" gives ["Wifi",
	 * "Email"].
	 */
	String[] listItems() {
		String choiceType = homeScreen.typeGlobal;
		String choiceDevice = homeScreen.deviceGolobal;

		// Device names are compared exactly and case-sensitively; any other name falls back to
		// default_file.
		if (choiceDevice.equals("iPhone")) {
			txtFile = R.raw.iphone_info;
		} else if (choiceDevice.equals("Android Phone")) {
			txtFile = R.raw.android_phone_info;
		} else if (choiceDevice.equals("Windows Phone")) {
			txtFile = R.raw.windows_phone_info;
		} else if (choiceDevice.equals("Windows 8 Computer")) {
			txtFile = R.raw.windows8_info;
		} else if (choiceDevice.equals("Windows 7 Computer")) {
			txtFile = R.raw.windows7_info;
		} else if (choiceDevice.equals("Apple Computer")) {
			txtFile = R.raw.apple_computer_info;
		} else if (choiceDevice.equals("Android Tablet")) {
			txtFile = R.raw.android_tablet_info;
		} else if (choiceDevice.equals("iPad")) {
			txtFile = R.raw.ipad_info;
		} else if (choiceDevice.equals("Basic Info")) {
			txtFile = R.raw.basic_computer_info;
		} else if (choiceDevice.equals("Printers")) {
			txtFile = R.raw.printer_info;
		} else {
			txtFile = R.raw.default_file;
		}

		// The type labels come from string resources, so they are compared against the resource
		// text on each call.
		if (choiceType.equals(getString(R.string.pas))) {
			txtKey = getString(R.string.pasKey);
		} else if (choiceType.equals(getString(R.string.ra))) {
			txtKey = getString(R.string.raKey);
		} else if (choiceType.equals(getString(R.string.ht))) {
			txtKey = getString(R.string.htKey);
		} else if (choiceType.equals(getString(R.string.tips))) {
			txtKey = getString(R.string.tipsKey);
		} else if (choiceType.equals(getString(R.string.rp))) {
			txtKey = getString(R.string.rpKey);
		}

		InputStream inputStream = getResources().openRawResource(txtFile);
		InputStreamReader inputreader = new InputStreamReader(inputStream);
		BufferedReader bufferedreader = new BufferedReader(inputreader);
		List<String> items = new ArrayList<String>();
		String line;

		try {
			// skip ahead to the first line containing the key
			while (((line = bufferedreader.readLine()) != null) && (!line.contains(txtKey))) {
			}

			// collect the titles up to the next key line
			while (((line = bufferedreader.readLine()) != null) && (!line.contains(txtKey))) {
				// The substring call assumes the title marker takes up the first five characters
				// of the line.
				if (line.contains(getString(R.string.title))) {
					items.add(line.substring(5));
				}
			}
		} catch (IOException ex) {
			// On a read error the method returns null, and stringItems keeps its previous array.
			return null;
		}
		stringItems = new String[items.size()];
		items.toArray(stringItems);

		try {
			// Closing the InputStreamReader also closes the raw resource stream it wraps.
			inputreader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stringItems;
	}

	String[] searchItems() {

		String choiceDevice = homeScreen.deviceGolobal;
		String[] searchArray = {""};
		if (choiceDevice.equals("iPhone")) {
			txtFile = R.raw.iphone_info;
		} else if (choiceDevice.equals("Android Phone")) {
			txtFile = R.raw.android_phone_info;
		} else if (choiceDevice.equals("Windows Phone")) {
			txtFile = R.raw.windows_phone_info;
		} else if (choiceDevice.equals("Windows 8 Computer")) {
			txtFile = R.raw.windows8_info;
		} else if (choiceDevice.equals("Windows 7 Computer")) {
			txtFile = R.raw.windows7_info;
		} else if (choiceDevice.equals("Apple Computer")) {
			txtFile = R.raw.apple_computer_info;
		} else if (choiceDevice.equals("Android Tablet")) {
			txtFile = R.raw.android_tablet_info;
		} else if (choiceDevice.equals("iPad")) {
			txtFile = R.raw.ipad_info;
		} else if (choiceDevice.equals("Basic Info")) {
			txtFile = R.raw.basic_computer_info;
		} else if (choiceDevice.equals("Printers")) {
			txtFile = R.raw.printer_info;
		}
		InputStream inputStream = getResources().openRawResource(txtFile);
		InputStreamReader inputreader = new InputStreamReader(inputStream);
		BufferedReader bufferedreader = new BufferedReader(inputreader);
		List<String> itemText = new ArrayList<String>();
		String line;
		// This counts from 1, as getResaults does, so the stored line numbers line up with the
		// same lines here.
		int count = 0;
		int arrayCount = 1;

		try {
			while ((line = bufferedreader.readLine()) != null) {
				count++;

				if (count == searchInfo.stringLines[arrayCount]) {
					// Strips the same five-character title marker as listItems.
					itemText.add(line.substring(5));
					arrayCount++;
				}

			}

		} catch (IOException ex) {
			return null;
		}
		stringItems = new String[itemText.size()];
		itemText.toArray(stringItems);

		try {
			inputreader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stringItems;
	}
}
