package com.zensatro.myscript.shape;

/**
 * Unchecked, so callers need not declare or catch it.
 */
public final class MissingShapeKnowledgeException extends java.lang.RuntimeException {
    
    /**
     * Defines a serialization version unique identifier.
     */
    private static final long serialVersionUID = 1L;
    
}
