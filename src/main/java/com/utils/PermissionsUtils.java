/*
 * Wraps Android runtime-permission checks and requests for an Activity. The is...Allowed methods
 * only read the current grant state. The request... methods each ask the system for one fixed
 * permission, tagged with a request code so the Activity's result callback can tell them apart.
 * checkForPermission and checkForPermissionMu do both steps: they return true when nothing needs
 * asking, and otherwise start a request, possibly after an explanatory dialog, and return false,
 * leaving the outcome to that callback.
 */
package com.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pk.jalnonix.R;

public class PermissionsUtils {


    /**
     * Request codes passed to requestPermissions; the system hands the same value back in
     * onRequestPermissionsResult, so each should differ from the others the same Activity uses.
     */
    public static int STORAGE_PERMISSION_CODE = 923,CAMERA_PERMISSION_CODE=921,WRITE_EXTERNAL_STORAGE_PERMISSION_CODE=922,
            RECEIVE_SMS_PERMISSION_CODE=924, ACCESS_FINE_LOCATION_PERMISSION_CODE = 925,ACCESS_CALL_PHONE_CODE=926,
            READ_PHONE_STATE = 927;

    /**
     * True only when READ_EXTERNAL_STORAGE is currently granted; it never prompts the user. The
     * checks below follow the same pattern for their permissions.
     */
    public static boolean isReadStorageAllowed(Activity act) {
        int result = ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReadPhoneState(Activity act) {
        int result = ContextCompat.checkSelfPermission(act, Manifest.permission.READ_PHONE_STATE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isCamreaStorageAllowed(Activity act) {
        int result = ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPhoneAllowed(Activity act) {
        int result = ContextCompat.checkSelfPermission(act, Manifest.permission.CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationAllowed(Activity act) {
        int result = ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isWriteExternalStorageAllowed(Activity act) {
        int result = ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isSMSReceiveAllowed(Activity act){
        int result = ContextCompat.checkSelfPermission(act, Manifest.permission.RECEIVE_SMS);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The system prompt is launched unconditionally and its result arrives with
     * STORAGE_PERMISSION_CODE; the request methods below do the same for their own permission and
     * code.
     */
    public static void requestStoragePermission(Activity act) {

        if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        }

        ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    public static void requestCameraPermission(Activity act) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.CAMERA)) {
        }
        ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
    }

    public static void requestSMSReceivePermission(Activity act){
        if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.RECEIVE_SMS)) {
        }
        ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.RECEIVE_SMS}, RECEIVE_SMS_PERMISSION_CODE);
    }

    public static void requestReadPhoneState(Activity act) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.READ_PHONE_STATE)) {
        }
        // The request code here is this class's READ_PHONE_STATE constant, 927, not the Manifest
        // permission string.
        ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.READ_PHONE_STATE}, READ_PHONE_STATE);
    }

    public static void requestWriteExteranlStoragePermission(Activity act) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        }
        ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_PERMISSION_CODE);
    }

    public static void requestPhonePermission(Activity act) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.CALL_PHONE)) {
        }
        ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.CALL_PHONE}, ACCESS_CALL_PHONE_CODE);
    }

    public static void requestLocationPermission(Activity act) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.ACCESS_FINE_LOCATION)) {
        }
        ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_PERMISSION_CODE);
    }

    /**
     * Returns true when the permission is already granted or the device is below API 23. Otherwise
     * it returns false at once: if a rationale should be shown, showRequestMessage appears in a
     * dialog and the request is made only when OK is tapped, while Cancel just closes it; if not,
     * the system prompt opens directly.
     */
    public static boolean checkForPermission(final Activity act, final String permissionRequired, final int permissionReqCode, String showRequestMessage) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(act, permissionRequired);
            if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(act, permissionRequired)) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(act).setMessage(showRequestMessage)
                            .setPositiveButton(act.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    ActivityCompat.requestPermissions(act, new String[]{permissionRequired}, permissionReqCode);
                                }
                            })
                            .setNegativeButton(act.getString(R.string.cancel), null);
                    dialogBuilder.create().show();
                } else {
                    ActivityCompat.requestPermissions(act, new String[]{permissionRequired}, permissionReqCode);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Same as the five-argument form with no Cancel handler, so Cancel only dismisses the dialog.
     */
    public static boolean checkForPermissionMu(final Activity act, final String[] permissionRequired, final int permissionReqCode, String[] showRequestMessage){
        return checkForPermissionMu(act, permissionRequired, permissionReqCode, showRequestMessage, null);
    }

    /**
     * showRequestMessage must run parallel to permissionRequired, holding the explanation for the
     * permission at the same index. Returns true when every permission is granted or below API 23;
     * otherwise starts a request and returns false. Both request paths pass the whole
     * permissionRequired array, including permissions already granted.
     */
    public static boolean checkForPermissionMu(final Activity act, final String[] permissionRequired, final int permissionReqCode, String[] showRequestMessage, DialogInterface.OnClickListener cancelPermission) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Pass one collects permissions not yet granted; pass two moves those needing a
            // rationale into the second list.
            List<String> permissionsNotGranted = new ArrayList<>();
            List<String> permissionsNotGrantedNeedExp = new ArrayList<>();
            for (int i = 0; i < permissionRequired.length; i++) {
                int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(act, permissionRequired[i]);
                if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    permissionsNotGranted.add(permissionRequired[i]);
                }
            }
            for (int j = 0; j < permissionsNotGranted.size(); j++) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(act, permissionsNotGranted.get(j))) {
                    // Removing shifts later items left, so j steps back to revisit the same index.
                    // Example: with [A, B] where A needs a rationale, A is moved out, the list
                    // becomes [B], j goes to -1 then 0, and B is still checked.
                    permissionsNotGrantedNeedExp.add(permissionsNotGranted.remove(j));
                    j = j - 1;
                }
            }
            // Any permission needing a rationale makes the dialog come first, delaying the system
            // prompt until OK is tapped.
            if (permissionsNotGrantedNeedExp.size() > 0) {
                List<String> tempList = Arrays.asList(permissionRequired);
                String reasonString = "";
                int counterForPermission = 1;
                // Numbers explanations from 1, finding each text by the permission's position in
                // permissionRequired. Example: with {CAMERA, ACCESS_FINE_LOCATION}, messages {"x",
                // "y"} and only location needing a rationale, reasonString is "1- y\n", trimmed to
                // "1- y".
                for (int i = 0; i < permissionsNotGrantedNeedExp.size(); i++, counterForPermission++) {
                    reasonString += counterForPermission + "- " + showRequestMessage[tempList.indexOf(permissionsNotGrantedNeedExp.get(i))] + "\n";
                }
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(act).setTitle(act.getString(R.string.permission_required))
                        .setMessage(reasonString.trim())
                        .setPositiveButton(act.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ActivityCompat.requestPermissions(act, permissionRequired, permissionReqCode);
                            }
                        })
                        .setNegativeButton(act.getString(R.string.cancel), cancelPermission)
                        .setCancelable(false);
                dialogBuilder.create().show();
                return false;
            }else if (permissionsNotGranted.size()>0){
                    ActivityCompat.requestPermissions(act, permissionRequired, permissionReqCode);
                return false;
            }
        }
        return true;
    }


}
