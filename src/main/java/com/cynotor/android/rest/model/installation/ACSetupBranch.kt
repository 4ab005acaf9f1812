/*
 * Two setup branches for AC installation: thermostatic and non-thermostatic.
 */
package com.cynotor.android.rest.model.installation

enum class ACSetupBranch {
    THERMOSTATIC,
    NON_THERMOSTATIC;
}
