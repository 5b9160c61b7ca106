package com.zensatro.myscript.internal.engine;

/**
 * Represents an int field in a struct layout.
 * <p>
 * The layout to access the int value is:
 * 
 * <pre>
 * IntField specificField = structure.addField(new IntField(structure)); 
 * </pre>
 * 
 */
public final class IntField extends StructField {

	private final StructLayout struct;
	
	public IntField(StructLayout struct) {
		super(struct);
		this.struct = struct;
	}

	public final int get() {
		// Reads from the struct's buffer on every call; the value is not cached.
		return struct.getBuffer().getInt(struct.getOffset() + offset);
	}

	@Override
	public final String toString() {
		return String.valueOf(get());
	}
}
