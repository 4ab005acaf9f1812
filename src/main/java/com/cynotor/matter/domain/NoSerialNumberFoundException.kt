/*
 * Thrown when a decoded QR payload is too short to hold a serial.
 */
package com.cynotor.matter.domain

class NoSerialNumberFoundException : Exception("No serial number found")
