/*
 * Holds one employee record whose id and age are both strings.
 */
package com.zalmevex.agile.learning.models.common

class SampleData(
        val id: String,
        val employee_name: String,
        val employee_age: String
)
