/*
 * Steps through seven ViewFlipper pages. A tap on the flipper or on any of the three boxes
 * advances one page with a left-slide animation and updates the "n of 7" label. A tap on the last
 * page opens the home screen and closes the tutorial.
 */
package com.ralteza.ComputerGuyFree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class tutorial extends Activity {

	private ViewFlipper tutorialFlipper;
	private float initialX;
	TextView textCounter;
	LinearLayout box, box2, box3;
	/**
	 * The page number currently shown, counting from 1.
	 */
	int counter = 1;
	Button btn;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial_screen);

		tutorialFlipper = (ViewFlipper) findViewById(R.id.flip);
		textCounter = (TextView) findViewById(R.id.counter);
		box = (LinearLayout) findViewById(R.id.box);
		box2 = (LinearLayout) findViewById(R.id.box2);
		box3 = (LinearLayout) findViewById(R.id.box3);

		// All four views call the same handler, so they advance the tutorial in the same way.
		tutorialFlipper.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clickEvent();
			}
		});
		box.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clickEvent();
			}
		});
		box2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clickEvent();
			}
		});
		box3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clickEvent();
			}
		});

	}

	/**
	 * From counter 1, six taps reach page 7 and show "7 of 7". The seventh tap sees 7 > 6 and
	 * leaves for the home screen.
	 */
	void clickEvent() {
		if (counter > 6) {
			Intent openHomeScreen = new Intent(
					"android.intent.action.homeScreenFree");
			startActivity(openHomeScreen);
			finish();
		} else {
			counter++;
			// The animations are set before showNext so this transition uses them.
			tutorialFlipper.setInAnimation(this, R.anim.view_left_in);
			tutorialFlipper.setOutAnimation(this, R.anim.view_left_out);
			tutorialFlipper.showNext();
			textCounter.setText("" + counter + " of 7");
		}
	}
}
