/*
 * Holds an analysis id and a nullable list of AnalyseBean items, which stays null until assigned.
 */
package com.jalvitra.app.bean

import java.util.ArrayList

class CourseAnalyseBean{
     var newsetAnalysisId=""
     var analysisList:ArrayList<AnalyseBean>?=null
}
