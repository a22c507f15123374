/*
 * Holds one process-wide debug flag, overwritten by each setBuildType call.
 */
package pk.calratra.sdk;

public class IotaSdk {

    public static boolean isDebug;

    public static void setBuildType(boolean buildType){
        isDebug = buildType;
    }

}
