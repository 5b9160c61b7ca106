package com.zensatro.myscript.internal.engine;

/**
 * Represents internally a Field in a struct layout.
 * <p>
 * This is the base class of the fields; it reserves four bytes in the struct.
 * 
 */
class StructField {
	
	private final StructLayout struct;
	protected final int offset;

	StructField(StructLayout struct) {
		this.struct = struct;
		// Each field reserves one 4-byte slot aligned on 4 bytes.
		offset = struct.getOffset() + struct.allocateInt(4);
	}
	
}
