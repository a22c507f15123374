package pk.jalnonix.model;

/**
 * Per-screen data of an order, kept by screen name. Nothing stores or reads its content yet, so
 * it carries none.
 */
public class ScreenDataModel {
}
