// Stand-in for the Matter SDK's chip.platform.AndroidChipLogging (the SDK is served by no registry): the
// members the app calls to set up the platform, keeping what it is given.
package chip.platform;

public final class AndroidChipLogging {
    private static int logFilter;

    private AndroidChipLogging() {
    }

    public static void setLogFilter(int level) {
        logFilter = level;
    }

    public static int getLogFilter() {
        return logFilter;
    }
}
