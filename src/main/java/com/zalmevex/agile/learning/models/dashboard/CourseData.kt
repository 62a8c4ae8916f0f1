package com.zalmevex.agile.learning.models.dashboard

import java.util.ArrayList

//This file is used to store the course data of learner
data class CourseData(
        val id: Int,
        val name: String,
        val learnerModuleList: ArrayList<ModuleData>
)
