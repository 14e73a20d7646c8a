/*
 * Shows the full text of one item, chosen by homeScreen's device, type and recentlyTitle, as a
 * column of white cards. getInfo finds the item in the raw file and returns its text run together.
 * onCreate splits that text on "##" into sections and each section on "&&" into paragraphs. The
 * part before the first "##" goes into the fixed infoView. The up button returns to the
 * home-screen activity.
 */
package com.ralteza.ComputerGuyFree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class recentlyViewed extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Setting up activity
		super.onCreate(savedInstanceState);
		// The layout must provide the infoView, title, info_linear and frameLayout ids looked up
		// below.
		setContentView(R.layout.info_view);
		setTitle("Home Screen");
		getActionBar().setDisplayHomeAsUpEnabled(true);

		TextView infoView = (TextView) findViewById(R.id.infoView);
		TextView infoTitle = (TextView) findViewById(R.id.title);
		LinearLayout infoLinear = (LinearLayout) findViewById(R.id.info_linear);
		FrameLayout layout = (FrameLayout) findViewById(R.id.frameLayout);
		// Clears anything the layout put inside info_linear, so only the generated cards are
		// shown.
		infoLinear.removeAllViews();
		infoTitle.setText(homeScreen.recentlyTitle);
		// getDimension returns pixels, which is why setTextSize below uses COMPLEX_UNIT_PX.
		int padding = (int) getResources().getDimension(R.dimen.info_view_padding);
		int textSize = (int) getResources().getDimension(R.dimen.info_text_size);

		// Example: "Intro##Step A&&Step B##Step C" gives ["Intro", "Step A&&Step B", "Step C"].
		// "Intro" goes into infoView, then two cards follow, the first holding two TextViews.
		String[] infoArray = getInfo().split("##");
		infoView.setText(infoArray[0]);
		// Text shorter than three characters counts as empty, for example when the info begins
		// straight with "##".
		if (infoView.getText().length() < 3) {
			infoView.setVisibility(View.GONE);
		}

		// this one starts at 1 because 0 is already taken care of. In the text
		// file each section starts with ## then the next item, so the first
		// section does not need to begin with ##.
		for (int i = 1; i < infoArray.length; i++) {

			// Each section gets its own padded frame around a white card.
			layout = new FrameLayout(this);
			// The top padding is 0, so cards stacked in info_linear are spaced only by each card's
			// bottom padding.
			layout.setPadding(padding, 0, padding, padding);
			LinearLayout ll = new LinearLayout(this); // New ll for each text
														// section
			// setting linear layout up
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setPadding(padding, padding, padding, padding);
			ll.setBackgroundColor(Color.WHITE);

			// making the text sections
			String[] infoTextArray = infoArray[i].split("&&");

			for (int j = 0; j < infoTextArray.length; j++) {

				TextView infoText = new TextView(this);
				infoText.setText(infoTextArray[j]);
				infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				ll.addView(infoText);
			}
			layout.addView(ll);
			infoLinear.addView(layout);
		}

	}

	// get the info depending on devices and type.
	String getInfo() {
		// Four loops share one reader. They skip to the first line containing the type key, then
		// to a later line containing recentlyTitle, then to the info-start marker, and then append
		// every line up to the end-info marker. readLine drops line ends, so line breaks in the
		// display come only from the ## and && markers.
		String info;
		String txtKey = "";
		String choiceType = homeScreen.typeGlobal;
		String choiceDevice = homeScreen.deviceGolobal;
		// Unlike the fragment's static field, this local is assigned on every path through the
		// chain below.
		int txtFile;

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
		info = "";
		InputStream inputStream = getResources().openRawResource(txtFile);
		InputStreamReader inputreader = new InputStreamReader(inputStream);
		BufferedReader bufferedreader = new BufferedReader(inputreader);
		List<String> items = new ArrayList<String>();
		String line;
		try {
			// skip ahead to the key, then the title, then the start of the info
			while (((line = bufferedreader.readLine()) != null) && (!line.contains(txtKey))) {
			}
			// The title is matched as a substring, so the first line in the section that contains
			// it wins.
			while (((line = bufferedreader.readLine()) != null) && (!line.contains(homeScreen.recentlyTitle))) {
			}
			while (((line = bufferedreader.readLine()) != null) && (!line.contains(getString(R.string.info)))) {
			}

			// If the end marker never appears, everything up to the end of the file is appended.
			while (((line = bufferedreader.readLine()) != null) && (!line.contains(getString(R.string.endInfo)))) {
				info = info + line;
			}

		} catch (IOException ex) {
			// On a read error the method returns null rather than partial text.
			return null;
		}
		try {
			inputreader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return info;
	}

	// Handling events for this activity
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnVal = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Opens the home screen by its intent action. FLAG_ACTIVITY_CLEAR_TOP closes the
			// activities above an existing instance in the task instead of stacking a new one.
			Intent intent = new Intent("android.intent.action.homeScreenFree");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		default:
			// Other menu ids get the default Activity handling and its return value.
			returnVal = super.onOptionsItemSelected(item);
		}

		return returnVal;
	}
}
