package com.norsaria.glamour.data.network.pojo.order

/** What the user owes the app, as a decimal string. */
data class GetDebtResponse(val debt: String?)
