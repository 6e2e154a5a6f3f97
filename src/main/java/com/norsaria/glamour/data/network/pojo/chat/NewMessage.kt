/*
 * Carries a chat message's text together with its order_id and room_id.
 */
package com.norsaria.glamour.data.network.pojo.chat

data class NewMessage (val message :String , val order_id:Int , val room_id:String)
