/*
 * Links one engine object to another through a native function. The function is looked up on the
 * target's interface by a flag, the three native references are packed into a Triple record, and
 * the function is invoked with that record.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.c;

public final class ObjectLinker {

    /**
     * Links an object to a target.
     * @param target The target.
     * @param object The object to link to the target.
     */
    public static void link(final c target, final c object) {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (object == null)
            throw new NullPointerException("invalid object: null is not allowed");
        // The two objects are checked against each other's engine before the target's engine
        // reference is used for both.
        Library.checkSameEngine(target, object);
        final long engine = target.getEngine().getNativeReference();
        final long targetRef = target.getNativeReference();
        final long objectRef = object.getNativeReference();
        final long function = Library.getInterface(engine, targetRef, linkFlags);
        final Triple triple = new Triple();
        triple.first.set(engine);
        triple.second.set(targetRef);
        triple.third.set(objectRef);
        // A false result passes error handling to Library.checkError for that engine.
        if (!Library.invokeBooleanFunction(engine, function, 0, triple))
            Library.checkError(engine);
        return;
    }

    private static final int linkFlags;

    static {
        linkFlags = VO_ENGINE_I.KIND_03.getValue();
    }
}
