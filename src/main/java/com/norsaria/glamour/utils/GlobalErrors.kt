/*
 * Error key meaning a service provider is not yet verified by admins.
 */
package com.norsaria.glamour.utils

object GlobalErrors {
    const val WAITING_ADMIN_APPROVAL = "you_are_not_yet_verified_by_admins_as_a_service_provider"
}
