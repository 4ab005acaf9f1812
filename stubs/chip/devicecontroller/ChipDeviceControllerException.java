// Stand-in for the Matter SDK's chip.devicecontroller.ChipDeviceControllerException (not served by
// any registry): the error the stand-in controller reports.
package chip.devicecontroller;

public class ChipDeviceControllerException extends RuntimeException {
    public ChipDeviceControllerException(String message) {
        super(message);
    }
}
