/*
 * Defines the app's checked exception, which carries only a message string.
 */
package com.elrotro.wisecampus.support.exception;

public class AppException extends Exception {
	public AppException(String msg) {
		super(msg);
	}
}
