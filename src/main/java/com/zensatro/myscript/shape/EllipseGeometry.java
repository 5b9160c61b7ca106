package com.zensatro.myscript.shape;

/**
 * The members of EllipseGeometry cannot be modified.
 *
 */
public final class EllipseGeometry {
    
    /**
     * Defines the ellipse center.
     */
    private com.zensatro.myscript.shape.Point2 center;
    
    /**
     * Stored as given; width, height and the angles get no range or sign check.
     */
    private float width;
    
    private float height;
    
    /**
     * Set from the orientationAngle constructor argument.
     */
    private float orientation;
    
    /**
     * Defines the ellipse start angle.
     */
    private float startAngle;
    
    /**
     * Defines the ellipse sweep angle.
     */
    private float sweepAngle;
    
    /**
     * Defines a construction with the given parameters.
     * <p>
     * Each parameter can be retrieved as a {@link EllipseGeometry} member.
     * 
     * @param center is the ellipse center.
     * @param width is the width.
     * @param height is the height.
     * @param orientationAngle is the orientation.
     * @param startAngle is the start angle.
     * @param sweepAngle is the sweep angle
     */
    public EllipseGeometry(com.zensatro.myscript.shape.Point2 center, float width, float height, float orientationAngle, float startAngle, float sweepAngle) {
        // Only center is validated. The float arguments accept any value, including NaN and
        // negatives.
        if (center == null) {
            throw new NullPointerException("invalid center: null is not allowed");
        }
        this.center = center;
        this.width = width;
        this.height = height;
        orientation = orientationAngle;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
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
                EllipseGeometry target = (EllipseGeometry) obj;
                // Fields are compared in declaration order and the first mismatch ends the test.
                // Floats use !=, so a NaN field makes two separate instances unequal even when
                // their bits are identical.
                if (!center.equals(target.center)) {
                    retcode = false;
                } else if (width != target.width) {
                    retcode = false;
                } else if (height != target.height) {
                    retcode = false;
                } else if (orientation != target.orientation) {
                    retcode = false;
                } else if (startAngle != target.startAngle) {
                    retcode = false;
                } else if (sweepAngle != target.sweepAngle) {
                    retcode = false;
                }
            }
        }
        return retcode;
    }
    
    /**
     * Retrieves this instance center.
     * 
     * @return the center.
     */
    public final com.zensatro.myscript.shape.Point2 getCenter() {
        return center;
    }
    
    /**
     * Retrieves this instance width.
     * 
     * @return the width.
     */
    public final float getWidth() {
        return width;
    }
    
    /**
     * Retrieves this instance height.
     * 
     * @return the height.
     */
    public final float getHeight() {
        return height;
    }
    
    /**
     * Retrieves this instance start angle.
     * 
     * @return the start angle.
     */
    public final float getStartAngle() {
        return startAngle;
    }
    
    /**
     * Retrieves this instance sweep angle.
     * 
     * @return the sweep angle.
     */
    public final float getSweepAngle() {
        return sweepAngle;
    }
    
    /**
     * Retrieves this instance orientation angle.
     * 
     * @return the orientation angle.
     */
    public final float getOrientation() {
        return orientation;
    }
    
    /**
     * Computes a hash code for this instance.
     * 
     * @return a hash code for this instance.
     */
    @Override
    public final int hashCode() {
        int retcode = 17;
        retcode = retcode * 37 + center.hashCode();
        // Hashes the raw float bit pattern; for example, 1.0f contributes 1065353216.
        retcode = retcode * 37 + Float.floatToIntBits(width);
        retcode = retcode * 37 + Float.floatToIntBits(height);
        retcode = retcode * 37 + Float.floatToIntBits(orientation);
        retcode = retcode * 37 + Float.floatToIntBits(startAngle);
        retcode = retcode * 37 + Float.floatToIntBits(sweepAngle);
        return retcode;
    }
    
    /**
     * Converts this instance state to string format.
     * 
     * @return the string representation of the instance state.
     */
    @Override
    public final java.lang.String toString() {
        // The format is (center,width,height,orientation,startAngle,sweepAngle), which is field
        // order and not getter order.
        StringBuffer buf = new StringBuffer();
        buf.append('(');
        buf.append(center);
        buf.append(',');
        buf.append(width);
        buf.append(',');
        buf.append(height);
        buf.append(',');
        buf.append(orientation);
        buf.append(',');
        buf.append(startAngle);
        buf.append(',');
        buf.append(sweepAngle);
        buf.append(')');
        return buf.toString();
    }
    
}
