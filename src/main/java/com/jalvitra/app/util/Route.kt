package com.jalvitra.app.util

/**
 * An empty object that holds no members.
 */
object Route
