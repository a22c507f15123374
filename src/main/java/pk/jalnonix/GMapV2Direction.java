package pk.jalnonix;

/**
 * Helper for the Google Directions XML service. Maps only declares a field of this type (its
 * routes come from GMapV2DirectionJson), so no member is needed here.
 */
public class GMapV2Direction {
}
