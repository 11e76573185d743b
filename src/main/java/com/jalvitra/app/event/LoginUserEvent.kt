/*
 * Holds one mutable integer state value, passed around as a single message object.
 */
package com.jalvitra.app.event

class LoginUserEvent(
    var state: Int
)
