/*
 * Abstract holder of a public byte array and a separate public int length.
 */
package com.talnelix;

abstract class DataBuffer
	{
		public byte[] data;
		public int length;
	}
