/*
 * Takes a search phrase, scans the chosen device's raw file, and stores the line numbers of
 * matching titles in static stringLines. It then starts the content activity by intent action,
 * where itemListFragment.searchItems reads those numbers back. Phrases shorter than two
 * characters, and searches with no hits, end in a dialog instead. writeRecent keeps a private app
 * file named "recent", appending an entry for the current phrase.
 */
package com.ralteza.ComputerGuyFree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class searchInfo extends Activity {

	Button search;
	EditText searchPhrase;
	/**
	 * Layout: a -1 placeholder at index 0, then the hit line numbers in ascending order, then a
	 * trailing 0 that searchItems treats as the end.
	 */
	static int[] stringLines;
	/**
	 * The last submitted phrase, read by getResaults and writeRecent.
	 */
	String searchText = "";
	FileOutputStream fos;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_screen);
		// findViewById
		search = (Button) findViewById(R.id.searchButton);
		searchPhrase = (EditText) findViewById(R.id.searchText);

		// Setting up activity
		setTitle("Home Screen");
		getActionBar().setDisplayHomeAsUpEnabled(true);

		search.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				searchText = searchPhrase.getText().toString();
				// Only a length below 2 is rejected, so for example "ab" goes on to the search.
				if ((searchText.equals("")) || (searchText.equals(" ")) || (searchText.length() < 2)) {
					AlertDialog.Builder builder = new AlertDialog.Builder(searchInfo.this);
					builder.setMessage("Please enter more into the search box. At least 3 characters required")
							.setCancelable(false)
							.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});
					AlertDialog Alert = builder.create();
					Alert.show();
					// Returning here keeps the search from running on rejected input.
					return;
				} else {
					getResaults();
				}
				// The placeholder and the trailing 0 alone make length 2, so a length above 2
				// means at least one hit, as in [-1, 12, 0].
				if (stringLines != null && stringLines.length > 2) {

					Intent openContentView = new Intent("android.intent.action.contentViewFree");
					startActivity(openContentView);
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(searchInfo.this);
					builder.setMessage(
							"Sorry no results found for '" + searchText
									+ "' Please try something else. Or go back to the main main Menu")
							.setCancelable(false)
							.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});
					AlertDialog Alert = builder.create();
					Alert.show();
				}
			}
		});
	}

	// collect the line numbers of the titles matching the search text
	public void getResaults() {
		String choiceDevice = homeScreen.deviceGolobal;

		// An unmatched device name falls back to this default file.
		int txtFile = R.raw.default_file;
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

		String line;
		int count = 0;
		int titleLine = 0;

		List<Integer> itemNumber = new ArrayList<Integer>();

		// The -1 can never equal a titleLine, so the check at 511 always has a last entry to
		// compare with, and searchItems skips this slot.
		itemNumber.add(-1);

		try {
			while ((line = bufferedreader.readLine()) != null) {

				count++;
				if (line.contains(getString(R.string.title))) {

					titleLine = count;
				}

				if ((line.contains(getString(R.string.title))) && (line.toLowerCase().contains(searchText.toLowerCase()))) {
					titleLine = count;
					itemNumber.add(count);
				}
				// The list's Integer is unboxed here, so this is a numeric comparison.
				if ((line.contains(searchText)) && (itemNumber.get(itemNumber.size() - 1) != titleLine)) {

					itemNumber.add(titleLine);
				}

			}
		} catch (IOException ex) {
			// On a read error stringLines keeps its previous contents.
			return;
		}

		// The extra slot stays 0; searchItems counts lines from 1, so this value stops its
		// matching.
		stringLines = new int[itemNumber.size() + 1];

		for (int i = 0; i < itemNumber.size(); i++) {
			stringLines[i] = itemNumber.get(i);
		}

		try {
			inputreader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// Handling events for this activity
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnVal = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent intent = new Intent("android.intent.action.homeScreenFree");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		default:
			returnVal = super.onOptionsItemSelected(item);
		}

		return returnVal;
	}

	/**
	 * MODE_PRIVATE output replaces the file, so the old content is read first and written back
	 * with the new entry. Example: existing "A%" and phrase "wifi" give "A%Searched: 'wifi'%". A
	 * new file gets the other format: Searched "wifi"%searched$.
	 */
	public void writeRecent() {
		String recent = "recent";
		String textToWrite = "";
		File file = getBaseContext().getFileStreamPath(recent);

		if (file.exists()) {

			int size;
			byte[] dataArray;

			FileInputStream fis;
			String recentArray = "";
			try {
				fis = openFileInput("recent");
				// The buffer is sized from available(), which is used here as the file length.
				size = fis.available();
				dataArray = new byte[size];

				while (fis.read(dataArray) != -1) {
					// new String uses the platform default charset to turn the bytes into text.
					recentArray = new String(dataArray);
				}
				fis.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				textToWrite = recentArray + "Searched: '" + searchText + "'%";
				fos = openFileOutput(recent, Context.MODE_PRIVATE);
				fos.write(textToWrite.getBytes());
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {
			try {
				textToWrite = "Searched \"" + searchText + "\"%searched$";
				fos = openFileOutput(recent, Context.MODE_PRIVATE);
				fos.write(textToWrite.getBytes());
				fos.close();

			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}
}
