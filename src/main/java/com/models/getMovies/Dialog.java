/*
 * Declares an empty model type with no fields, methods or stored state.
 */
package com.models.getMovies;

public class Dialog {
}
