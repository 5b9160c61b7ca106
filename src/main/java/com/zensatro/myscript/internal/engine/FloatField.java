package com.zensatro.myscript.internal.engine;

/**
 * Represents a float field in a struct layout.
 * <p>
 * The layout to access the float value is:
 * 
 * <pre>
 *  FloatField specificField = structure.addField(new FloatField(structure)); 
 * </pre>
 * 
 */
public final class FloatField extends StructField {

	private final StructLayout struct;
	
	public FloatField(StructLayout struct) {
		super(struct);		
		this.struct = struct;
	}

	public final float get() {
		// Reads from the struct's buffer on every call; nothing is cached here.
		return struct.getBuffer().getFloat(struct.getOffset() + offset);
	}

	@Override
	public final String toString() {
		return String.valueOf(get());
	}
}
