/*
 * Subclass of BBAndroidGame that only passes the activity and game view on to its parent.
 */
package com.selratec.candycrazy;

class BBMonkeyGame extends BBAndroidGame{

	public BBMonkeyGame( AndroidGame activity,AndroidGame.GameView gameView ){
		super( activity,gameView );
	}
}
