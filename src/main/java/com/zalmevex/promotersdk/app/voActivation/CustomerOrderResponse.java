package com.zalmevex.promotersdk.app.voActivation;

import java.util.List;

/**
 * Activation status reply: the customer order and its activities.
 */
public class CustomerOrderResponse {
    private CustomerOrder customerOrder;
    private List<ActivityVo> activity;

    public CustomerOrder getCustomerOrder() {
        return customerOrder;
    }

    public List<ActivityVo> getActivity() {
        return activity;
    }
}
