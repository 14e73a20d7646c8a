/*
 * Shows the content for one list position as a text block followed by padded white cards. The text
 * comes either from getInfo, which walks the raw resource itemListFragment.txtFile to the device
 * block and the position-th info block, or, when homeScreen.searchAction is set, from
 * getSearchInfo, which jumps to a line index taken from searchInfo.stringLines and also appends
 * the entry to the private "recent" file. Sections are separated by '##' and paragraphs inside a
 * section by '&&'; a section equal to BUYFULL becomes a store button. The shown position is kept
 * in mCurrentPosition and saved under ARG_POSITION so a recreated fragment can show it again.
 */
package com.ralteza.ComputerGuyFree;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class infoFragment extends Fragment {
	
	final static String ARG_POSITION = "position";
	/**
	 * -1 means no position has been shown or restored; onStart then leaves the view empty.
	 */
	int mCurrentPosition = -1;
	
	FrameLayout infoBox;
	LinearLayout infoLinear;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {	
		
		// If activity recreated (such as from screen rotate), restore
		// the previous selection set by onSaveInstanceState().
		if (savedInstanceState != null) {
			mCurrentPosition = savedInstanceState.getInt(ARG_POSITION);
		}

		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.info_view, container, false);
	}

	@Override
	public void onStart() {
		super.onStart();

		// During startup, check if arguments were passed to the
		// fragment.
		// onStart is a good place to do this because the layout has
		// already
		// been applied to the fragment.
		Bundle args = getArguments();
		// Arguments take precedence over a restored position.
		if (args != null) {
			// Set info based on argument passed in
			updateInfoView(args.getInt(ARG_POSITION));

		} else if (mCurrentPosition != -1) {
			// Set info based on saved instance state defined during
			// onCreateView
			updateInfoView(mCurrentPosition);

		}

	}
	
	public void updateInfoView(int position) {

		String info = "";
		// Views are looked up through the activity, so the info layout must already be attached;
		// onStart calls this after onCreateView has inflated it.
		TextView infoView = (TextView) getActivity().findViewById(R.id.infoView);
		TextView infoTitle = (TextView) getActivity().findViewById(R.id.title);
		LinearLayout infoLinear = (LinearLayout) getActivity().findViewById(R.id.info_linear);
		
		FrameLayout layout = (FrameLayout) getActivity().findViewById(R.id.frameLayout);

		infoView.setVisibility(View.VISIBLE);
		
		int pixelPadding = (int) getResources().getDimension(R.dimen.info_view_padding);
		
		int textPixelSize = (int) getResources().getDimension(R.dimen.info_text_size);
		
		// Clears the cards of an earlier call so repeated updates do not stack sections.
		infoLinear.removeAllViews();
		
		
		String[] infoArray;
		if(!homeScreen.searchAction){
			infoTitle.setText(itemListFragment.stringItems[position]);
			
			// Positions 0, 1 and 2 load real content; from 3 on, the message ends in '##BUYFULL',
			// so the split gives the message as the text block and one card holding the buy
			// button.
			if(position > 2){
				//Go to free option
				info = "Sorry only the first 3 are allowed in the free version."
						+ "  You must "
						+ "download just \"Computer Guy\" from the app store to get the full info and info updates.##BUYFULL";
				infoArray = info.split("##");
			}else{
				info = getInfo(position);
				infoArray = info.split("##");
			}
			
		}else{
			infoTitle.setText(itemListFragment.stringItems[position]);
			info = getSearchInfo(position);
			infoArray = info.split("##");
		}

		infoView.setText(infoArray[0]);
		
		// Hides the text block when the first section is shorter than 3 characters, for example
		// empty when the content begins with '##'.
		if(infoView.getText().length() < 3){
			infoView.setVisibility(View.GONE);
		}
		
		
		 // Index 0 is the plain text block, so cards start at 1; 'a##b&&c' gives text 'a' and one
		 // card with the two lines 'b' and 'c'.
		 for (int i = 1; i < infoArray.length; i++) {
			 
			 FrameLayout fl = new FrameLayout(getActivity());
			 fl.setPadding(pixelPadding, 0, pixelPadding, pixelPadding);
			 
			 LinearLayout ll = new LinearLayout(getActivity());
			 ll.setOrientation(LinearLayout.VERTICAL);
			 ll.setPadding(pixelPadding, pixelPadding, pixelPadding, pixelPadding);
			 ll.setBackgroundColor(Color.WHITE);
			
		 	  	if(infoArray[i].equals("BUYFULL")){
			 			Button buyFull = new Button(getActivity());
			 			buyFull.setText("Get Full Version");
			 			buyFull.setTextSize(TypedValue.COMPLEX_UNIT_PX, textPixelSize);
			 			ll.addView(buyFull);

			 			buyFull.setOnClickListener(new View.OnClickListener() {

					  		@Override
					  		public void onClick(View v) {

					  			Uri uri = Uri.parse("market://details?id=com.example.ComputerGuy");
					  				  	    	  Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
					  				  	    	  if (getActivity().getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0)
					  				  	    	  {
					  				  	      			startActivity(rateAppIntent);
					  				  	    	  }

					  		}
		 			   });
		 	  }else{
		 		  
		 		// Each '&&' part becomes its own TextView at the dimension-based pixel size.
		 		String[] infoTextArray = infoArray[i].split("&&");
		 		 for (int j = 0; j < infoTextArray.length; j++) {

		 			 TextView infoText = new TextView(getActivity());

		 			 infoText.setText(infoTextArray[j]);
		 			 infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textPixelSize);

		 			 ll.addView(infoText);
		 		
		 		 }
		 	  }
		 	 	fl.addView(ll);
		 	 	infoLinear.addView(fl);
		 
		}

		// Stored so onSaveInstanceState saves the position actually shown.
		mCurrentPosition = position;
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Save the current starting position
		outState.putInt(ARG_POSITION, mCurrentPosition);
	}

	

	/**
	 * Lines are joined without line breaks, so all layout in the text must come from the '##' and
	 * '&&' markers.
	 */
	public String getInfo(int position) {
		String info = "";
		InputStream inputStream = getResources().openRawResource(itemListFragment.txtFile);
		int count = -1;

		InputStreamReader inputreader = new InputStreamReader(inputStream);
		BufferedReader bufferedreader = new BufferedReader(inputreader);
		String line;
		List<String> numbers = new ArrayList<String>();

		try {

			// read until device is reached

			while ((line = bufferedreader.readLine()) != null) {

				// Skips to the first line containing txtKey, where this device's block starts.
				if (line.contains(itemListFragment.txtKey)) {
					break;
				}
			}
			// read until info is reached

			while ((line = bufferedreader.readLine()) != null) {

				// A further txtKey line ends the outer scan, so only info blocks before it are
				// counted.
				if (line.contains(itemListFragment.txtKey)) {
					break;
				}

				while ((line = bufferedreader.readLine()) != null) {

					// Skips forward to the next line holding the info marker.
					if (line.contains(getString(R.string.info))) {
						break;
					}

				}

				if (line != null && line.contains(getString(R.string.info))) {
					// count starts at -1, so the first info block gets index 0 and matches
					// position 0.
					count++;
				}

				while ((line = bufferedreader.readLine()) != null) {

					// For a block whose index is not position, the loop stops after reading one
					// line; for the matching block it appends lines up to the endInfo marker.
					if (line.contains(getString(R.string.endInfo)) || count != position) {
						break;
					}

					info = info + line;
				}
			}
		} catch (IOException e) {
			return null;
		}
		try {
			inputreader.close();
		} catch (IOException e) {

			e.printStackTrace();
		}
		return info;
	}
	

	public String getSearchInfo(int position) {
	
		String info = "";
		InputStream inputStream = getResources().openRawResource(itemListFragment.txtFile);
		int count = -1;
		InputStreamReader inputreader = new InputStreamReader(inputStream);
		BufferedReader bufferedreader = new BufferedReader(inputreader);
		String line;

		try {

			// read until info is reached
			while ((line = bufferedreader.readLine()) != null) {
				if(count == searchInfo.stringLines[position + 1] - 2){
					break;
				}else{
					// Category key lines passed on the way set the shared type, so the last one
					// before the entry wins.
					if (line.contains(getString(R.string.pasKey))) {
						homeScreen.typeGlobal = getString(R.string.pas);
					} else if (line.contains(getString(R.string.raKey))) {
						homeScreen.typeGlobal = getString(R.string.ra);
					} else if (line.contains(getString(R.string.htKey))) {
						homeScreen.typeGlobal = getString(R.string.ht);
					} else if (line.contains(getString(R.string.tipsKey))) {
						homeScreen.typeGlobal = getString(R.string.tips);
					} else if (line.contains(getString(R.string.rpKey))) {
						homeScreen.typeGlobal = getString(R.string.rp);
					}

					count++;
				}
			}

			// Continues to the entry's info marker, still updating the category from key lines.
			while ((line = bufferedreader.readLine()) != null) {
				if (line.contains(getString(R.string.info))) {
					break;
				}
				
				if (line.contains(getString(R.string.pasKey))) {
					homeScreen.typeGlobal = getString(R.string.pas);
				} else if (line.contains(getString(R.string.raKey))) {
					homeScreen.typeGlobal = getString(R.string.ra);
				} else if (line.contains(getString(R.string.htKey))) {
					homeScreen.typeGlobal = getString(R.string.ht);
				} else if (line.contains(getString(R.string.tipsKey))) {
					homeScreen.typeGlobal = getString(R.string.tips);
				} else if (line.contains(getString(R.string.rpKey))) {
					homeScreen.typeGlobal = getString(R.string.rp);
				}
			
			}

			// Collects the entry's lines up to the endInfo marker.
			while ((line = bufferedreader.readLine()) != null) {
				if (line.contains(getString(R.string.endInfo))) {
					break;
				} else {

					info = info + line;
				
				}

			}

		} catch (IOException e) {
			return null;
		}
		try {
			inputreader.close();
		} catch (IOException e) {

			e.printStackTrace();
		}
		
		// Add to recently viewed
		
		writeRecent(position);
		
		return info;
	}

	/**
	 * Appends one 'title%device%type#end#' entry to the private recent file by rewriting it as the
	 * old content plus the new entry; homeScreen trims it to the last ten entries on its next
	 * onCreate.
	 */
	public void writeRecent(int position){
	String FILENAME = "recent";
	String text = "";
	// An existing file is read in full first, because MODE_PRIVATE output replaces the file's
	// content.
	if(this.getActivity().getBaseContext().getFileStreamPath(FILENAME).exists()){
		
		String collected = "";

        try {
            FileInputStream fis = getActivity().openFileInput("recent");
            byte[] dataArray = new byte[fis.available()];
            while (fis.read(dataArray) != -1) {
                collected = new String(dataArray);
            }
            fis.close();

        } catch (FileNotFoundException e) {

            // If reading fails, collected stays empty and the rewrite below keeps only the new
            // entry.
            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }

       try {

            // The title comes from itemListFragment.stringItems at the same position the text was
            // read for, and the device and type are the shared values current at this moment.
            text =  collected + itemListFragment.stringItems[position] + "%" + homeScreen.deviceGolobal + "%" + homeScreen.typeGlobal + "#end#";

           FileOutputStream fos = getActivity().openFileOutput(FILENAME, Context.MODE_PRIVATE);
           fos.write(text.getBytes());
           fos.close();
       } catch (IOException e) {

           e.printStackTrace();
       }
		
	}else{
		
		try {
	    	text = itemListFragment.stringItems[position] + "%" + homeScreen.deviceGolobal + "%" + homeScreen.typeGlobal + "#end#";
	       
	       
	         FileOutputStream fos = getActivity().openFileOutput(FILENAME, Context.MODE_PRIVATE);
	         fos.write(text.getBytes());
	         fos.close();
	   } catch (IOException e) {
	       e.printStackTrace();
	   } 
	}
	
}
}
