/*
 * Extends DataViewModel without adding members, sharing its State types.
 */
package com.cynotor.common.ui.viewmodel

interface RemoteDataViewModel<T> : DataViewModel<T>
