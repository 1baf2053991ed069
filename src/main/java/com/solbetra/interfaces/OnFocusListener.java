/*
 * Declares a single callback, onFocused, which takes no arguments and returns nothing.
 */
package com.solbetra.interfaces;

public interface OnFocusListener {

	void onFocused();
}
