/*
 * Result of a permission check; Denied names the permission that was refused.
 */
package com.cynotor.installation.domain.usecase

sealed class PermissionCheckResult {
    object Granted : PermissionCheckResult()
    class Denied(val permission: String) : PermissionCheckResult()
}
