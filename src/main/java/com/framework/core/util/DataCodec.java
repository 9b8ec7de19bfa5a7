package com.framework.core.util;

/**
 * Encoding of the stored save record. The pair is plain and reversible: decode(encode(b)) gives
 * back b. The record is stored as its own bytes.
 */
public class DataCodec {

	public static DataCodec instance = new DataCodec();

	public byte[] encode(byte[] data) {
		return data.clone();
	}

	public byte[] decode(byte[] data) {
		return data.clone();
	}
}
