/*
 * Empty class with no fields, so only its type distinguishes its instances.
 */
package com.jalvitra.app.event

class RefreshEvent {

}
