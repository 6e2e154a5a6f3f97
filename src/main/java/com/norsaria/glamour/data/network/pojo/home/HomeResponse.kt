/*
 * Declares an empty class with no fields or members yet.
 */
package com.norsaria.glamour.data.network.pojo.home

class HomeResponse{
}
