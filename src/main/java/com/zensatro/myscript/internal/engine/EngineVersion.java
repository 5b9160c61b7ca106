package com.zensatro.myscript.internal.engine;

import java.util.regex.Pattern;

/**
 * VO_EngineVersion_t is a 32-bit value.
 * <p>
 * An engine version consists of three numbers separated by dots.
 * The first number is the major version number ranging from 0 to 255, the second is the minor version
 * ranging from 0 to 255 and the last is the revision ranging from 0 to 65535. 
 * An engine version could be written as follows 'major.minor.revision'.
 * <p>
 * The most significant byte corresponds to the major version, the middle byte corresponds to the minor 
 * version and the two less significant bytes correspond to the revision value: 
 * <pre>
 * MSByte     major
 * middleByte minor
 * LSBytes    revision
 * </pre>
 */
public final class EngineVersion {

	/** Pattern against which the literal string representation of an engine version is group including three 
	 * groups: the major version number, the minor version number, and the revision.
	 */
	private static final Pattern VERSION_PATTERN = Pattern.compile("(\\d{1,3})\\.(\\d{1,3})(\\.(\\d{1,5}))?");
	
	/**
	 * Creates the engine version 5.1.0.
	 */
	public EngineVersion() {
		// 5.1.0 packs as (5 << 24) | (1 << 16) = 0x05010000 = 83951616.
		this.version = (5 << 24) | (1 << 16);
	}

	/**
	 * Checks if the values of the two engine versions are equal.
	 * 
	 * @param obj another object with which to compare value
	 * @return <code>true</code> if the values of the two engine versions are equal;
	 *         <code>false</code> otherwise
	 */
	@Override
	public final boolean equals(Object obj) {
		// Compares exact classes rather than using instanceof; since the class is final, this
		// matches only EngineVersion.
		return (this == obj || (obj != null && obj.getClass() == this.getClass() && this.version == ((EngineVersion) obj).version));
	}

	/** 
	 * Returns the value of the engine version
	 * 
	 * @return value of the engine version
	 */
	public final int getValue() {
		return this.version;
	}

	/**
	 * Returns a hashcode for the engine version
	 * 
	 * @return a hashcode value for the engine version
	 */
	@Override
	public final int hashCode() {
		// The packed int is its own hash, which keeps it consistent with equals.
		return this.version;
	}

	/**
	 * Returns a string representation of the engine version
	 * in the form 'major.minor.revision' where <i>major</i> is the major version number,
	 * <i>minor</i> is the minor version number, and <i>revision</i> is the revision. 
	 *  
	 * <p>For example, the engine version could be represented by the string "2.10.128".
	 *  
	 * @return a string representation of the engine version
	 */
	@Override
	public final String toString() {
		// 0x020A0080 gives "2.10.128". Masking with 0xFF keeps a major of 128 or more from
		// printing negative, since >> extends the sign. The capacity 5 is only an initial size.
		return new StringBuffer(5)
			.append((version >> 24) & 0xFF)
			.append('.')
			.append((version >> 16) & 0xFF)
			.append('.')
			.append(version & 0xFFFF)
			.toString();
	}
	
	private final int version;
}
