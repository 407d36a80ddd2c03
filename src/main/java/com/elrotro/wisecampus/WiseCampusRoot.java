/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.elrotro.wisecampus;

public final class WiseCampusRoot {

}
