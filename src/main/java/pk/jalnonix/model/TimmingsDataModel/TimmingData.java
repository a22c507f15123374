/*
 * Declares no fields or methods, so instances carry no data.
 */
package pk.jalnonix.model.TimmingsDataModel;

public class  TimmingData {
}
