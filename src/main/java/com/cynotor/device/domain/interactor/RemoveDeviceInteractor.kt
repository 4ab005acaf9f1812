/*
 * Declares the contract for removing a device; it currently declares no members.
 */
package com.cynotor.device.domain.interactor

interface RemoveDeviceInteractor {
}
