/*
 * Callback interface that receives a status code as an int.
 */
package com.teltario.instantpage.status;

public interface StatusListener {
	public void onStatusChanged(int status);
}
