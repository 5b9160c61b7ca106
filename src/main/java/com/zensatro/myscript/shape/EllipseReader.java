package com.zensatro.myscript.shape;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

/**
 * Loading this class also runs the registration block in ShapeComponent.
 */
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
        try {
            // The checked ClassNotFoundException becomes an Error, so the lazy lookups below need
            // no throws clause; initCause keeps the original exception as the cause.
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
        float val1 = container.shapeKnowledge.center.x.get();
        float val2 = container.shapeKnowledge.center.y.get();
        com.zensatro.myscript.shape.Point2 val3 = new Point2(val1, val2);
        float val4 = container.shapeKnowledge.width.get();
        float val5 = container.shapeKnowledge.height.get();
        float val6 = container.shapeKnowledge.orientation.get();
        float val7 = container.shapeKnowledge.startAngle.get();
        float val8 = container.shapeKnowledge.sweepAngle.get();
        com.zensatro.myscript.shape.DecorationType val9;
        // The Class is looked up once and cached in a static field. Concurrent first calls may
        // each load it, but the same Class object results.
        Class compType = decorationTypeClass;
        if (compType == null) {
            Class loadedType = classForName("com.zensatro.myscript.shape.DecorationType");
            compType = loadedType;
            decorationTypeClass = loadedType;
        }
        // Only the first entry returned by valuesOf is used for the native decoration value.
        val9 = (DecorationType)TypeSafeEnum.valuesOf(compType, container.firstSegment.get())[0];
        com.zensatro.myscript.shape.DecorationType val10;
        Class compType1 = decorationTypeClass;
        if (compType1 == null) {
            Class loadedType1 = classForName("com.zensatro.myscript.shape.DecorationType");
            compType1 = loadedType1;
            decorationTypeClass = loadedType1;
        }
        val10 = (DecorationType)TypeSafeEnum.valuesOf(compType1, container.secondSegment.get())[0];
        // Arguments follow constructor order: center, width, height, orientation, start angle,
        // sweep angle, then first and second decoration.
        com.zensatro.myscript.shape.DecoratedEllipse result = new DecoratedEllipse(val3, val4, val5, val6, val7, val8, val9, val10);
        return result;
    }
    
}
