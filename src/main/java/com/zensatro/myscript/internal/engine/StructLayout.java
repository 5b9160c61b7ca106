package com.zensatro.myscript.internal.engine;

import java.util.LinkedList;
import java.util.List;

/**
 * Base class for all classes that represent struct in memory buffers.
 * <p>
 * This base class provide a static factory to create a dedicated class from each
 * struct field.
 * 
 */
public abstract class StructLayout extends MemoryNode {
	private final boolean packed;
	private final int maxAlignment;
	private int currentOffset;
	private int alignment;
	private final List entries;

	protected StructLayout() {
		// Default layout: platform alignment 4, not packed.
		this(4, false);
	}

	private StructLayout(int platformAlignment, boolean packed) {
		alignment = 1;
		entries = new LinkedList();
		this.maxAlignment = platformAlignment;
		this.packed = packed;
	}

	public final StructLayout addField(StructLayout entry) {
		entry.setBacking(this);
		entry.setOffset(currentOffset);
		currentOffset = currentOffset + entry.getSize();
		setSize(currentOffset);

		return entry;
	}

	/**
	 * Reserve space for a single int.  
	 * @param alignment the alignment in case of packed struct (ignored otherwise)
	 * @return the offset (which can be used to instantiate an Int) 
	 */
	final int allocateInt(int alignment) {
		// When unpacked, min(4, max) is raised back to 4, so ints always start on a 4-byte
		// boundary. For example, currentOffset 6 gives offset 8 and then currentOffset 12. When
		// packed, alignment must be positive or % throws ArithmeticException.
		int fieldAlignment = Math.min(4, maxAlignment);
		if (!packed) {
			fieldAlignment = Math.max(4, fieldAlignment);
		} else {
			// packed structs use the requested alignment
			fieldAlignment = alignment;
		}

		int offset = currentOffset; 
		if ((offset % fieldAlignment) != 0) {
			offset = offset + (fieldAlignment - (offset % fieldAlignment));
		}
		currentOffset = offset + 4;
		setSize(currentOffset);
		getBacking().setSize(currentOffset);

		// The struct size is rounded up to a multiple of its alignment, which is at least 4.
		this.alignment = Math.max(4, this.alignment);
		if ((getSize() % this.alignment) != 0) {
			setSize(getSize() + (this.alignment - (getSize() % this.alignment)));
		}

		return offset;
	}

}
