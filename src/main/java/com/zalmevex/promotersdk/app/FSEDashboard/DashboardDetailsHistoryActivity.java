/*
 * Shows a six-month history table for one dashboard type, passed as the intent extra "type". For
 * most types the response comes from the application object. For the sales type, a product spinner
 * instead picks a response from the application's sales map, keyed by product label.
 * populateDetails flattens every account's locations into RecyclerView rows, builds six month
 * headers counting back from the response's current month, and fills the six totals. onCreate must
 * bind all views before populateDetails runs.
 */
package com.zalmevex.promotersdk.app.FSEDashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.BaseActivity;
import com.zalmevex.promotersdk.app.FSEDashboard.adapter.HistoryDetailsAdapter;
import com.zalmevex.promotersdk.app.FSEDashboard.models.AccountsList;
import com.zalmevex.promotersdk.app.FSEDashboard.models.HistoryResponse;
import com.zalmevex.promotersdk.app.FSEDashboard.models.LocationList;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.v2.NewPromoterApplication;

import java.util.ArrayList;
import java.util.HashMap;

public class DashboardDetailsHistoryActivity extends BaseActivity {
    public ImageView closeImage;
    public HistoryResponse historyResponse;
    public RecyclerView  historyRecyclerView;

    public Spinner productSpinner;
    public String[] productArray;

    public LinearLayout productLayout;

    public TextView accountHistoryTitle;
    public String dashboardType;

    public TextView firstMonthHeader;
    public TextView secondMonthHeader;
    public TextView thirdMonthHeader;
    public TextView fourthMonthHeader;
    public TextView fifthMonthHeader;
    public TextView sixthMonthHeader;
    public TextView firstMonthTotal;
    public TextView secondMonthTotal;
    public TextView thirdMonthTotal;
    public TextView fourthMonthTotal;
    public TextView fifthMonthTotal;
    public TextView sixthMonthTotal;

   public String selectedProduct;

    /**
     * Set only for the sales type. While it is null the spinner listener does nothing.
     */
    public HashMap<String,HistoryResponse> salesHistoryMap;

    /**
     * Maps 1 to 12 to short month labels. Any other number returns null.
     */
    private String getMonthName(int monthInt) {
        String month = null;
        switch (monthInt) {
            case 1:
                month = "Jan";
                                break;
            case 2:
                month = "Feb";
                                break;
            case 3:
                month = "Mar";
                                break;
            case 4:
                month = "Apr";
                                break;
            case 5:
                month = "May";
                                break;
            case 6:
                month = "Jun";
                                break;
            case 7:
                month = "Jul";
                                    break;
            case 8:
                month = "Aug";
                                    break;
            case 9:
                month = "Sept";
                                    break;
            case 10:
                month = "Oct";
                                    break;
            case 11:
                month = "Nov";
                                    break;
            case 12:
                month = "Dec";
                                    break;
            }
        return month;
    }
    /**
     * Rebuilds every row, header and total from one response. It runs once in onCreate for
     * non-sales types, and on each spinner selection for sales.
     */
    private void populateDetails(HistoryResponse historyResponse) {

        AccountsList[] accountsList = historyResponse.getAccountsList();

        ArrayList<LocationList> locationArrayList = new ArrayList<>();
        for(int accountindex =0; accountindex < accountsList.length ; accountindex++){
            AccountsList account = accountsList[accountindex] ;
            LocationList[] locationList = account.getLocationList();
            for(int locationIndex = 0; locationIndex < locationList.length ; locationIndex++){
                LocationList location = locationList[locationIndex];
                locationArrayList.add(location);

            }
        }

        // The current month arrives as a string, and a non-numeric value makes parseInt throw
        // NumberFormatException.
        String currentMonthNo = historyResponse.getCurrentMonth();
        Integer currentMonth = Integer.parseInt(currentMonthNo);


        // Six month headers, newest first; before June they wrap into the previous year
        ArrayList<String> monthlist = new ArrayList<>();
        // From June on, all six months fall in the same year. For 8, the loop runs i from 8 down
        // to 3, giving Aug, Jul, Jun, May, Apr, Mar. Months 1 to 5 use fixed lists that wrap into
        // the previous year's December.
        if(currentMonth >= 6){
            for(int i = currentMonth ; i > currentMonth - 6 ; i--){
                monthlist.add(getMonthName(i));
            }
        } else if(currentMonth == 5){
            monthlist.add("May");
            monthlist.add("Apr");
            monthlist.add("Mar");
            monthlist.add("Feb");
            monthlist.add("Jan");
            monthlist.add("Dec");

        }else if(currentMonth == 4){
            monthlist.add("Apr");
            monthlist.add("Mar");
            monthlist.add("Feb");
            monthlist.add("Jan");
            monthlist.add("Dec");
            monthlist.add("Nov");
        }else if(currentMonth == 3){
            monthlist.add("Mar");
            monthlist.add("Feb");
            monthlist.add("Jan");
            monthlist.add("Dec");
            monthlist.add("Nov");
            monthlist.add("Oct");
        }else if(currentMonth == 2){
            monthlist.add("Feb");
            monthlist.add("Jan");
            monthlist.add("Dec");
            monthlist.add("Nov");
            monthlist.add("Oct");
            monthlist.add("Sept");
        }else if(currentMonth == 1){
            monthlist.add("Jan");
            monthlist.add("Dec");
            monthlist.add("Nov");
            monthlist.add("Oct");
            monthlist.add("Sept");
            monthlist.add("Aug");
        }

        // Exactly six labels are read. A current month of 0 or less matches no branch, leaves the
        // list empty, and makes get(0) throw IndexOutOfBoundsException.
        firstMonthHeader.setText(monthlist.get(0));
        secondMonthHeader.setText(monthlist.get(1));
        thirdMonthHeader.setText(monthlist.get(2));
        fourthMonthHeader.setText(monthlist.get(3));
        fifthMonthHeader.setText(monthlist.get(4));
        sixthMonthHeader.setText(monthlist.get(5));

        HistoryDetailsAdapter accountDashboardAdapter = new HistoryDetailsAdapter(locationArrayList, this);
        historyRecyclerView.setAdapter(accountDashboardAdapter);

        // Totals are written column by column, with month 1 under the first header, month 2 under
        // the second, and so on.
        firstMonthTotal.setText(historyResponse.getTotalMonth1());
        secondMonthTotal.setText(historyResponse.getTotalMonth2());
        thirdMonthTotal.setText(historyResponse.getTotalMonth3());
        fourthMonthTotal.setText(historyResponse.getTotalMonth4());
        fifthMonthTotal.setText(historyResponse.getTotalMonth5());
        sixthMonthTotal.setText(historyResponse.getTotalMonth6());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promoter_fragment_dashboard_details_history);
        // The extras must be present and hold a "type" string, or the equals calls below throw.
        dashboardType = getIntent().getExtras().getString("type");
        // Shared response held by the application. It is shown directly for every non-sales type.
        historyResponse = NewPromoterApplication.getNewPromoterApplication().getHistoryResponse();

        // Default label, kept until the spinner reports its first choice.
        selectedProduct = getResources().getString(R.string.promoter_all_sales);

        if (dashboardType.equals(getResources().getString(R.string.promoter_tab_sales)) ) {
                  salesHistoryMap = NewPromoterApplication.getNewPromoterApplication().getSalesHashmap();
        }

                productArray = getResources().getStringArray(R.array.promoter_product_array);

                productLayout = (LinearLayout) findViewById(R.id.layoutSelectProduct);
                productSpinner = (Spinner) findViewById(R.id.spinnerproduct);

                closeImage = (ImageView) findViewById(R.id.imgcloseHistoryDetails);

                accountHistoryTitle = (TextView) findViewById(R.id.tvAccounthistorytitle);
                firstMonthHeader = (TextView) findViewById(R.id.tvFirstMonthHeader);
                secondMonthHeader = (TextView) findViewById(R.id.tvSecondMonthHeader);
                thirdMonthHeader = (TextView) findViewById(R.id.tvThirdMonthHeader);
                fourthMonthHeader = (TextView) findViewById(R.id.tvfourthMonthHeader );
                fifthMonthHeader = (TextView) findViewById(R.id.tvfifthMonthHeader);
                sixthMonthHeader = (TextView) findViewById(R.id.tv6thMonthHeader);
                firstMonthTotal = (TextView) findViewById(R.id.tvTotalFirstMonthValue);
                secondMonthTotal = (TextView) findViewById(R.id.tvTotalSecondMonthValue);
                thirdMonthTotal = (TextView) findViewById(R.id.tvTotalThirdMonthValue);
                fourthMonthTotal = (TextView) findViewById(R.id.tvTotalFourthMonthValue);
                fifthMonthTotal = (TextView) findViewById(R.id.tvTotalFifthMonthValue);
                sixthMonthTotal = (TextView) findViewById(R.id.tvTotalsixthMonthValue);

                if (dashboardType.equals(getResources().getString(R.string.promoter_tab_accounts))) {
                   accountHistoryTitle.setText(getResources().getString(R.string.promoter_account_visit_dashboard_history));
                } else if (dashboardType.equals(getResources().getString(R.string.promoter_tab_interaction))) {
                    accountHistoryTitle.setText(getResources().getString(R.string.promoter_walk_in_dashboard_history));
                } else if (dashboardType.equals(getResources().getString(R.string.promoter_tab_sales))) {
                    accountHistoryTitle.setText(getResources().getString(R.string.promoter_sales_dashboard_history));
                } else if (dashboardType.equals(getResources().getString(R.string.promoter_tab_upsell))) {
                    accountHistoryTitle.setText(getResources().getString(R.string.promoter_reco_dashboard_history));
                }

                // Closing clears only this activity's reference and then finishes. The
                // application's copy is not touched here.
                closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        historyResponse = null;
                        finish();
                    }
                });

        // The same dropdown layout serves both the closed spinner and its open list.
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,productArray);
        // Set layout to use when the list of choices appear
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Set Adapter to Spinner
        productSpinner.setAdapter(aa);

        historyRecyclerView = (RecyclerView)findViewById(R.id.recycler_view_history);

                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                historyRecyclerView.setHasFixedSize(true);
                historyRecyclerView.setLayoutManager(layoutManager);

                // For sales, the table is filled through the spinner listener when the spinner
                // reports its first item. Every other type fills it right away from the
                // application's response.
                if(dashboardType.equals(getResources().getString(R.string.promoter_tab_sales))) {
                      productLayout.setVisibility(View.VISIBLE);

                }else{
                    productLayout.setVisibility(View.GONE);
                    populateDetails(historyResponse);
                }

                productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                           // The selected label is the key into salesHistoryMap. A missing key
                           // shows a toast and keeps the last table, and a key mapped to null
                           // changes nothing.
                           selectedProduct = adapterView.getItemAtPosition(i).toString();
                        if(salesHistoryMap != null) {
                            if (salesHistoryMap.containsKey(selectedProduct)) {
                                historyResponse = salesHistoryMap.get(selectedProduct);
                                if (historyResponse != null) {
                                    populateDetails(historyResponse);
                                }
                            } else {
                                Toast.makeText(DashboardDetailsHistoryActivity.this, "Data not available", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
    }
    /**
     * Static entry point that lets other code fill a given activity instance with a response.
     */
    public static void populateDetailsOf(DashboardDetailsHistoryActivity activity,HistoryResponse historyResponse) {
        activity.populateDetails(historyResponse);
    }

    @Override
    public final void onSuccess2(int isApiCalled) {
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

}
