/*
 * Callback with no arguments or result, for triggering mobile number validation.
 */
package pk.jalnonix.more_feature.topup_screen.interfaces;

public interface IValidateMobileNo {
    void validateMobileNo();
}
