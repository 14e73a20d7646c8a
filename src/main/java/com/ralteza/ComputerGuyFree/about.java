/*
 * Builds a scrolling info screen from the raw text resource. The whole file is read into one
 * string and cut into articles, and each article becomes a white card holding a large header and
 * one TextView per paragraph, appended to info_linear. The action-bar up button returns to
 * homeScreen.
 */
package com.ralteza.ComputerGuyFree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class about extends Activity{
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		this.setTitle("Home Screen");
		LinearLayout infoLinear = (LinearLayout)findViewById(R.id.info_linear);
	int padding = (int) getResources().getDimension(R.dimen.info_view_padding);
		int textSize = (int) getResources().getDimension(R.dimen.info_text_size);
		String info  = "";
    	// readLine drops line breaks, so lines are joined with nothing between them and only the
    	// markers shape the output. On a read failure the error message is parsed as a single
    	// article.
    	InputStream inputStream = getResources(). openRawResource(R.raw.about);
    	InputStreamReader inputreader = new InputStreamReader(inputStream);
    	BufferedReader bufferedreader = new BufferedReader(inputreader);
    	String line;
    	try {
    	    while (( line = bufferedreader.readLine()) != null) {
    	        info+=line;
    	    }
    	    bufferedreader.close();
    	} catch (IOException e) {
    	    e.printStackTrace();
    	    info = "There was an error, Please restart the app";
    	}
    	// Articles are separated by "##", title from body by "@@", paragraphs by "&&"
    	String[] infoArray = info.split("##");
    	// Example: "Intro@@A&&B##Tips@@C" yields two cards: header Intro with paragraphs A and B,
    	// then header Tips with paragraph C.
    	for (int i = 0; i < infoArray.length; i++){
    		String[] article = infoArray[i].split("@@");
    		FrameLayout frameLayout = new FrameLayout(this);
    		// The outer frame has no top padding, so stacked cards are separated by the bottom
    		// padding of the card above.
    		frameLayout.setPadding(padding, 0, padding, padding);
    		LinearLayout liniear = new LinearLayout(this);
    			liniear.setOrientation(LinearLayout.VERTICAL);
    			liniear.setPadding(padding,padding,padding,padding);
    			liniear.setBackgroundColor(Color.WHITE);
    			TextView header = new TextView(this);
    			header.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getResources().getDimension(R.dimen.info_large_text_size));
    			// setText(article[1]) only probes for a second part. An article without "@@"
    			// throws here, so no header is added and the catch below treats article[0] as the
    			// body.
    			try{
    				header.setText(article[1]);
    				header.setText(article[0]);
    				liniear.addView(header);
    			}catch (Exception e){
    		    	header.setText("");
    		    	}
    			try{
    				String[] articleInfo = article[1].split("&&");
    				for (int j = 0; j < articleInfo.length; j++){
    					TextView infoView = new TextView(this);
    					infoView.setText(articleInfo[j]);
    					infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
    					liniear.addView(infoView);
    				}
				} catch (Exception e) {
					String[] articleInfo = article[0].split("&&");
    				for (int j = 0; j < articleInfo.length; j++){
    					TextView infoView = new TextView(this);
    					infoView.setText(articleInfo[j]);
    					infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
    					liniear.addView(infoView);
    				}
				}
    			frameLayout.addView(liniear);
    			infoLinear.addView(frameLayout);
    	}
    	
	}
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {

	    case android.R.id.home:
	        Intent intent = new Intent(this, homeScreen.class);
	        // CLEAR_TOP reuses a homeScreen already in the task and finishes the activities above
	        // it instead of stacking a new copy.
	        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(intent);
	        return true;

	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}

};
