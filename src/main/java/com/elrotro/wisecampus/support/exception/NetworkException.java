/*
 * Marks network failures as a checked AppException subtype carrying a localized message that
 * ApiClient builds from an I/O failure's cause.
 */
package com.elrotro.wisecampus.support.exception;

public class NetworkException extends AppException {

	public NetworkException(String msg) {
		super(msg);
	}

}
