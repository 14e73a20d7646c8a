/*
 * A form screen with three modes taken from homeScreen.feedback. "submitProb", "submitSol" and
 * "feedback" set the title, the explanatory text and the field hints, and "submitSol" also adds a
 * name box. On submit, sendData checks the three fields, then opens an email chooser or shows a
 * dialog listing every short field. mailStarted links sendData to onRestart, so the "Message
 * Sent!" dialog appears only after the chooser was launched.
 */
package com.ralteza.ComputerGuyFree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class sendFeedback extends Activity {

	Button submit;
	TextView title;
	TextView body;
	EditText description;
	EditText problem;
	EditText device;
	EditText name;
	LinearLayout expandable;
	/**
	 * Kept for modes without a name box, so the email body always has a name entry.
	 */
	String nameText = "Name Unspecified";
	String descriptionText;
	String deviceText;
	String problemText;
	/**
	 * Overwritten by sendData on every submit.
	 */
	String emailSubject = "Error";
	/**
	 * Separates the fields, since the whole email body is one line.
	 */
	String space = "          ";
	/**
	 * Set only after the chooser starts, and cleared by onRestart.
	 */
	boolean mailStarted = false;


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.submit_pas);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		TextView title = (TextView) findViewById(R.id.title);
		TextView body = (TextView) findViewById(R.id.body);
		EditText problem = (EditText) findViewById(R.id.problem);
		EditText device = (EditText) findViewById(R.id.device);
		EditText description = (EditText) findViewById(R.id.description);
		LinearLayout expandable = (LinearLayout) findViewById(R.id.expandable);
		Button submit = (Button) findViewById(R.id.submit);

		// test what it will be doing
		if (homeScreen.feedback.equals("submitProb")) {
			title.setText("Submit a Problem");
			body.setText("When a problem is submitted, it will be considered to be added to the in an update.  After clicking the done button, it will ask you to select an email program.   Select whichever email you use on your phone.  Then send it.");
		} else if (homeScreen.feedback.equals("submitSol")) {
			title.setText("Submit a Solution");
			body.setText("When you submit a solution it will be reviewed and may by then put into the next update.  Your name will also will be shown underneath your solution in the according category for personal credit, although that is up to you.  However, you do not have right to the information and are not entitled to any compensation."); //$NON-NLS-1$
			//added name for the Submit a Solution
			EditText name = new EditText(this);
			// The name box exists only in "submitSol" mode, and sendData finds it again by id 1.
			name.setId(1);
			name.setHint("Name");
			expandable.addView(name);
			description.setHint("Description and Solution");
		} else if (homeScreen.feedback.equals("feedback")) {
			title.setText("Submit Feedback");
			body.setText("Please send us good honest feedback! We would love to hear from you, as well as make our app as good as possible to suite your needs.");
			problem.setHint("Positive or Negative");
			device.setHint("Which part of the app");
			description.setHint("Description");
		}

		submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendData();
			}
		});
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

	void sendData() {
		EditText problem = (EditText) findViewById(R.id.problem);
		EditText device = (EditText) findViewById(R.id.device);
		EditText description = (EditText) findViewById(R.id.description);
		String error = "";
		boolean send = true;
		// "Problem" covers "submitProb" and any unmatched mode.
		emailSubject = "Problem";

		if (homeScreen.feedback.equals("submitSol")) {
			// Id 1 finds the name box added in onCreate, which exists only in this mode.
			EditText name = (EditText) findViewById(1);
			nameText = name.getText().toString();
			emailSubject = "Problem With Solution";
		} else if (homeScreen.feedback.equals("feedback")) {
			emailSubject = "Feedback";
		}

		descriptionText = description.getText().toString();
		deviceText = device.getText().toString();
		problemText = problem.getText().toString();

		// Each failing check appends its own sentence, so one dialog lists every short field. "ab"
		// fails and "abc" passes.
		if (deviceText.length() < 3) {
			error = error + "Please enter more than 3 letters in the \"" + device.getHint() + "\" section."; //$NON-NLS-1$  $NON-NLS-3$  $NON-NLS-4$
			send = false;
		}
		if (problem.getText().length() < 3) {
			error = error + "Please enter more than 3 letters in the \"" + problem.getHint() + "\" section."; //$NON-NLS-1$  $NON-NLS-3$  $NON-NLS-4$
			send = false;
		}
		if (description.getText().length() < 3) {
			error = error + "Please enter more than 3 letters in the \"" + description.getHint() + "\" section."; //$NON-NLS-1$  $NON-NLS-3$  $NON-NLS-4$
			send = false;
		}

		if (send == true) {
			Intent i = new Intent(Intent.ACTION_SEND);
			// This MIME type asks the chooser for apps that handle email messages.
			i.setType("message/rfc822");
			i.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
			i.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
			// The body reads "Name: Name Unspecified", then the spacer, then each hint followed by
			// ":   " and the entered text.
			i.putExtra(
					Intent.EXTRA_TEXT,
					"Name: " + nameText + space + problem.getHint() + ":   " + problemText + space
							+ device.getHint() + ":   " + deviceText + space + description.getHint() + ":   "
							+ descriptionText);
			try {
				// If no app can take the intent, the toast is shown and mailStarted stays false,
				// so no "sent" dialog follows.
				startActivity(Intent.createChooser(i, "Choose one to submit it."));
				mailStarted = true;
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
			}

		} else {
			// The accumulated sentences are joined with no separator between them.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(error)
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

	/**
	 * Fires on every return from the stopped state. Only the return after the email chooser was
	 * started tells the user the message was sent, and then sends the user home.
	 */
	protected void onRestart() {
		super.onRestart();
		if (!mailStarted) {
			return;
		}
		// Cleared first, so later returns to this screen do not show the dialog again.
		mailStarted = false;
		// tell the user the message was sent, then go back home.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Message Sent!").setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();

						// After the user confirms, this goes to the home screen, closing the
						// activities above it in the task.
						Intent intent = new Intent("android.intent.action.homeScreenFree");
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);

					}
				});
		AlertDialog Alert = builder.create();
		Alert.show();
	}
}
