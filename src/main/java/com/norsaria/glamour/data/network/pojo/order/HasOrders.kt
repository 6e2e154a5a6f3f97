package com.norsaria.glamour.data.network.pojo.order

/** The user's open order, if any. */
data class HasOrders(val order: OrderModel?)
