/*
 * Declares one callback that hands a changed text value to its listener.
 */
package pk.jalnonix.more_feature.subCategoryRefrenceFeature;

public interface IDataChangeListener {

    public void onEditTextChanged(String evntString);
}
