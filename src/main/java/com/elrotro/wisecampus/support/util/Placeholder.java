/*
 * Declares an empty public class with no fields or methods.
 */
package com.elrotro.wisecampus.support.util;

public class Placeholder {

}
