/*
 * Empty callback interface with no methods; the school bus fragment keeps one as a field.
 */
package com.elrotro.wisecampus.ui.campus;

public interface BusCallback {

}
