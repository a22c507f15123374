package com.welleren;

/**
 * SelectedSeats related Pojo
 *
 */
public class SelectedSeats {
}
