/*
 * Builds a suspend lambda that, when invoked, fetches home data from IHomeService.
 */
package com.norsaria.glamour.data.network.control

import com.norsaria.glamour.data.network.pojo.home.HomeRequest
import com.norsaria.glamour.data.network.services.IHomeService

internal fun homeDataRes(homeService: IHomeService, request: HomeRequest) = suspend { homeService.homeData() }
