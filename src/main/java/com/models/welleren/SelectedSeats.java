/*
 * Declares an empty class with no fields or methods.
 */
package com.models.welleren;

public class SelectedSeats {
}
