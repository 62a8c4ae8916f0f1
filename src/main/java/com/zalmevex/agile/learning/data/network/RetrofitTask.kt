/*
 * Holds Retrofit calls keyed by Task and lets callers cancel a single task or every stored one.
 */
package com.zalmevex.agile.learning.data.network

import com.zalmevex.agile.learning.enums.Task

import retrofit2.Call

abstract class RetrofitTask {

    /**
     * Each Task maps to one Call. When this map is null or empty, both cancel methods do nothing.
     */
    private var callMap: HashMap<Task, Call<*>>? = null

    private fun addTask(call: Call<*>, task: Task) {
        // Storing a call for an existing task replaces the earlier call without cancelling it.
        callMap!![task] = call
    }

    fun cancelAllTasks() {

        if (callMap != null) {

            if (!callMap!!.isEmpty()) {

                for (task in callMap!!.keys) {

                    val call = callMap!![task]

                    call?.cancel()

                }

            }

        }

    }

    fun cancelTask(task: Task) {

        if (callMap != null) {

            if (!callMap!!.isEmpty()) {

                val call = callMap!![task]

                call?.cancel()

            }

        }

    }

}
