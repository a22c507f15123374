/*
 * Empty model class with no fields or methods.
 */
package pk.jalnonix;

public class Model_EventData {
}
