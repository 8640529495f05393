/*
 * Empty public interface with no members to implement.
 */
package com.talnolio.ls;

public interface ConfigMarker {

}
