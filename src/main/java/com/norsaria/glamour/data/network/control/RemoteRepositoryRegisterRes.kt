/*
 * Builds a suspend lambda that, when invoked, sends the registration request through
 * IAuthService.register.
 */
package com.norsaria.glamour.data.network.control

import com.norsaria.glamour.data.network.pojo.auth.RegisterRequest
import com.norsaria.glamour.data.network.services.IAuthService

internal fun registerRes(authService: IAuthService, request: RegisterRequest) = suspend { authService.register(request) }
