/*
 * Presenter between a PerformanceView and a PerformanceInteractor, which it creates with itself as
 * the response listener. A request shows the view's progress indicator and hands the model to the
 * interactor. Interactor callbacks then come back here, are relayed to the view and hide the
 * progress indicator where needed. Private helpers build dashboard value objects from fixed KPI
 * figures.
 */
package com.zalmevex.promotersdk.app.UPPerformance;

import com.zalmevex.promotersdk.app.otp.GatewayRequestModel;
import com.google.gson.Gson;

import java.util.HashMap;

public class PerformancePresenterImpl<T> implements PerformancePresenter, PerformanceInteractor.OnRespListener<T> {
    private final PerformanceView view;
    private final PerformanceInteractor interactor;

    /**
     * Property initializations
     */
    public PerformancePresenterImpl(PerformanceView view) {
        // The view must be non-null, since every callback dereferences it without checking.
        this.view = view;
        // Passing this wires the interactor's success, failure and token callbacks back into the
        // methods below.
        interactor = new PerformanceInteractorImpl(this);
    }

    @Override
    public void requestPerformanceData(GatewayRequestModel requestModel) {
        // Progress is shown before delegating, and onSuccess or onFailure is what hides it again.
        view.showProgress();
        interactor.makeRequest(requestModel);
    }

    @Override
    public void onSuccess(T data, int responseCode) {
        // Progress is hidden before the view call, so an exception thrown by the view, which is
        // swallowed here, still leaves the indicator hidden.
        view.hideProgress();
        try {
            view.onSuccess(data, responseCode);

        } catch (Exception e) {

        }
    }

    @Override
    public void onFailure(String errMessage) {
        // This path is not wrapped, so an exception from the view propagates to the interactor.
        view.hideProgress();
        view.onError(errMessage);

    }

    @Override
    public void onInvalidToken(boolean status, String error) {
        // Progress visibility is left as it is; only the status and message are forwarded.
        view.onInvalidToken(status, error);
    }

    /**
     * Builds a performance object with five dashboard entries keyed KPI1 to KPI5. Each entry has a
     * two-element actual array, a two-element maximum array and a two-colour palette. For example,
     * KPI3 is "TOTAL FR+RC" with actuals 0 and 0 against maxima 5 and 125.
     */
    private UrbanPromoterPerformanceVO createPerformanceData() {
        HashMap<String, UrbanPromoterPerformaceDashboardDetails> dashboardMap = new HashMap<>();
        String productName = "BUNDLE FR";
        String key = "bundle_fr";
        String actualValues[] = {"1", "6"};
        String[] paletteColors = {"#E61828", "#F28389"};
        String maxValues[] = {"10", "250"};
        UrbanPromoterPerformanceVO urbanPromoterPerformanceVO = new UrbanPromoterPerformanceVO();

        HashMap<String, UrbanPromoterPerformaceDashboardDetails> dashboardDetails = new HashMap<>();
        dashboardDetails.put("KPI1", createDahsboardItem(productName, key, actualValues, paletteColors, maxValues));

        // New arrays are assigned instead of overwriting elements, because each item keeps the
        // array references it was given. Reusing the old arrays would change KPI1 as well.
        paletteColors = new String[]{"#3066E1", "#8BAFF6"};
        maxValues = new String[]{"10", "250"};
        actualValues = new String[]{"1", "6"};
        dashboardDetails.put("KPI2", createDahsboardItem("BUNDLE", "bundle", actualValues, paletteColors, maxValues));

        paletteColors = new String[]{"#45A641", "#98D498"};
        maxValues = new String[]{"5", "125"};
        actualValues = new String[]{"0", "0"};
        dashboardDetails.put("KPI3", createDahsboardItem("TOTAL FR+RC", "total_fr_rc", actualValues, paletteColors, maxValues));

        paletteColors = new String[]{"#E0AE07", "#EED66D"};
        maxValues = new String[]{"10", "250"};
        actualValues = new String[]{"2", "11"};
        dashboardDetails.put("KPI4", createDahsboardItem("BUNDLE FR+RC", "bundle_fr_rc", actualValues, paletteColors, maxValues));

        paletteColors = new String[]{"#990078", "#F300BD"};
        maxValues = new String[]{"5", "125"};
        actualValues = new String[]{"0", "0"};
        dashboardDetails.put("KPI5", createDahsboardItem("SIM SWAP", "sim_swap", actualValues, paletteColors, maxValues));

        urbanPromoterPerformanceVO.setDashboardDetails(dashboardDetails);

        Gson gson = new Gson();
        String json = gson.toJson(urbanPromoterPerformanceVO);

        return urbanPromoterPerformanceVO;
    }

    /**
     * Returns a one-entry map keyed by the given key, whose item has a name and labels but null
     * value, colour and maximum arrays.
     */
    private HashMap<String, UrbanPromoterPerformaceDashboardDetails> createPerformanceDashboardData(String productName, String key) {
        HashMap<String, UrbanPromoterPerformaceDashboardDetails> dasbhboardMap = new HashMap<>();
        dasbhboardMap.put(key, createDahsboardItem(productName, key, null, null, null));
        return dasbhboardMap;
    }

    /**
     * Every item gets the same fixed labels; only the name and the three arrays vary between
     * calls.
     */
    private UrbanPromoterPerformaceDashboardDetails createDahsboardItem(final String productName, final String key, String actualVal[], String paletteColors[], String minMaxVal[]) {
        UrbanPromoterPerformaceDashboardDetails kpidetailsVo = new UrbanPromoterPerformaceDashboardDetails();
        kpidetailsVo.setProductName(productName);
        kpidetailsVo.setMaxValues(minMaxVal);
        kpidetailsVo.setPaletteColors(paletteColors);
        kpidetailsVo.setActualValue(actualVal);
        kpidetailsVo.setProductivityLabel("PRODUCTIVITY");
        kpidetailsVo.setMtdLabel("MTD");
        return kpidetailsVo;
    }
}
