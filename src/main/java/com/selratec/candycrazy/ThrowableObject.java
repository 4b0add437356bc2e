/*
 * Unchecked exception that is always built with one fixed message and holds no other state.
 */
package com.selratec.candycrazy;

class ThrowableObject extends RuntimeException{

	ThrowableObject(){
		super( "Uncaught Monkey Exception" );
	}
}
