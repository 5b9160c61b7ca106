/*
 * Record of three consecutive pointer-sized fields, used to pass the engine, target and object
 * references.
 */
package com.zensatro.myscript.internal.engine;

final class Triple extends Record {

    final LongField first;
    final LongField second;
    final LongField third;

    Triple() {
        super();
        this.first = new LongField(this);
        this.second = new LongField(this);
        this.third = new LongField(this);
        return;
    }

}
