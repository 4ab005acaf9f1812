/*
 * Implementation of NextActionFactory that declares no members or state.
 */
package com.cynotor.home.data.factory

internal class NextActionFactoryImpl : NextActionFactory {
}
