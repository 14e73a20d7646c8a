/*
 * Builds the free edition's home screen: six tiles lead to device and category pickers, a
 * navigation drawer lists recently viewed entries, and the action bar opens feedback, about and
 * share screens. Choices reach the next screens through the static fields deviceGolobal,
 * typeGlobal, searchAction, feedback and recentlyTitle rather than intent extras, and onCreate and
 * onResume clear them so each visit starts empty. The phone, computer and tablet tiles call
 * firstChoice, whose dialog feeds secondChoice, whose dialog starts the content screen; the
 * printer tile enters secondChoice directly. The drawer is filled in onCreate from the private
 * file "recent", which infoFragment.writeRecent appends to.
 */
package com.ralteza.ComputerGuyFree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class homeScreen extends Activity{
	
	/**
	 * Item labels of the current device dialog; it is a field rather than a local because the
	 * dialog's click listener reads menu[item] only when the user taps.
	 */
	private String[] menu = {""};
	/**
	 * Category labels for the second dialog, also read by its listener at click time; it starts as
	 * one empty label until a device is matched.
	 */
	String[] secondMenu = {""};
	
	FrameLayout phone;
	FrameLayout computer;
	FrameLayout tablet;
	FrameLayout search;
	FrameLayout basicInfo;
	FrameLayout printer;

	private DrawerLayout drawerLayout;
	private ListView drawerListView;
	/**
	 * After a successful read of "recent", index i here, in drawerListActionItems and in
	 * getDrawerListViewType refers to the same entry, which recentGoTo relies on.
	 */
	private String[] drawerListViewItems;
	/**
	 * First holds the raw '#end#'-separated entries, then is replaced by the device part of each
	 * entry.
	 */
	private String[] drawerListActionItems;
	String[] getDrawerListViewNumber;
	private String[] getDrawerListViewType;
	private ActionBarDrawerToggle actionBarDrawerToggle;
	
	/**
	 * Device label handed to the next screen; set by secondChoice, search, recentGoTo or the basic
	 * info tile.
	 */
	static String deviceGolobal = "";
	static String typeGlobal = "";
	/**
	 * True only after a device is picked through search(); infoFragment then loads content with
	 * getSearchInfo instead of getInfo.
	 */
	static boolean searchAction = false;
	static String feedback;
	static int recentPosition;
	static String recentlyTitle;
	/**
	 * True only when the recent file was read and parsed; while false the drawer shows the default
	 * items array and its clicks do nothing.
	 */
	static boolean recentViewed = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_screen);
				
		// Clear whatever a previous pick left in the shared static fields.
		deviceGolobal = "";
		typeGlobal = "";
		searchAction = false;
		feedback = "";
		
		phone = (FrameLayout) findViewById(R.id.framePhone);
		computer = (FrameLayout) findViewById(R.id.frameComputer);
		tablet = (FrameLayout) findViewById(R.id.frameTablet);
		search = (FrameLayout) findViewById(R.id.frameSearch);
		basicInfo = (FrameLayout) findViewById(R.id.frameBasic);
		printer = (FrameLayout) findViewById(R.id.framePrinter);
		
		searchAction = false;
		
		phone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				firstChoice("phone");
			}
		});
		
		computer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				firstChoice("computer");
			}
		});
		
		tablet.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				firstChoice("tablet");
			}
		});
		
		search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(homeScreen.this);
				// The search tile opens no search; its dialog only offers to open the store page
				// of the full app.
				builder.setMessage("The search function is only available in the full version \"Computer Guy\"  Would you like to download it?")
					   .setCancelable(false)
					   .setNegativeButton("No", new DialogInterface.OnClickListener() {
					       public void onClick(DialogInterface dialog, int id) {
					       }
					   })
					   .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					       public void onClick(DialogInterface dialog, int id) {
					    	  Uri uri = Uri.parse("market://details?id=com.example.ComputerGuy");
					    	  Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
					    	  // Start the store intent only when some activity resolves it, since
					    	  // startActivity throws ActivityNotFoundException when none does.
					    	  if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0)
					    	  {
					    	      startActivity(rateAppIntent);
					    	  }
				        }
					 });
				AlertDialog Alert = builder.create();
				Alert.show();
				
			}
		});
		
		basicInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Basic info skips both pickers: it sets the device and a fixed type string
				// directly before opening the content screen.
				deviceGolobal = "Basic Info";
				typeGlobal = getString(R.string.pas);
				Intent openContentView = new Intent("android.intent.action.contentViewFree");
				startActivity(openContentView);		
			}
		});
		
		printer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				secondChoice("Printers");
							
			}
		});
		
		/////////////////////// Recent/////////////////////////////////////
		
		String collected = "";
		try {
			// Reads the whole file into one buffer sized by available(); a missing file goes to
			// the FileNotFoundException branch, which falls back to the default drawer items.
			FileInputStream fis = openFileInput("recent");
			byte[] firstData = new byte[fis.available()];
			while (fis.read(firstData) != -1) {
				collected = new String(firstData);
			}

			// split drops trailing empty strings, so 'a%b%c#end#d%e%f#end#' gives two entries and
			// no empty third one.
			drawerListActionItems = collected.split("#end#");
			int recentListLenght = drawerListActionItems.length;

			// keep only the last 10 entries
			if (recentListLenght > 10) {

				fis.close();

				deleteFile("recent");

				String text = "";
				// i runs from the length to length+9, so i-10 visits the last ten indices; with 13
				// entries it copies indices 3 to 12 and drops the oldest three.
				for (int i = recentListLenght; i < recentListLenght + 10; i++) {
					text = text + drawerListActionItems[i - 10] + "#end#";
				}

				// MODE_PRIVATE writes a new file holding only the kept entries, each re-terminated
				// with '#end#'.
				FileOutputStream fos = openFileOutput("recent", Context.MODE_PRIVATE);
				fos.write(text.getBytes());
				fos.close();
			}

			fis.close();
			// Reopen so the entries parsed below come from the trimmed file whenever trimming
			// happened.
			fis = openFileInput("recent");
			byte[] dataArray = new byte[fis.available()];
			while (fis.read(dataArray) != -1) {
				collected = new String(dataArray);
			}

			drawerListActionItems = collected.split("#end#");

			List<String> items = new ArrayList<String>();
			List<String> actionItems = new ArrayList<String>();
			List<String> itemType = new ArrayList<String>();
			List<String> numbers = new ArrayList<String>();

			// each entry is title%device%type
			for (int i = 0; i < drawerListActionItems.length; i++) {

				// Parts are split on '%', so a stored title, device or type cannot itself contain
				// '%' without shifting the fields.
				String[] tempArray = drawerListActionItems[i].split("%");
				items.add(tempArray[0]);
				actionItems.add(tempArray[1]);
				itemType.add(tempArray[2]);

			}
			drawerListViewItems = new String[items.size()];
			items.toArray(drawerListViewItems);

			drawerListActionItems = new String[actionItems.size()];
			actionItems.toArray(drawerListActionItems);
			
			recentViewed = true;

			getDrawerListViewType = new String[itemType.size()];
			itemType.toArray(getDrawerListViewType);

			fis.close();

		} catch (FileNotFoundException e) {

			drawerListViewItems = getResources().getStringArray(R.array.items);
			recentViewed = false;
			e.printStackTrace();
		} catch (IOException e) {

			recentViewed = false;
			drawerListViewItems = getResources().getStringArray(R.array.items);
			e.printStackTrace();
		}

		drawerListView = (ListView) findViewById(R.id.recent_list);

		// The adapter is backed by either the recent titles or the default items array, whichever
		// the branch above produced.
		drawerListView.setAdapter(new ArrayAdapter<String>(this, R.layout.drawer_list_item, drawerListViewItems));

		drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Default items have no matching device and type arrays, so clicks are acted on
				// only for parsed recent entries.
				if(recentViewed){
					recentGoTo(position);
				}

			}
		});
		
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		
		actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close) {
			@Override
			public void onDrawerOpened(View drawerView) {
				// Rebuilds the options menu through onCreateOptionsMenu on each open and close.
				invalidateOptionsMenu();

			}
			
			@Override
			public void onDrawerClosed(View drawerView) {
				invalidateOptionsMenu();

			}
		};
		
		drawerLayout.setDrawerListener(actionBarDrawerToggle);
		
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
		
		//////////////////////ACTION BAR///////////////////////////////////////////////
		
		// force the overflow menu even on devices with a menu key
		try {
		    ViewConfiguration config = ViewConfiguration.get(this);
		    // getDeclaredField throws instead of returning null when the field is absent; that
		    // exception, like any other here, is printed and ignored so the activity still starts.
		    Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
		    if(menuKeyField != null) {
		        menuKeyField.setAccessible(true);
		        menuKeyField.setBoolean(config, false);
		    }
		} catch (Exception e) {
		    e.printStackTrace();
		}


	}
	
	@Override
	protected void onResume(){		
		super.onResume();
	
		
		// Clearing again here makes returning from a content, search or recent screen drop the
		// previous selections.
		deviceGolobal = "";
		typeGlobal = "";
		searchAction = false;
		feedback = "";
		
		
	}
	
	
	/**
	 * Picks the device list by tile name and shows it; tapping an item hands its label to
	 * secondChoice. A name other than phone, computer or tablet keeps the previous menu.
	 */
	public void firstChoice(String device){
		
		//phone stuff
		
		if(device.equals("phone")){
			
			menu = getResources().getStringArray(R.array.phone);		
		}else if(device.equals("computer")){
			menu = getResources().getStringArray(R.array.computer);
			
		}else if(device.equals("tablet")){
			menu = getResources().getStringArray(R.array.tablet);
			
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select a " + device);
		builder.setItems(menu, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	secondChoice(menu[item]);
		    	
		    	
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
		
		
	}
	
	
	/**
	 * Records the chosen device label, then picks its category list by exact, case-sensitive match
	 * against the labels below, so the device arrays in resources must use these same strings; an
	 * unmatched label keeps the previous secondMenu.
	 */
	public void secondChoice(String device){

		deviceGolobal = device;

		if(device.equals("Android Phone")){
			
			secondMenu = getResources().getStringArray(R.array.android);
		}else if(device.equals("iPhone")){
			secondMenu = getResources().getStringArray(R.array.iphone);
			
		}else if(device.equals("Windows Phone")){
			secondMenu = getResources().getStringArray(R.array.windowsPhone);
		
		}else if(device.equals("Windows 7 Computer")){
			secondMenu = getResources().getStringArray(R.array.windows7);
			
		}else if(device.equals("Windows 8 Computer")){
			secondMenu = getResources().getStringArray(R.array.windows8);
			
		}else if(device.equals("Apple Computer")){
			secondMenu = getResources().getStringArray(R.array.apple);
			
		}else if(device.equals("Android Tablet")){
			secondMenu = getResources().getStringArray(R.array.androidTablet);
		
		}else if(device.equals("iPad")){
			secondMenu = getResources().getStringArray(R.array.ipad);
			
		}else if(device.equals("Printers")){
			secondMenu = getResources().getStringArray(R.array.printer);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select a category");
		builder.setItems(secondMenu, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	// The tapped category is stored as the type before the content screen starts, so
		    	// both shared values set by this pair of dialogs are in place when it opens.
		    	typeGlobal = secondMenu[item];
		    	Intent openContentView = new Intent("android.intent.action.contentViewFree");
				startActivity(openContentView);			
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Device picker for the search path: it sets searchAction so infoFragment looks content up
	 * with getSearchInfo and records it in the recent file.
	 */
	public void search(){
		
		menu = getResources().getStringArray(R.array.allDevices);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select a device");
		builder.setItems(menu, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	deviceGolobal = menu[item];
		    	searchAction = true;
		    	Intent openSearchInfo = new Intent("android.intent.action.searchInfoFree");
				startActivity(openSearchInfo);    	
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void recentGoTo(int position){
		// position comes from the drawer, and all three arrays were filled from the same parsed
		// entries, so one index yields one entry's device, type and title.
		deviceGolobal = drawerListActionItems[position];
		typeGlobal = getDrawerListViewType[position];
		recentlyTitle = drawerListViewItems[position];
		Intent openRecentlyViewed = new Intent("android.intent.action.recentlyViewedFree");
		startActivity(openRecentlyViewed);		
	}
	
	///////////////////////ACTION BAR//////////////////////////////////////////////////////////////////////////////
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}
	

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Passes configuration changes to the toggle so its drawer indicator matches the new
		// configuration.
		actionBarDrawerToggle.onConfigurationChanged(newConfig); 
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The drawer toggle handles the home icon first and returns true when that tap opened or
		// closed the drawer.
		if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		int id = item.getItemId();
		switch (id) {

		case R.id.feedback:
			// All three items start the same feedback action; only the feedback value set just
			// before it differs between them.
			feedback = "feedback";
			Intent openFeedBack = new Intent("android.intent.action.sendFeedbackFree");
			startActivity(openFeedBack);
			return true;
		case R.id.submitQ:
			feedback = "submitProb";
			Intent openSubmitProb = new Intent("android.intent.action.sendFeedbackFree");
			startActivity(openSubmitProb);
			return true;
		case R.id.submitS:
			feedback = "submitSol";
			Intent openSubmitSol = new Intent("android.intent.action.sendFeedbackFree");
			startActivity(openSubmitSol);
			return true;
		case R.id.about:
			Intent openAbout = new Intent("android.intent.action.aboutFree");
			startActivity(openAbout);
			return true;
		case R.id.share:
			// Offers the share text to any app that handles ACTION_SEND for plain text, through
			// the system chooser.
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

			shareIntent.setType("text/plain");
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					"I just used Computer Guy and it really helped! Try it out! https://play.google.com/store/apps/details?id=com.example.ComputerGuy");
			startActivity(Intent.createChooser(shareIntent, "Choose how to share it..."));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncs the drawer indicator with the drawer's open state once the activity's state has
		// been restored.
		actionBarDrawerToggle.syncState();
	}
}
