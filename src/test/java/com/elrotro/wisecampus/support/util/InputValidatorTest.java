/*
 * Tests InputValidator's four format checks on boundary inputs. Phones need exactly eleven digits.
 * ID numbers need six characters, with an optional final X in either case. User names fail at five
 * or twenty-one characters or with a space. Postal codes need six digits.
 */
package com.elrotro.wisecampus.support.util;

import static com.elrotro.wisecampus.support.util.InputValidator.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class InputValidatorTest {

    @Test
    public void formats() {
        assertTrue(isValidPhone("13800000001"));
        assertFalse(isValidPhone("1380000000"));
        assertFalse(isValidPhone("138000000012"));
        assertFalse(isValidPhone("1380000000a"));
        assertTrue(isValidIdNumber("204527"));
        assertTrue(isValidIdNumber("15123X"));
        assertTrue(isValidIdNumber("15123x"));
        // X is accepted only in the last place; here it is the fifth character, so the check
        // fails.
        assertFalse(isValidIdNumber("1512X3"));
        assertFalse(isValidIdNumber("20452"));
        assertFalse(isValidIdNumber("2045271"));
        assertTrue(isValidUsername("pass_W0rd"));
        assertFalse(isValidUsername("pass1"));
        assertFalse(isValidUsername("123456789012345678901"));
        assertFalse(isValidUsername("pass word"));
        assertTrue(isValidPostalCode("012345"));
        assertFalse(isValidPostalCode("01234"));
        assertFalse(isValidPostalCode("01234a"));
    }
}
