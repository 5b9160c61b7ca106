/*
 * Empty interface adding nothing to p, implemented by v.
 */
package com.zensatro.myscript.engine;

public interface n extends p {

}
