/*
 * Loads the native engine library as a privileged action, taking the library name from a system
 * property with a fixed default.
 */
package com.zensatro.myscript.internal.engine;

import java.io.File;
import java.security.PrivilegedAction;

final class LibraryLoader implements PrivilegedAction {

    /**
     * Loads the MyScript Engine library.
     * @return Always <tt>null</tt>.
     */
    @Override
    public final Object run() {
        final String name = System.getProperty("com.zensatro.myscript.engine.library", "MyScriptEngine");
        final File file = new File(name);
        // An absolute path loads that exact file; any other name is looked up through the JVM's
        // library search path.
        if (file.isAbsolute())
            System.load(file.toString());
        else
            System.loadLibrary(name);
        return null;
    }

    private LibraryLoader() {
        super();
        return;
    }

    /** The parameter only selects this constructor. */
    LibraryLoader(final byte marker) {
        this();
        return;
    }

}
