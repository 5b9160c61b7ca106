/*
 * Declares an empty final class with no fields or methods.
 */
package com.teltario.instantpage.status;

public final class Defaults {
}
