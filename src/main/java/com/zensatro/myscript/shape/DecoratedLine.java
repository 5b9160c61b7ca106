package com.zensatro.myscript.shape;

/**
 * The members of DecoratedLine cannot be modified.
 *
 */
public final class DecoratedLine {
    
    /**
     * Defines the line segment.
     */
    private com.zensatro.myscript.shape.LineSegment segment;
    
    /**
     * Defines the first point decoration.
     */
    private com.zensatro.myscript.shape.DecorationType p1Decoration;
    
    /**
     * Defines the second point decoration.
     */
    private com.zensatro.myscript.shape.DecorationType p2Decoration;
    
    /**
     * Defines a construction with the given parameters.
     * <p>
     * Each parameter can be retrieved as a {@link DecoratedLine} member.
     * 
     * @param p1X is the first point x.
     * @param p1Y is the first point y.
     * @param p2X is the last point x.
     * @param p2Y is the last point y.
     * @param newP1Decoration sets the first decoration.
     * @param newP2Decoration sets the last decoration
     */
    public DecoratedLine(float p1X, float p1Y, float p2X, float p2Y, com.zensatro.myscript.shape.DecorationType newP1Decoration,
            com.zensatro.myscript.shape.DecorationType newP2Decoration) {
        // Both decorations are rejected when null, so equals, hashCode and toString can
        // dereference them without checks.
        if (newP1Decoration == null) {
            throw new NullPointerException("invalid p1Decoration: null is not allowed");
        }
        if (newP2Decoration == null) {
            throw new NullPointerException("invalid p2Decoration: null is not allowed");
        }
        // The segment builds its own points from the raw coordinates, so no caller object is
        // shared.
        segment = new LineSegment(p1X, p1Y, p2X, p2Y);
        p1Decoration = newP1Decoration;
        p2Decoration = newP2Decoration;
    }
    
    /**
     * Tests compliance with another object.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean retcode = true;
        if (obj != this) {
            // The exact class is compared; since the class is final, this matches an instanceof
            // test except that null is rejected.
            if (obj == null || obj.getClass() != getClass()) {
                retcode = false;
            } else {
                DecoratedLine target = (DecoratedLine) obj;
                // The segment and each end decoration must match. Swapping the ends yields an
                // unequal line.
                if (!segment.equals(target.segment) || !p1Decoration.equals(target.p1Decoration) || !p2Decoration.equals(target.p2Decoration)) {
                    retcode = false;
                }
            }
        }
        return retcode;
    }
    
    /**
     * Retrieves this instance segment.
     * 
     * @return the line segment.
     */
    public final com.zensatro.myscript.shape.LineSegment getSegment() {
        return segment;
    }
    
    /**
     * Retrieves this instance first decoration.
     * 
     * @return the first decoration.
     */
    public final com.zensatro.myscript.shape.DecorationType getP1Decoration() {
        return p1Decoration;
    }
    
    /**
     * Retrieves this instance last decoration.
     * 
     * @return the last decoration.
     */
    public final com.zensatro.myscript.shape.DecorationType getP2Decoration() {
        return p2Decoration;
    }
    
    /**
     * Computes a hash code for this instance.
     * 
     * @return a hash code for this instance.
     */
    @Override
    public final int hashCode() {
        // The hash starts at 17 and multiplies by 37 before each part, so it depends on part
        // order. With part hashes 1, 2 and 3 the result is 862547.
        int retcode = 17;
        retcode = retcode * 37 + segment.hashCode();
        retcode = retcode * 37 + p1Decoration.hashCode();
        retcode = retcode * 37 + p2Decoration.hashCode();
        return retcode;
    }
    
    /**
     * Converts this instance state to string format.
     * 
     * @return the string representation of the instance state.
     */
    @Override
    public final java.lang.String toString() {
        // The format is (segment,p1Decoration,p2Decoration).
        StringBuffer buf = new StringBuffer();
        buf.append('(');
        buf.append(segment);
        buf.append(',');
        buf.append(p1Decoration);
        buf.append(',');
        buf.append(p2Decoration);
        buf.append(')');
        return buf.toString();
    }
    
}
