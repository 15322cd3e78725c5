/*
 * Reports the current platform target through one static method that returns the fixed string
 * "forge".
 */
package architectury_inject_trainutilities_common_f0d1b4d9933c4dfb828d9393fb5e9bb4_9a8f8edb71edb28ec729ce0f805df1e15803dabf125a5137e3a4ffc7469318d6trainutilitiescommon302C6devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
