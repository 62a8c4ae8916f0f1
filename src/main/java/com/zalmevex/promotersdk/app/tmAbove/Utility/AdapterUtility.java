/*
 * Checks that a list exists and holds at least one element.
 */
package com.zalmevex.promotersdk.app.tmAbove.Utility;

import java.util.List;

public class AdapterUtility {
    public static boolean checkListForNotNull(List<?> list) {
        return list==null?false:(list.size()==0?false:true);
    }
}
