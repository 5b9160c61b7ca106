package com.zensatro.myscript.internal.engine;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out sequential integer IDs.
 */
final class IdTable {
	
	/**
	 * Sequence of value (ID)
	 */
	private int value = 0;
	
	
	private Map idsByKey = new HashMap();
	
	private Map keysById = new HashMap();
	
	/**
	 * Constructor of this Table
	 */
	public IdTable() {
	}
	
	/**
	 * Reserves the given ID; the next ID handed out follows it.
	 * 
	 * @param id the ID to reserve
	 * @return the ID reserved
	 */
	final Integer reserve(int id) {
		Integer value = new Integer(id);
		
		// Later IDs continue after this one, even if it is below the current counter, so IDs can
		// repeat. For example, after reserve(2), next() returns 3.
		this.value = id + 1;
		
		return value;
	}
	
	/**
	 * This method allows to get keyById Map
	 * @return the map of keys by ID
	 */
	final Map getKeysById() {
		return this.keysById;
	}
	
	/**
	 * Reserves and returns the next ID.
	 * 
	 * @return the ID reserved
	 */
	final Integer next() {
		return this.reserve(value);
	}
	
}
