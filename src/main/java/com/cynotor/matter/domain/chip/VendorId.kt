package com.cynotor.matter.domain.chip

/**
 * Vendor ids the app's CHIP controller presents. The controller uses the first test vendor id
 * that the Connectivity Standards Alliance reserves (0xFFF1).
 */
enum class VendorId(val id: Int) {
    CONTROLLER(0xFFF1),
}
