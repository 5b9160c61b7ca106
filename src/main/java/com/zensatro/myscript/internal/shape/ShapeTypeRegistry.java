/*
 * Maps native type codes to Java classes and native error codes to exception classes. It does this
 * in a static initializer, so the mappings exist only once this class has been loaded, and
 * initialize() is the call that forces loading. The wrappers in ShapeQuery and ShapeInfo pass type
 * codes to ObjectFactory.createObject. Calling initialize before those wrappers run ensures that
 * the codes they use, such as shapeTypeFirst, have a registered class. The JVM runs a static
 * initializer once per class loader, so repeated calls to initialize do not register anything
 * twice.
 */
package com.zensatro.myscript.internal.shape;

public final class ShapeTypeRegistry {
    static {
        // ShapeQuery.getShape builds objects with this type code and casts the result to
        // ShapeTrainer.
        com.zensatro.myscript.internal.engine.ObjectFactory.registerType(VO_SHAPE_T.shapeTypeFirst.getValue(),   com.zensatro.myscript.shape.ShapeTrainer.class);
        com.zensatro.myscript.internal.engine.ObjectFactory.registerType(VO_SHAPE_T.shapeTypeSecond.getValue(),   com.zensatro.myscript.shape.ShapeModel.class);
        com.zensatro.myscript.internal.engine.ObjectFactory.registerType(VO_SHAPE_T.shapeTypeThird.getValue(),   com.zensatro.myscript.shape.ShapeClassifier.class);
        com.zensatro.myscript.internal.engine.ObjectFactory.registerType(VO_SHAPE_T.shapeTypeFourth.getValue(),   com.zensatro.myscript.shape.ShapeAnalyzer.class);
        com.zensatro.myscript.internal.engine.ObjectFactory.registerType(VO_SHAPE_T.shapeTypeFifth.getValue(),   com.zensatro.myscript.shape.ShapeSegmenter.class);
        // getSubShape casts its result to ShapeComponent, so handles that it returns need a type
        // code that maps to this class or to a subclass.
        com.zensatro.myscript.internal.engine.ObjectFactory.registerType(VO_SHAPE_T.shapeTypeSixth.getValue(),   com.zensatro.myscript.shape.ShapeComponent.class);
        com.zensatro.myscript.internal.engine.ObjectFactory.registerType(VO_SHAPE_T.shapeTypeSeventh.getValue(),   com.zensatro.myscript.shape.ShapeFeatures.class);
        com.zensatro.myscript.internal.engine.ObjectFactory.registerType(VO_SHAPE_T.shapeTypeEighth.getValue(),   com.zensatro.myscript.shape.LineReader.class);
        com.zensatro.myscript.internal.engine.ObjectFactory.registerType(VO_SHAPE_T.shapeTypeNinth.getValue(),   com.zensatro.myscript.shape.ShapeSettings.class);
        com.zensatro.myscript.internal.engine.ObjectFactory.registerType(VO_SHAPE_T.shapeTypeTenth.getValue(),   com.zensatro.myscript.shape.EllipseReader.class);
        com.zensatro.myscript.internal.engine.ObjectFactory.registerType(VO_SHAPE_T.shapeTypeView.getValue(),   com.zensatro.myscript.shape.ShapeSolver.class);
        // getSubShapeCollection casts its result to ShapeBase, which holds when the library
        // reports this type code for the handle.
        com.zensatro.myscript.internal.engine.ObjectFactory.registerType(VO_SHAPE_T.shapeTypeTwelfth.getValue(),   com.zensatro.myscript.shape.ShapeBase.class);
        com.zensatro.myscript.internal.engine.ObjectFactory.registerType(VO_SHAPE_T.shapeTypeThirteenth.getValue(),   com.zensatro.myscript.shape.ShapeResult.class);
        // This is the public com.zensatro.myscript.shape.ShapeInfo, not the internal
        // static-wrapper class of the same simple name in this package.
        com.zensatro.myscript.internal.engine.ObjectFactory.registerType(VO_SHAPE_T.shapeTypeFourteenth.getValue(),   com.zensatro.myscript.shape.ShapeInfo.class);
        com.zensatro.myscript.internal.engine.ObjectFactory.registerType(VO_SHAPE_T.shapeTypeFifteenth.getValue(),   com.zensatro.myscript.shape.ShapeKnowledgeSet.class);
        com.zensatro.myscript.internal.engine.ObjectFactory.registerType(VO_SHAPE_T.shapeTypeSixteenth.getValue(),   com.zensatro.myscript.shape.ShapeParams.class);

        // Only these two shape error codes are mapped to exception classes here.
        com.zensatro.myscript.internal.engine.ExceptionFactory.registerException(VO_SHAPE_ERR.shapeErrorMissingKnowledge.getValue(), com.zensatro.myscript.shape.MissingShapeKnowledgeException.class);
        com.zensatro.myscript.internal.engine.ExceptionFactory.registerException(VO_SHAPE_ERR.shapeErrorUnmatchedSegment.getValue(), com.zensatro.myscript.shape.UnmatchedShapeSegmentException.class);
    }

    // Calling this loads the class, which runs the registrations above once.
    public static final void initialize() {}
}
