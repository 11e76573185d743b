/*
 * Groups three nullable DictionaryBean lists, and each stays null until it is assigned.
 */
package com.jalvitra.app.bean

class SubjectRelationBean {
    var version: List<DictionaryBean>? = null
    var questionType: List<DictionaryBean>? = null
    var exerciseBook: List<DictionaryBean>? = null
}
