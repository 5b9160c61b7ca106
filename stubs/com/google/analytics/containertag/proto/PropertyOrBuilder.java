// Stand-in for the tag-manager SDK's generated messages: the view shared by Property and its
// builder. The builder reads nothing through it, so it is a marker here.
package com.google.analytics.containertag.proto;

public interface PropertyOrBuilder {
}
