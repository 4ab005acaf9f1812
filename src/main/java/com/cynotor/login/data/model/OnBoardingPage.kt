/*
 * Marker type for onboarding pages; it declares no members.
 */
package com.cynotor.login.data.model

interface OnBoardingPage
