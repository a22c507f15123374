/*
 * Callback with no arguments or result, for requesting a mobile number.
 */
package pk.jalnonix.more_feature.topup_screen.interfaces;

public interface IFetchMobileNo {
    void getMobileNo();
}
