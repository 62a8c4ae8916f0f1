/*
 * Holds a list of HierarchyData as one Serializable value that can be passed whole.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.model

import com.zalmevex.promotersdk.v2.model.cp_activities.HierarchyData
import java.io.Serializable

data class BundleListVO(
    var list: List<HierarchyData>
): Serializable
