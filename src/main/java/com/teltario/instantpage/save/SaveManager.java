/*
 * Lazily created singleton; the volatile field plus double-checked locking ensures one instance
 * across threads.
 */
package com.teltario.instantpage.save;

public class SaveManager {

	private volatile static SaveManager instance;

	public static SaveManager getInstance() {
		if (instance == null) {
			synchronized (SaveManager.class) {
				if (instance == null) {
					instance = new SaveManager();
				}
			}
		}
		return instance;
	}
}
