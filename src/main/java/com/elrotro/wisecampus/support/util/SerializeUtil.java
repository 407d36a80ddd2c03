/*
 * Turns Serializable objects into Base64 text with Java object serialization and back, so
 * CacheStore can keep them in SharedPreferences strings.
 */
package com.elrotro.wisecampus.support.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializeUtil {

	/**
	 * 将Object转换为String对象
	 */
	public static String serialize(Serializable ser) {
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			ObjectOutputStream os = new ObjectOutputStream(bo);
			os.writeObject(ser);
			// Base64.DEFAULT wraps long output with line breaks, which the matching DEFAULT decode
			// in deserialize accepts.
			return new String(Base64.encode(bo.toByteArray(), Base64.DEFAULT));
		} catch (IOException e) {
			// An IOException is rethrown unchecked with its message appended, so callers need no
			// try block.
			throw new IllegalArgumentException("小数据对象保存." + e.getMessage());
		}
	}

	/**
	 * 将String对象转换为Object
	 */
	public static Object deserialize(String str) {
		Object obj = null;
		// A null string returns null; any decode, stream or class failure is printed and also
		// returns null, so callers cannot tell a missing value from a corrupt one.
		if (str != null) {
			try {
				ByteArrayInputStream bi = new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT));
				ObjectInputStream oi = new ObjectInputStream(bi);
				obj = oi.readObject();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return obj;
	}
}
