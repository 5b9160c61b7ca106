package com.zensatro.myscript.shape;

/**
 * The members of DecoratedEllipse cannot be modified.
 *
 */
public final class DecoratedEllipse {
    
    /**
     * Defines the ellipse.
     */
    private com.zensatro.myscript.shape.EllipseGeometry ellipse;
    
    /**
     * Defines the first decoration.
     */
    private com.zensatro.myscript.shape.DecorationType firstDecoration;
    
    /**
     * Defines the last decoration.
     */
    private com.zensatro.myscript.shape.DecorationType lastDecoration;
    
    /**
     * Defines a construction with the given parameters.
     * <p>
     * Each parameter can be retrieved as a {@link DecoratedEllipse} member.
     * 
     * @param center is the ellipse center.
     * @param widthSemiAxis is the width semi axis.
     * @param heightSemiAxis is the height semi axis.
     * @param angleAxis is the angle axis.
     * @param minAngle is the minimum angle.
     * @param maxAngle is the maximum angle.
     * @param newFirstDecoration sets the first decoration.
     * @param newLastDecoration sets the last decoration
     */
    public DecoratedEllipse(com.zensatro.myscript.shape.Point2 center, float widthSemiAxis, float heightSemiAxis, float angleAxis, float minAngle, float maxAngle,
            com.zensatro.myscript.shape.DecorationType newFirstDecoration, com.zensatro.myscript.shape.DecorationType newLastDecoration) {
        // Both decorations are rejected when null, so equals, hashCode and toString can
        // dereference them without checks.
        if (newFirstDecoration == null) {
            throw new NullPointerException("invalid firstDecoration: null is not allowed");
        }
        if (newLastDecoration == null) {
            throw new NullPointerException("invalid lastDecoration: null is not allowed");
        }
        // The decorations are checked first, so a null decoration is reported before
        // EllipseGeometry rejects a null center.
        ellipse = new EllipseGeometry(center, widthSemiAxis, heightSemiAxis, angleAxis, minAngle, maxAngle);
        firstDecoration = newFirstDecoration;
        lastDecoration = newLastDecoration;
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
                DecoratedEllipse target = (DecoratedEllipse) obj;
                // All three parts must match. The ellipse and both decorations are never null
                // after construction.
                if (!ellipse.equals(target.ellipse) || !firstDecoration.equals(target.firstDecoration) || !lastDecoration.equals(target.lastDecoration)) {
                    retcode = false;
                }
            }
        }
        return retcode;
    }
    
    /**
     * Retrieves this instance ellipse.
     * 
     * @return the ellipse.
     */
    public final com.zensatro.myscript.shape.EllipseGeometry getEllipse() {
        return ellipse;
    }
    
    /**
     * Retrieves this instance first decoration.
     * 
     * @return the first decoration.
     */
    public final com.zensatro.myscript.shape.DecorationType getFirstDecoration() {
        return firstDecoration;
    }
    
    /**
     * Retrieves this instance last decoration.
     * 
     * @return the last decoration.
     */
    public final com.zensatro.myscript.shape.DecorationType getLastDecoration() {
        return lastDecoration;
    }
    
    /**
     * Computes a hash code for this instance.
     * 
     * @return a hash code for this instance.
     */
    @Override
    public final int hashCode() {
        // The hash starts at 17 and multiplies by 37 before adding each part, so order matters.
        // With part hashes 1, 2 and 3 the result is ((17*37+1)*37+2)*37+3 = 862547. Overflow wraps
        // silently.
        int retcode = 17;
        retcode = retcode * 37 + ellipse.hashCode();
        retcode = retcode * 37 + firstDecoration.hashCode();
        retcode = retcode * 37 + lastDecoration.hashCode();
        return retcode;
    }
    
    /**
     * Converts this instance state to string format.
     * 
     * @return the string representation of the instance state.
     */
    @Override
    public final java.lang.String toString() {
        // The format is (ellipse,first,last), and each part supplies its own toString.
        StringBuffer buf = new StringBuffer();
        buf.append('(');
        buf.append(ellipse);
        buf.append(',');
        buf.append(firstDecoration);
        buf.append(',');
        buf.append(lastDecoration);
        buf.append(')');
        return buf.toString();
    }
    
}
