/*
 * Builds an immutable DecoratedEllipse from the shape record fetched for this component through
 * ShapeAccess.fetchShape. readDecoratedEllipse copies the center coordinates and five float
 * fields, then turns each stored decoration value into a DecorationType constant with
 * TypeSafeEnum.valuesOf. The DecorationType class is looked up by name on first use and cached in
 * the static decorationTypeClass field, which both decoration lookups share.
 */
package com.zensatro.myscript.shape;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

public final class EllipseReader extends ShapeComponent {
    
    /**
     * Class reference for {@link DecorationType}.
     */
    static Class decorationTypeClass;
    
    private final static com.zensatro.myscript.internal.shape.ShapeAccess ellipseKnowledge = new com.zensatro.myscript.internal.shape.ShapeAccess();
    
    /**
     * Relates a fully qualified class name with its true class.
     * 
     * @param className is the name of the seeked class.
     * @return its corresponding class.
     */
    static Class classForName(String className) {
        // Wraps the checked ClassNotFoundException in a NoClassDefFoundError that keeps it as the
        // cause, so callers need no throws clause; the error propagates out of
        // readDecoratedEllipse.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            NoClassDefFoundError err = new NoClassDefFoundError();
            err.initCause(ex);
            throw err;
        }
    }
    
    /**
     * Reads a decorated ellipse.
     * 
     * @return a new decorated ellipse.
     */
    public final com.zensatro.myscript.shape.DecoratedEllipse readDecoratedEllipse() {
        com.zensatro.myscript.internal.shape.ShapeContainer container = com.zensatro.myscript.internal.shape.ShapeAccess.fetchShape(this);
        float centerX = container.ellipse.center.x.get();
        float centerY = container.ellipse.center.y.get();
        com.zensatro.myscript.shape.Point2 center = new Point2(centerX, centerY);
        float width = container.ellipse.width.get();
        float height = container.ellipse.height.get();
        float orientation = container.ellipse.orientation.get();
        float startAngle = container.ellipse.startAngle.get();
        float sweepAngle = container.ellipse.sweepAngle.get();
        com.zensatro.myscript.shape.DecorationType firstDecoration;
        // The name lookup runs only while the cache is still null, and its result is stored so
        // later reads skip it.
        Class compType = decorationTypeClass;
        if (compType == null) {
            Class loadedType = classForName("com.zensatro.myscript.shape.DecorationType");
            compType = loadedType;
            decorationTypeClass = loadedType;
        }
        // Only the first element of the valuesOf result is kept; an empty array would throw
        // ArrayIndexOutOfBoundsException.
        firstDecoration = (DecorationType)TypeSafeEnum.valuesOf(compType, container.firstDecoration.get())[0];
        com.zensatro.myscript.shape.DecorationType lastDecoration;
        // After the first decoration the field is already set, so this repeat check loads nothing.
        Class compType1 = decorationTypeClass;
        if (compType1 == null) {
            Class loadedType1 = classForName("com.zensatro.myscript.shape.DecorationType");
            compType1 = loadedType1;
            decorationTypeClass = loadedType1;
        }
        lastDecoration = (DecorationType)TypeSafeEnum.valuesOf(compType1, container.lastDecoration.get())[0];
        // The constructor throws NullPointerException for a null decoration and builds an
        // EllipseGeometry from the six geometry values in this order.
        return new DecoratedEllipse(center, width, height, orientation, startAngle, sweepAngle, firstDecoration, lastDecoration);
    }
    
}
