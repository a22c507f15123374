package pk.jalnonix.more_feature;

/**
 * A More grid item as the view models hold it. Nothing reads its content yet, so it carries none.
 */
public class MoreFeatureModelObj {
}
