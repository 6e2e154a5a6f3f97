package com.norsaria.glamour.data.local.googlemap

/** The parts of a directions answer the app reads: the legs of each route and their durations. */
data class DirectionModel(val routes: List<Route>?) {
    data class Route(val legs: List<Leg>?)
    data class Leg(val duration: Duration?)
    /** value is in seconds. */
    data class Duration(val value: Int?, val text: String?)
}
