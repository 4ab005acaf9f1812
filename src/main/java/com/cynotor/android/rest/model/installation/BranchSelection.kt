/*
 * Wraps one ACSetupBranch value as the desiredSetupBranch field.
 */
package com.cynotor.android.rest.model.installation

data class BranchSelection(val desiredSetupBranch: ACSetupBranch)
