package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.vo.InsuranceDetailVO;

/**
 * The one insurance claim being filled in the wizard. Posted with the id of the page being left,
 * so that page copies its fields into the shared InsuranceDetailVO. setsInstance(null) drops the
 * claim once it is sent; the next getInstance starts an empty one.
 */
public class OnPageSelectEvent {
    private static OnPageSelectEvent sInstance;

    private int id;
    private InsuranceDetailVO insuranceDetailsVo = new InsuranceDetailVO();

    public static OnPageSelectEvent getInstance() {
        if (sInstance == null) {
            sInstance = new OnPageSelectEvent();
        }
        return sInstance;
    }

    public static void setsInstance(OnPageSelectEvent instance) {
        sInstance = instance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public InsuranceDetailVO getInsuranceDetailsVo() {
        return insuranceDetailsVo;
    }

    public void setInsuranceDetailsVo(InsuranceDetailVO insuranceDetailsVo) {
        this.insuranceDetailsVo = insuranceDetailsVo;
    }
}
