/*
 * Serializable bank account record whose fields are strings that default to empty.
 */
package com.jalvitra.app.bean

import java.io.Serializable

class BankBean:Serializable {
    var id=""
    var userId=""
    var bankName=""
    var userName=""
    var account=""
    var phone=""
}
