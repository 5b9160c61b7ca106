package com.zensatro.myscript.shape;

/**
 * The members of Point2 cannot be modified.
 *
 */
public final class Point2 {
    
    /**
     * Defines the point x.
     */
    private float x;
    
    /**
     * Defines the point y.
     */
    private float y;
    
    /**
     * Defines a construction with the given parameters.
     * <p>
     * Each parameter can be retrieved as a {@link Point2} member.
     * 
     * @param pointX is the point x.
     * @param pointY is the point y.
     */
    public Point2(float pointX, float pointY) {
        // No checks are made; any float, including NaN or infinity, is stored.
        x = pointX;
        y = pointY;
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
                Point2 target = (Point2) obj;
                // The != test means a point with a NaN coordinate equals only itself, through the
                // identity check above.
                if (x != target.x) {
                    retcode = false;
                } else if (y != target.y) {
                    retcode = false;
                }
            }
        }
        return retcode;
    }
    
    /**
     * Retrieves this instance x.
     * 
     * @return the x.
     */
    public final float getX() {
        return x;
    }
    
    /**
     * Retrieves this instance y.
     * 
     * @return the y.
     */
    public final float getY() {
        return y;
    }
    
    /**
     * Computes a hash code for this instance.
     * 
     * @return a hash code for this instance.
     */
    @Override
    public final int hashCode() {
        int retcode = 17;
        // For (1.0f, 0.0f): 17*37 + 1065353216 = 1065353845, then times 37 plus 0 overflows the
        // int and wraps to 763386601.
        // 0.0f and -0.0f are equal, so both hash as 0.
        retcode = retcode * 37 + (x == 0.0f ? 0 : Float.floatToIntBits(x));
        retcode = retcode * 37 + (y == 0.0f ? 0 : Float.floatToIntBits(y));
        return retcode;
    }
    
    /**
     * Converts this instance state to string format.
     * 
     * @return the string representation of the instance state.
     */
    @Override
    public final java.lang.String toString() {
        // The format is (x,y), for example (1.0,2.0).
        StringBuffer buf = new StringBuffer();
        buf.append('(');
        buf.append(x);
        buf.append(',');
        buf.append(y);
        buf.append(')');
        return buf.toString();
    }
    
}
