/*
 * NextAction subtype with no state, told apart only by its class.
 */
package com.cynotor.home.data.model

internal class ACOffAction : NextAction()
