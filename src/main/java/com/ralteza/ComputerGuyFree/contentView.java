/*
 * Hosts the item list and its detail pane, and keeps two small private files as side effects of
 * item selection. Selecting an item either updates an info fragment already in the layout or swaps
 * a new one into the single container, and both paths may log the item to "recent". Only the
 * two-pane path also advances the "rate" counter. updateRate reads and bumps that counter and
 * shows rateBox once it passes the threshold, and rateBox's buttons reset it through
 * rateOptionHandeler.
 */
package com.ralteza.ComputerGuyFree;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class contentView extends FragmentActivity implements itemListFragment.OnItemSelectedListener {
	FileOutputStream fos;
	int choice = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_view);
		this.setTitle("Home Screen");
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		// Only a layout with fragment_container gets the list added here. Skipping when
		// savedInstanceState is non-null leaves the restored fragment in place instead of stacking
		// a second one.
		if (findViewById(R.id.fragment_container) != null) {
			if (savedInstanceState == null) {

				itemListFragment firstFragment = new itemListFragment();
				firstFragment.setArguments(getIntent().getExtras());
				getSupportFragmentManager().beginTransaction().add(	R.id.fragment_container, firstFragment).commit();
			}
		}
	}

	public void onInfoSelected(int position) {
		infoFragment infoFrag = (infoFragment)getSupportFragmentManager().findFragmentById(R.id.info_fragment);
		if (infoFrag != null) {
			// Entries are logged only outside a search and only for positions 0 to 2.
			if(!homeScreen.searchAction && !(position >= 3)){writeRecent(position);}
			updateRate();
			infoFrag.updateInfoView(position);
		
		} else {
			
			infoFragment newFragment = new infoFragment();
			Bundle args = new Bundle();
			args.putInt(infoFragment.ARG_POSITION, position);
			newFragment.setArguments(args);
			
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			
			transaction.replace(R.id.fragment_container, newFragment);
			// The back stack entry lets Back return from the detail to the list.
			transaction.addToBackStack(null);
			transaction.commit();
			
			if(!homeScreen.searchAction && !(position >= 3)){writeRecent(position);}
		}
	}
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {

	    case android.R.id.home:
	        Intent intent = new Intent("android.intent.action.homeScreenFree");
	        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(intent);
	        return true;

	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}
	
	/**
	 * openFileOutput in MODE_PRIVATE replaces the file, so the old content is read first and
	 * rewritten with the new record appended. Each record is stringItems[position], deviceGolobal
	 * and typeGlobal joined by "%" and ended by "#end#".
	 */
	public void writeRecent(int position){
		String data;
		String filename = "recent";
		File file = getBaseContext().getFileStreamPath(filename);
			if (file.exists()==true){
				String temp = "";
				FileInputStream fis;
				try {
					fis = openFileInput("recent");
					// The buffer is sized from available(), and the loop keeps the text of the
					// last filled buffer.
					byte[] dataArray = new byte[fis.available()];
				    while (fis.read(dataArray) != -1) {
				        temp = new String(dataArray);
				    }
				    fis.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
				try{
					data =  ""+temp + 
							itemListFragment.stringItems[position] + 
							"%" + homeScreen.deviceGolobal + 
							"%" + homeScreen.typeGlobal + 
							"#end#";
					fos = openFileOutput(filename, Context.MODE_PRIVATE);
					fos.write(data.getBytes());
					fos.close();
				}catch (IOException e){
					e.printStackTrace();
				}
			}else{
				try{
					data =  "" + 
							itemListFragment.stringItems[position] + 
							"%" + homeScreen.deviceGolobal + 
							"%" + homeScreen.typeGlobal + 
							"#end#";
					fos = openFileOutput(filename, Context.MODE_PRIVATE);
					fos.write(data.getBytes());
					fos.close();
				}catch (IOException e){
					e.printStackTrace();
				}
			}
	}
	// Counter kept in the "rate" file; the rating prompt appears once it passes 800
	void updateRate(){
		// Trace: the stored value grows by 100 per call, from 100 up to 800. The next call
		// computes 900, shows the prompt and writes nothing, so the prompt returns on every call
		// until a button resets the file. A one-character value such as "0" is replaced with
		// "100", and a missing file throws into the empty catch, writing nothing.
		try{
			FileInputStream fisRate = openFileInput("rate");
			String temp = "";
			String answer = "";
			byte[] dataArray = new byte[fisRate.available()];
			fisRate.read(dataArray);
			temp = new String(dataArray);
			fisRate.close();
			if (temp.length() > 1){
				int number = Integer.parseInt(temp);
				number = number + 100;
				if (number > 800){
					rateBox();
				} else{
				deleteFile("rate");
				answer = "" + number;
				FileOutputStream fos=openFileOutput("rate", Context.MODE_PRIVATE);
				fos.write(answer.getBytes());
				fos.close();
				}
			} else {
				deleteFile("rate");
			answer = "100";
			FileOutputStream fos=openFileOutput("rate", Context.MODE_PRIVATE);
			fos.write(answer.getBytes());
			fos.close();
			}
		} catch (Exception e2){
			}
	}
	void rateBox(){
		
		 // setCancelable(false) leaves only the three buttons, so every dismissal goes through
		 // rateOptionHandeler and rewrites the counter.
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
         builder.setMessage("If you like this app please give it a rating!  Keep in mind it is only a free version.  Would you like to rate it?")
                
                .setCancelable(false)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    	rateOptionHandeler(-1);
                    }
                }).setPositiveButton("Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    	rateOptionHandeler(0);
                    }
                }).setNeutralButton("Rate", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Uri uri = Uri.parse("market://details?id=com.ralteza.ComputerGuyFree");
						Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);

						// The market intent is started only if some activity can handle it. The
						// thank-you dialog and the counter reset happen either way.
						if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0){
							startActivity(rateAppIntent); 
						}
						AlertDialog.Builder builder = new AlertDialog.Builder(contentView.this);
				         builder.setMessage("Thank You!")
				                
				                .setCancelable(false)
				                .setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
				                    public void onClick(DialogInterface dialog, int id) {
				                    }
				                });
				         AlertDialog Alert = builder.create();
				         Alert.show();
				         rateOptionHandeler(1);
					}
				});
         AlertDialog Alert = builder.create();
         Alert.show();
	}
	void rateOptionHandeler(int option){
	FileOutputStream fos;
	String answer;
	// With -600 (Later), the prompt comes back on the 15th later call: -500 up to 0, then "100"
	// through 800, then 900. With -90000 (No or Rate), the same path takes 909 calls.
	switch (option){	
	case -1:
		 try{
		deleteFile("rate");
		answer = "-90000";
		fos = openFileOutput("rate", Context.MODE_PRIVATE);
		fos.write(answer.getBytes());
		fos.close();
		} catch (Exception e){}
		break;
	case 0:
		 try{
		deleteFile("rate");
		answer = "-600";
		fos = openFileOutput("rate", Context.MODE_PRIVATE);
		fos.write(answer.getBytes());
		fos.close();
	} catch (Exception e){}
		break;
	case 1:
		 try{
		deleteFile("rate");
		answer = "-90000";
		fos = openFileOutput("rate", Context.MODE_PRIVATE);
		fos.write(answer.getBytes());
		fos.close();
	} catch (Exception e){}
		break;
	}
	}

}
