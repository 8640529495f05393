package com.talnolio.ls;

/**
 * Marks a program that is run from the command line. This interface declares no members.
 */
public interface CommandLineTool {

}
