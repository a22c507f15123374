/*
 * An empty public class that declares no fields, methods or constructors.
 */
package pk.jalnonix;

public class DataBindingInfo {
}
