/*
 * Turns an Edge request into a screen description by picking a delegate use case or a generic
 * repository fetch, keyed on the edge's action string, or on its type string when action is null
 * or empty. Each branch returns a Single whose value is wrapped in one of three Output shapes:
 * FormStaggered for form keys on the action route, TaskDetail when a detail screen also needs a
 * dashboard built from its table data, and Staggered otherwise. Delegate results arrive untyped in
 * a result property, so each branch either casts it straight to NodeResponse or casts it to
 * StaggeredOutput and reads its nodeResponse. The two routing tables overlap but differ, and the
 * navigation_primary branches rewrite the passed Edge before forwarding it.
 */
package com.zalmevex.airtelwork.task.domain.usecase

import com.zalmevex.airtelwork.task.domain.entity.Edge
import com.zalmevex.airtelwork.task.domain.entity.NodeResponse
import com.zalmevex.airtelwork.task.domain.repository.TaskRepository
import com.zalmevex.airtelwork.task.domain.usecase.crap2.GetAssignActivityUseCase
import com.zalmevex.airtelwork.task.domain.usecase.crap2.GetDashboardUseCase
import com.zalmevex.airtelwork.task.domain.usecase.crap2.GetOverflowSpinnerUIJsonUseCase
import com.zalmevex.airtelwork.task.domain.usecase.crap2.GetSpinnerUIJsonUseCase
import com.zalmevex.airtelwork.task.domain.usecase.crap2.GetTaskDetailUseCase
import com.zalmevex.airtelwork.task.domain.usecase.crap2.GetTaskFormUseCase
import com.zalmevex.airtelwork.task.domain.usecase.crap2.StaggeredOutput
import com.zalmevex.kcore.UseCase
import com.zalmevex.kcore.di.PerActivity
import com.zalmevex.kcore.persistence.DiskCache

import io.reactivex.Single

import javax.inject.Inject

/**
 * Collaborators arrive through constructor injection and the class keeps no per-request state, so
 * each exec call depends only on its Edge argument and the delegates.
 */
@PerActivity
class GetUIJsonUseCase @Inject constructor(
    private val taskRepository: TaskRepository,
    private val getTaskDetailUseCase: GetTaskDetailUseCase,
    private val getAssignActivityUseCase: GetAssignActivityUseCase,
    private val getTaskFormUseCase: GetTaskFormUseCase,
    private val getSpinnerUIJsonUseCase: GetSpinnerUIJsonUseCase,
    private val getDashboardUseCase: GetDashboardUseCase,
    private val getOverflowSpinnerUIJsonUseCase: GetOverflowSpinnerUIJsonUseCase,
    private val getDrawerUIJsonUseCase: GetDrawerUIJsonUseCase,
    private val getTaskCTAUseCase: GetTaskCTAUseCase,
    private val getHomePageUIJsonUseCase: GetHomePageUIJsonUseCase,
    private val getPrimaryNavigationUIJsonUseCase: GetPrimaryNavigationUIJsonUseCase,
    private val getTaskHistoryLogUseCase: GetTaskHistoryLogUseCase,
    private val getChildTaskListUseCase: GetChildTaskListUseCase,
    private val getLazyButtonUseCase: GetLazyCTAUseCase
) : UseCase<Edge, GetUIJsonUseCase.Output> {

    /**
     * Callers tell screens apart by subtype: a form result, a plain node tree, or a node tree
     * paired with dashboard data. nodeResponse is nullable in each subtype because a null delegate
     * result is carried through as null rather than raised as an error.
     */
    sealed class Output {
        data class Staggered(val nodeResponse: NodeResponse?) : Output()

        /**
         * Produced only by the detail branches, which wait for the dashboard Single before
         * emitting, so both fields come from one request.
         */
        data class TaskDetail(
            val nodeResponse: NodeResponse?,
            val dashboard: GetDashboardUseCase.Output
        ) : Output()

        /**
         * Emitted only when a form key arrives through action; the same keys arriving through type
         * produce Staggered instead.
         */
        data class FormStaggered(val nodeResponse: NodeResponse?) : Output()
    }

    @Inject
    lateinit var diskCache: DiskCache

    /**
     * The action and type tables are written out separately, so a key added to one route is not
     * picked up by the other.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun exec(input: Edge): Single<Output> {
        return when {
            // action takes precedence: an Edge with both action and type set is routed by action
            // alone. isNullOrEmpty treats an empty string like null, so action = "" falls through
            // to the type table.
            !input.action.isNullOrEmpty() -> {
                // Keys absent from this table, such as taskHistoryLog or childTaskList, go to the
                // generic repository fetch in the else branch instead of their dedicated use
                // cases.
                when (input.action) {
                    "create_lead",
                    "dynamicFormRender",
                    "dynamicFormDataRender",
                    "getTemplate"
                    -> {
                        getTaskFormUseCase.exec(input).map {
                            // Casting to NodeResponse? yields null for a null result and throws
                            // ClassCastException for a non-null result of another type, which
                            // fails the Single.
                            Output.FormStaggered(nodeResponse = it.result as NodeResponse?)
                        }
                    }

                    "navigation_primary" -> {
                        getPrimaryNavigationUIJsonUseCase.exec(
                            input.apply {
                                action = "dynamicFormRender"
                            }
                        ).map {
                            Output.Staggered(nodeResponse = it.result as NodeResponse?)
                        }
                    }

                    "lazy_button" -> {
                        getLazyButtonUseCase.exec(input).map {
                            // The result is unwrapped one level through StaggeredOutput; a null
                            // result or a null nodeResponse gives Staggered(null).
                            Output.Staggered(nodeResponse = (it.result as StaggeredOutput?)?.nodeResponse)
                        }
                    }

                    "getNewLeadForm" -> {
                        // Makes the same call as the else fallback, sending the action string
                        // itself as the repository key.
                        taskRepository.getAnyUIJson(
                            input.action!!,
                            input.data
                        ).map {
                            Output.Staggered(nodeResponse = it.result as NodeResponse?)
                        }
                    }

                    "viewActivityDetails",
                    "user/getUserDetails" -> {
                        // flatMap orders the two requests: the dashboard call is built only after
                        // the activity result arrives, and an error from either Single fails the
                        // whole chain. A null result or null tableResponseV2 is passed on to the
                        // dashboard as null.
                        getAssignActivityUseCase.exec(input).flatMap { assignOutput ->
                            val dashboard = getDashboardUseCase.exec(
                                (assignOutput.result as StaggeredOutput?)?.tableResponseV2
                            )
                            dashboard.map {
                                // The same assignOutput is cast twice, once for the dashboard
                                // table and once for the node tree.
                                Output.TaskDetail(
                                    nodeResponse = (assignOutput.result as StaggeredOutput?)?.nodeResponse,
                                    dashboard = it
                                )
                            }
                        }
                    }

                    "taskDetails",
                    "taskFRDetails",
                    "viewTaskDetails",
                    "taskAccountDetail" -> {
                        // Same two-step chain as the activity branch, with the task detail
                        // delegate supplying the table data for the dashboard.
                        getTaskDetailUseCase.exec(input).flatMap { taskDetailOutput ->

                            val dashboard = getDashboardUseCase.exec(
                                (taskDetailOutput.result as StaggeredOutput?)?.tableResponseV2
                            )
                            dashboard.map {
                                Output.TaskDetail(
                                    nodeResponse = (taskDetailOutput.result as StaggeredOutput?)?.nodeResponse,
                                    dashboard = it
                                )
                            }
                        }
                    }
                    "spinner" -> {
                        getSpinnerUIJsonUseCase.exec(input).map {
                            // Like the type-based "spinner" branch, a null result or null
                            // nodeResponse emits an empty Staggered.
                            Output.Staggered(nodeResponse = (it.result as StaggeredOutput?)?.nodeResponse)
                        }
                    }
                    "getHomePage" -> {
                        getHomePageUIJsonUseCase.exec(input).map {
                            Output.Staggered(nodeResponse = (it.result as StaggeredOutput?)?.nodeResponse)
                        }
                    }
                    "spinner_apis" -> {
                        getOverflowSpinnerUIJsonUseCase.exec(input).map {
                            Output.Staggered(nodeResponse = (it.result as StaggeredOutput?)?.nodeResponse)
                        }
                    }

                    "getDrawerOptions" -> {
                        getDrawerUIJsonUseCase.exec(input).map {
                            Output.Staggered(nodeResponse = (it.result as StaggeredOutput?)?.nodeResponse)
                        }
                    }

                    "getLocalDrawerOptions" -> {
                        // The incoming key is not forwarded; a fixed repository key is sent
                        // instead, so getLocalDrawerOptions and an action of
                        // getNoLeadDrawerOptions, which reaches the else branch, request the same
                        // key.
                        taskRepository.getAnyUIJson(
                            "getNoLeadDrawerOptions",
                            input.data
                        ).map {
                            Output.Staggered(nodeResponse = it.result as NodeResponse?)
                        }
                    }

                    "viewActions",
                    "viewActions/v2",
                    "viewActions/v4"
                    -> {
                        // All three versioned keys go to one delegate with the Edge unchanged.
                        getTaskCTAUseCase.exec(input).map {
                            Output.Staggered(nodeResponse = (it.result as StaggeredOutput?)?.nodeResponse)
                        }
                    }

                    else -> {
                        // Any unlisted action becomes the repository key. action is assignable, as
                        // the navigation_primary branch shows, so the compiler cannot smart-cast
                        // it after the isNullOrEmpty check and !! asserts it is non-null.
                        taskRepository.getAnyUIJson(
                            input.action!!,
                            input.data
                        ).map {
                            Output.Staggered(nodeResponse = it.result as NodeResponse?)
                        }
                    }
                }
            }

            else -> {
                // Reached only when action is null or empty. This table adds spinner_edges,
                // taskHistoryLog and the child-task keys, and has no spinner_apis entry, so that
                // key reaches the else branch here.
                when (input.type) {
                    "create_lead",
                    "dynamicFormRender",
                    "dynamicFormDataRender",
                    "getTemplate"
                    -> {
                        getTaskFormUseCase.exec(input).map {
                            // Unlike the action route, form results on this route come back as
                            // Staggered.
                            Output.Staggered(nodeResponse = it.result as NodeResponse?)
                        }
                    }

                    "navigation_primary" -> {
                        getPrimaryNavigationUIJsonUseCase.exec(
                            input.apply {
                                // Rewrites type, not action, on the caller's Edge; action stays
                                // null or empty, so running exec again with this Edge takes the
                                // type-based form branch.
                                type = "dynamicFormRender"
                            }
                        ).map {
                            Output.Staggered(nodeResponse = it.result as NodeResponse?)
                        }
                    }

                    "lazy_button" -> {
                        getLazyButtonUseCase.exec(input).map {
                            Output.Staggered(nodeResponse = (it.result as StaggeredOutput?)?.nodeResponse)

                        }
                    }

                    "getNewLeadForm" -> {
                        // Same call as the else fallback below, using the type string as the
                        // repository key.
                        taskRepository.getAnyUIJson(
                            input.type!!,
                            input.data
                        ).map {
                            Output.Staggered(nodeResponse = it.result as NodeResponse?)

                        }
                    }

                    "viewActivityDetails",
                    "user/getUserDetails" -> {
                        getAssignActivityUseCase.exec(input).flatMap { assignOutput ->
                            val dashboard = getDashboardUseCase.exec(
                                (assignOutput.result as StaggeredOutput?)?.tableResponseV2
                            )
                            dashboard.map {
                                Output.TaskDetail(
                                    nodeResponse = (assignOutput.result as StaggeredOutput?)?.nodeResponse,
                                    dashboard = it
                                )
                            }

                        }

                    }

                    "taskDetails",
                    "taskFRDetails",
                    "viewTaskDetails",
                    "taskAccountDetail" -> {
                        // Same dashboard chain as the action-route detail branch; a failure in
                        // either request fails the returned Single.
                        getTaskDetailUseCase.exec(input).flatMap { taskDetailOutput ->
                            val dashboard = getDashboardUseCase.exec(
                                (taskDetailOutput.result as StaggeredOutput?)?.tableResponseV2
                            )
                            dashboard.map {
                                Output.TaskDetail(
                                    nodeResponse = (taskDetailOutput.result as StaggeredOutput?)?.nodeResponse,
                                    dashboard = it
                                )
                            }
                        }
                    }
                    "spinner" -> {
                        getSpinnerUIJsonUseCase.exec(input).map {
                            Output.Staggered(nodeResponse = (it.result as StaggeredOutput?)?.nodeResponse)
                        }
                    }
                    "spinner_edges" -> {
                        // spinner_edges reaches the same delegate that spinner_apis reaches on the
                        // action route.
                        getOverflowSpinnerUIJsonUseCase.exec(input).map {
                            Output.Staggered(nodeResponse = (it.result as StaggeredOutput?)?.nodeResponse)
                        }
                    }

                    "getDrawerOptions" -> {
                        getDrawerUIJsonUseCase.exec(input).map {
                            Output.Staggered(nodeResponse = (it.result as StaggeredOutput?)?.nodeResponse)
                        }
                    }

                    "getLocalDrawerOptions" -> {
                        // As on the action route, the fixed key getNoLeadDrawerOptions is sent
                        // instead of the incoming type.
                        taskRepository.getAnyUIJson(
                            "getNoLeadDrawerOptions",
                            input.data
                        ).map {
                            Output.Staggered(nodeResponse = it.result as NodeResponse?)
                        }
                    }
                    "getHomePage" -> {
                        getHomePageUIJsonUseCase.exec(input).map {
                            Output.Staggered(nodeResponse = (it.result as StaggeredOutput?)?.nodeResponse)
                        }
                    }

                    "viewActions",
                    "viewActions/v2",
                    "viewActions/v4"
                    -> {
                        getTaskCTAUseCase.exec(input).map {
                            Output.Staggered(nodeResponse = (it.result as StaggeredOutput?)?.nodeResponse)
                        }
                    }

                    "taskHistoryLog" -> {
                        // Handled only on the type route; the result is cast directly to
                        // NodeResponse? without the StaggeredOutput unwrap.
                        getTaskHistoryLogUseCase.exec(input).map {
                            Output.Staggered(nodeResponse = it.result as NodeResponse?)
                        }
                    }

                    "viewParentTask",
                    "generatedTaskList",
                    "userActivityLogs",
                    "userAvailability",
                    "childTaskList" -> {
                        // Five keys share the child-list delegate, which receives the Edge
                        // unchanged and must tell the lists apart itself.
                        getChildTaskListUseCase.exec(input).map {
                            Output.Staggered(nodeResponse = it.result as NodeResponse?)
                        }
                    }

                    else -> {
                        // If both action and type are null, !! throws NullPointerException
                        // synchronously inside exec, before any Single exists, so the error is not
                        // delivered through onError.
                        taskRepository.getAnyUIJson(
                            input.type!!,
                            input.data
                        ).map {
                            Output.Staggered(nodeResponse = it.result as NodeResponse?)
                        }
                    }
                }
            }
        }
    }
}
