/*
 * Empty final class declaring no members.
 */
package com.teltario.instantpage;

public final class ResourceStub
{}
