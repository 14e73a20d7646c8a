package com.ralteza.ComputerGuyFree;

public class infoGetter {
	//arrays that both start with the same position need to be together for: 
	//the list item and its content
	static String[] listItems = new String[]{ "Item 1", "Item 2", "Item 3", };
	/**
	 * Must keep the same length as listItems.
	 */
	static String[] infoForItems = new String[]{ "1", "2", "3", };
	
	
	

}
