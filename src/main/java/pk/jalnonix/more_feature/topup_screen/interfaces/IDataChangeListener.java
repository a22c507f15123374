/*
 * Callback that hands a mobile number string to its implementer.
 */
package pk.jalnonix.more_feature.topup_screen.interfaces;

public interface IDataChangeListener {
    void onEditTextChanged(String mobileNo);
}
