/*
 * Builds an immutable DecoratedLine from the document node fetched for this component through
 * ShapeDocumentFetcher.fetchDocumentNode. readDecoratedLine copies the two endpoint coordinates,
 * then maps each endpoint's stored decoration value to a DecorationType constant with
 * TypeSafeEnum.valuesOf. The DecorationType class is cached in this class's own static
 * decorationTypeClass field, separate from the one in EllipseReader.
 */
package com.zensatro.myscript.shape;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

public final class LineReader extends ShapeComponent {
    
    /**
     * Class reference for {@link DecorationType}.
     */
    static Class decorationTypeClass;
    
    private final static com.zensatro.myscript.internal.shape.ShapeDocumentFetcher lineKnowledge = new com.zensatro.myscript.internal.shape.ShapeDocumentFetcher();
    
    /**
     * Relates a fully qualified class name with its true class.
     * 
     * @param className is the name of the seeked class.
     * @return its corresponding class.
     */
    static Class classForName(String className) {
        // Converts the checked ClassNotFoundException into a NoClassDefFoundError carrying it as
        // the cause.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            NoClassDefFoundError err = new NoClassDefFoundError();
            err.initCause(ex);
            throw err;
        }
    }
    
    /**
     * Reads a decorated line.
     * 
     * @return a new decorated line.
     */
    public final com.zensatro.myscript.shape.DecoratedLine readDecoratedLine() {
        com.zensatro.myscript.internal.shape.ShapeDocumentNode documentNode = com.zensatro.myscript.internal.shape.ShapeDocumentFetcher.fetchDocumentNode(this);
        float p1X = documentNode.line.p1.x.get();
        float p1Y = documentNode.line.p1.y.get();
        float p2X = documentNode.line.p2.x.get();
        float p2Y = documentNode.line.p2.y.get();
        com.zensatro.myscript.shape.DecorationType p1Decoration;
        // The name lookup runs only while the cache is null; the loaded class is then stored for
        // later calls.
        Class compType = decorationTypeClass;
        if (compType == null) {
            Class loadedType = classForName("com.zensatro.myscript.shape.DecorationType");
            compType = loadedType;
            decorationTypeClass = loadedType;
        }
        // Keeps only index 0 of the valuesOf result; an empty array throws
        // ArrayIndexOutOfBoundsException.
        p1Decoration = (DecorationType)TypeSafeEnum.valuesOf(compType, documentNode.p1Decoration.get())[0];
        Class compType1;
        com.zensatro.myscript.shape.DecorationType p2Decoration;
        compType1 = decorationTypeClass;
        if (compType1 == null) {
            Class loadedType1 = classForName("com.zensatro.myscript.shape.DecorationType");
            compType1 = loadedType1;
            decorationTypeClass = loadedType1;
        }
        p2Decoration = (DecorationType)TypeSafeEnum.valuesOf(compType1, documentNode.p2Decoration.get())[0];
        // DecoratedLine throws NullPointerException for a null decoration and builds its
        // LineSegment from the four coordinates.
        return new DecoratedLine(p1X, p1Y, p2X, p2Y, p1Decoration, p2Decoration);
    }
    
}
