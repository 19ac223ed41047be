/*
 * Declares a single no-argument read callback for implementers to supply.
 */
package com.mireren.dhplayer;

public interface FileReadInterface
{
	public void read();
}
