/*
 * Holds the app's custom permission name strings as constants in a nested permission class.
 */
package pk.jalnonix;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "pk.jalnonix.permission.C2D_MESSAGE";
public static final String MAPS_RECEIVE="pk.jalnonix.permission.MAPS_RECEIVE";
    }
}
