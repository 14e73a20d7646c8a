/*
 * Shows the splash layout, makes sure a private "rate" file exists and holds "0", and then waits
 * two seconds on a background thread. After the wait it opens the tutorial screen on the first run
 * or the home screen on later runs. Whether this is the first run depends only on whether a
 * "tutorial" marker file exists.
 */
package com.ralteza.ComputerGuyFree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class splash extends Activity {

	/**
	 * Shared by onCreate and the timer thread.
	 */
	FileInputStream fis = null;
	FileOutputStream fos = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);

		// Opening "rate" only tests whether it exists. If the open throws, the file is created
		// with "0", and any error while creating it is ignored.
		try {
			fis = openFileInput("rate");
			fis.close();
		} catch (Exception e1) {
			try {
				fos = openFileOutput("rate", Context.MODE_PRIVATE);
				String stringRate = "0";
				fos.write(stringRate.getBytes());
				fos.close();
			} catch (Exception e2) {
			}
		}

		// The two-second wait runs off the UI thread so the splash stays visible. The finally
		// block still navigates if the sleep is interrupted.
		Thread timer = new Thread() {
			public void run() {
				try {
					sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					// the "tutorial" marker file exists once the tutorial has been shown
					try{
						fis = openFileInput("tutorial");
						fis.close();
						Intent openHomeScreen = new Intent(
								"android.intent.action.homeScreenFree");
						startActivity(openHomeScreen);
						finish();
					} catch (Exception e) {
						try {
							fos = openFileOutput("tutorial",
									Context.MODE_PRIVATE);
							fos.close();
							Intent openTutorial = new Intent(
									"android.intent.action.tutorialFree");
							startActivity(openTutorial);
							finish();
						} catch (Exception e1) {
						}
					}
				}
			}
		};
		timer.start();
	}

	/**
	 * Finishing here means the splash is not returned to once another screen covers it.
	 */
	protected void onPause() {
		super.onPause();
		finish();

	}
}
