package com.zensatro.myscript.shape;

/**
 * The members of LineSegment cannot be modified.
 *
 */
public final class LineSegment {
    
    /**
     * Defines the segment first point.
     */
    private com.zensatro.myscript.shape.Point2 p1;
    
    /**
     * Defines the segment second point.
     */
    private com.zensatro.myscript.shape.Point2 p2;
    
    /**
     * Defines a construction with the given parameters.
     * <p>
     * Each parameter can be retrieved as a {@link LineSegment} member.
     * 
     * @param p1X is the first point x.
     * @param p1Y is the first point y.
     * @param p2X is the last point x.
     * @param p2Y is the last point y.
     */
    public LineSegment(float p1X, float p1Y, float p2X, float p2Y) {
        // Both points are built here from raw coordinates, so a segment never shares a Point2 with
        // its caller.
        p1 = new Point2(p1X, p1Y);
        p2 = new Point2(p2X, p2Y);
    }
    
    /**
     * Tests compliance with another object.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean retcode = true;
        if (obj != this) {
            if (obj == null || obj.getClass() != getClass()) {
                retcode = false;
            } else {
                LineSegment target = (LineSegment) obj;
                // Point order matters: a segment from A to B does not equal one from B to A.
                if (!p1.equals(target.p1) || !p2.equals(target.p2)) {
                    retcode = false;
                }
            }
        }
        return retcode;
    }
    
    /**
     * Retrieves this instance first point.
     * 
     * @return the first point.
     */
    public final com.zensatro.myscript.shape.Point2 getP1() {
        return p1;
    }
    
    /**
     * Retrieves this instance second point.
     * 
     * @return the second point.
     */
    public final com.zensatro.myscript.shape.Point2 getP2() {
        return p2;
    }
    
    /**
     * Computes a hash code for this instance.
     * 
     * @return a hash code for this instance.
     */
    @Override
    public final int hashCode() {
        // The hash is order-sensitive, like equals, so swapped endpoints usually hash differently.
        int retcode = 17;
        retcode = retcode * 37 + p1.hashCode();
        retcode = retcode * 37 + p2.hashCode();
        return retcode;
    }
    
    /**
     * Converts this instance state to string format.
     * 
     * @return the string representation of the instance state.
     */
    @Override
    public final java.lang.String toString() {
        // A dash separates the points, for example ((0.0,0.0)-(1.0,2.0)).
        StringBuffer buf = new StringBuffer();
        buf.append('(');
        buf.append(p1);
        buf.append('-');
        buf.append(p2);
        buf.append(')');
        return buf.toString();
    }
    
}
