/*
 * Abstract base for a sale-closure form: the constructor stores the root view, fragment manager,
 * follow-up item, promoter flag and context, and subclasses find their views, validate input,
 * report a spinner position and build the engagement result.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zalmevex.promotersdk.app.vo.FollowUpCustomerDetailsVO;
import com.zalmevex.promotersdk.app.vo.SalesCustomerEngagement;

public abstract class SaleClosureViewHndler
{

    public View rootView;
    public FragmentManager mFragmentManager;
    /**
     * Starts at 0; not set by the constructor.
     */
    public int spinnerPosition = 0;
    public boolean IsPromoter;
    public FollowUpCustomerDetailsVO mItem;
    /**
     * Not set by the constructor; subclasses fill it and return it through getSalesCustomerEng.
     */
    public SalesCustomerEngagement msalesCustomerEng;
    public Context mContext;

    public abstract void findViewsById();


    public abstract boolean isValid();


    public abstract int getSpinnerPosition();

    public abstract SalesCustomerEngagement getSalesCustomerEng();


    public SaleClosureViewHndler(View rview, FragmentManager mFragmentManager,FollowUpCustomerDetailsVO item,boolean isPromoter,Context context)
    {
        this.rootView= rview;
        this.mFragmentManager = mFragmentManager;
        mItem=item;
        IsPromoter=isPromoter;
        mContext=context;
    }


}
