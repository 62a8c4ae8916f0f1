/*
 * Backs many list screens with one RecyclerView adapter: the int given to a constructor selects
 * the screen, getItemViewType returns that same value for every position, so onCreateViewHolder
 * builds one layout and holder class per adapter and onBindViewHolder sends each position to the
 * matching bind method. Rows come from a single untyped list. Most bind methods cast that list to
 * the screen's element type and store it in a typed field, which the holders' click handlers, the
 * static getters and the animateTo family read later, so those see data only after at least one
 * row has been bound. Clicks go to one OnItemClickListener with the tapped view, the row object
 * and usually the view type. The AES and CEO dashboard tables add a trailing totals row taken from
 * totalsVo, and a static operator list is shared by all instances for getOperatoreList.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.PromotersFilterListActivity;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.admin.CEORequestVO;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.FontManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.fragments.AESTmDashboardFragment;
import com.zalmevex.promotersdk.app.fragments.AESWhitelistNumberFragment;
import com.zalmevex.promotersdk.app.fragments.TMListFragment;
import com.zalmevex.promotersdk.app.navigationDrawer.NavigationMainActivity;
import com.zalmevex.promotersdk.app.tmAbove.vo.HeirarchyUserVo;
import com.zalmevex.promotersdk.app.tmAbove.vo.HeirarchyVo;
import com.zalmevex.promotersdk.app.vo.AESAccDetailVo;
import com.zalmevex.promotersdk.app.vo.AESBaseTMDashboardVO;
import com.zalmevex.promotersdk.app.vo.AESKPIDetailVo;
import com.zalmevex.promotersdk.app.vo.AESTMDashboardVO;
import com.zalmevex.promotersdk.app.vo.AESUserProfileVO;
import com.zalmevex.promotersdk.app.vo.AttendanceStatus;
import com.zalmevex.promotersdk.app.vo.AttendenceStatusVo;
import com.zalmevex.promotersdk.app.vo.LocationDetailsVO;
import com.zalmevex.promotersdk.app.vo.LocationVO;
import com.zalmevex.promotersdk.app.vo.MenuDetailsDisplay;
import com.zalmevex.promotersdk.app.vo.ShortCodeVo;
import com.zalmevex.promotersdk.app.vo.StoreDetailVo;
import com.zalmevex.promotersdk.app.vo.StoreOperatorVo;
import com.zalmevex.promotersdk.app.vo.TabularDashBoardView;
import com.zalmevex.promotersdk.app.vo.TabularViewRes;
import com.zalmevex.promotersdk.app.vo.UpperHierarchyVO;
import com.zalmevex.promotersdk.app.vo.UserProfileVO;
import com.zalmevex.promotersdk.app.vo.UserScoreVo;
import com.zalmevex.promotersdk.app.voActivation.ActivityVo;
import com.zalmevex.promotersdk.app.voActivation.ProjectElement;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.imageloadinglib.LoadImage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders are inner, non-static classes, so their click handlers can reach this adapter's
 * listener, its cached lists and its notify methods through RecyclerViewAdapter.this.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private static final String TAG = RecyclerViewAdapter.class.getSimpleName();
    /**
     * View-type codes. An adapter is built for exactly one of them and reports it for every row.
     * CEO_DASHBOARD and TM_PRO_TABULAR_DATA are also compared with NavigationMainActivity's
     * current fragment ID in bindViewHolderCEOTabular, so their numeric values matter outside this
     * class too.
     */
    public static final int ACTIVE_PROMOTERS_LIST = 0;
    public static final int WHITE_LISTED_PROMOTERS_LIST = 1;
    public static final int TRANSFER_PROMOTER = 2;
    public static final int PRESENT_PROMOTERS_LIST = 3;
    public static final int ABSENT_PROMOTERS_LIST = 4;
    public static final int TABULAR_DATA_LIST = 5;
    public static final int PRO_LIST = 6;
    public static final int STORE_LIST = 7;
    public static final int ACC_LOC_COMBINATION = 8;
    public static final int CREATE_PROFILE_ACC_LOC_COMBINATION = 9;
    public static final int AES_ACC_EDIT = 10;
    public static final int AES_LIST_REG = 11;
    public static final int AES_LIST_WHL = 12;
    public static final int TABULAR_AES_DATA_LIST = 13;
    public static final int TM_LIST = 14;
    public static final int AES_TM_KPI_DETAIL_LIST = 15;
    public static final int NEW_ACCOUNT_REQUEST_LIST = 16;
    public static final int VIEW_ACCOUNTS_ACC_LOC_COMBINATION = 17;
    public static final int CEO_List = 18;
    public static final int HEIRARCHY_LIST = 19;
    public static final int CEO_SALES_DASHBOARD = 20;
    public static final int BREAD_CRUM = 21;
    public static final int HEIRARCHY_ACC_LIST = 22;
    public static final int CEO_DASHBOARD =23;
    public static final int ACT_STATUS =24;
    public static final int TM_PRO_TABULAR_DATA = 25;
    public static final int TM_PRO_TABULAR_DATA_PRO_WISE = 26;
    public static final int SHORT_CODE_LIST = 27;
    public static final int COMPL_HEIRARCHY_LIST = 28;
    public static final int COMPL_HEIRARCHY_LIST_Dash = 29;
    public static final int DG_RANKS = 30;
    public static final int OPERATOR_SELECTION = 31;
    public static final int ATTENDANCE_NOTES = 32;
    public static final int USER_SELCTION = 33;
    public static final int NAV_USER_SELCTION = 34;
    /**
     * Static, so one list is shared by every adapter instance. bindOperatorHolder points it at the
     * bound operator list and getOperatoreList filters it, so that method only has data once an
     * OPERATOR_SELECTION row has been bound.
     */
    public static List<StoreOperatorVo> operatorList;
    /**
     * Fixed for the adapter's lifetime. It picks the layout and the bind method, and inside some
     * bind and click paths it decides which field of the row object is shown or forwarded.
     */
    public final int viewType;
    public List<MenuDetailsDisplay> menuDetailsList;
    private  ArrayList<LocationVO> mLocationList;
    private  ArrayList<LocationDetailsVO> mLocationDetailsList;
    private  ArrayList<AESAccDetailVo>  mAesAccDetailList;
    /**
     * Raw list of AESTMDashboardVO rows for the two tables that have a totals row. Its size is
     * also the index of that totals row, which is why the click handlers compare the position
     * against it.
     */
    public ArrayList tmDashboardList;
    private List<AESKPIDetailVo> mAESKPIDetailVoList;
    private List<HeirarchyUserVo> mHeirarchyUserList;
    private List<HeirarchyVo> mHeirarchyList;
    private List<CEORequestVO> ceoList;
    public ArrayList upperHierarchyList;
    private final Context mContext;
    /**
     * Holds the values for the totals row. Only the four-argument constructor sets it, so the
     * TABULAR_AES_DATA_LIST and CEO_DASHBOARD screens need that constructor.
     */
    public AESBaseTMDashboardVO totalsVo;
    public ArrayList activityList;
    public ArrayList shortCodeList;
    public ArrayList<TabularDashBoardView> tabularDashboardList;
    /**
     * The one backing list for every view type; getItemCount reads it. The typed fields above are
     * casts of this same reference made during binding, so removals and inserts done through them
     * change this list as well.
     */
    private List<?> array;
    /**
     * One listener for all rows. Holders look it up at click time, so a listener set after the
     * rows exist still receives clicks.
     */
    private OnItemClickListener mItemClickListener;
    private List<UserProfileVO> promoters;
    private List<AttendenceStatusVo.AttendenceStatusListItem> attendeneList;
    private List<StoreDetailVo> stores;
    private List<TabularViewRes.TabularItems> tabularItems;
    private Boolean[] chk;
    private List<AESUserProfileVO> aesUserList;

    /**
     * Copies the caller's list into a new ArrayList, so later edits to the caller's list reach the
     * adapter only through setData. The copy is also what makes the ArrayList casts in the bind
     * methods succeed.
     */
    public RecyclerViewAdapter(List<?> lst, int viewType, Context context) {
        this.array = new ArrayList<>(lst);
        this.viewType = viewType;
        mContext = context;
        if (viewType == PRO_LIST)
            chk = new Boolean[lst.size()];
    }
    /**
     * Same as the list constructor, but also keeps the totals object shown in the last row of the
     * AES and CEO dashboard tables.
     */
    public RecyclerViewAdapter(List<?> array, int viewType, AESBaseTMDashboardVO totalsVo, Context context) {
        this.array = new ArrayList<>(array);
        this.viewType = viewType;
        mContext = context;
        this.totalsVo = totalsVo;
        if (viewType == PRO_LIST)
            chk = new Boolean[array.size()];
    }

    /**
     * Leaves array unset, so setData has to supply a list before the RecyclerView asks for the
     * item count.
     */
    public RecyclerViewAdapter(Context mContext, int list) {
        this.mContext = mContext;
        this.viewType = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
          public ViewHolder(View v) {
            super(v);

        }
    }

    /**
     * Changes the bound promoter list into models with per-item notifications instead of a full
     * refresh: removals first, then insertions, then moves, the order the index arithmetic depends
     * on. For current [A, B, C] and target [C, A]: B is removed, giving [A, C]; nothing is
     * inserted; the move pass puts A at index 1, giving [C, A]. Items are matched with equals(),
     * and promoters must already hold the bound list.
     */
    public void animateTo(List<UserProfileVO> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * Same remove, add, move sequence for stores, working on the stores field set by
     * bindViewHolderForStoreList.
     */
    public void animateToStore(List<StoreDetailVo> models) {
        applyAndAnimateStoreRemovals(models);
        applyAndAnimateStoreAdditions(models);
        applyAndAnimateStoreMovedItems(models);
    }

    /**
     * Same sequence for the hierarchy rows in upperHierarchyList, set by bindViewHeirarchyHolder.
     */
    public void animateToTL(List<UpperHierarchyVO> models) {
        applyAndAnimateRemovalsTL(models);
        applyAndAnimateAdditionsTL(models);
        applyAndAnimateMovedItemsTL(models);
    }


    /**
     * Same sequence for the AES user rows in aesUserList, set by bindViewHolderAESList.
     */
    public void animateToAeslist(List<AESUserProfileVO> models) {
        applyAndAnimateAesRemovalslist(models);
        applyAndAnimateAesAdditionslist(models);
        applyAndAnimateAesMovedItemslist(models);
    }
    /**
     * Same sequence for the CEO request rows in ceoList, set by bindViewHolderCEO.
     */
    public void animateToCEO(List<CEORequestVO> models) {
        applyAndAnimateCEORemovals(models);
        applyAndAnimateCEOAdditions(models);
        applyAndAnimateCEOMovedItems(models);
    }

    /**
     * Walks from the end, so removing index i never shifts an index the loop has still to visit.
     */
    private void applyAndAnimateAesRemovalslist(List<AESUserProfileVO> models) {
        for (int i = aesUserList.size() - 1; i >= 0; i--) {
            final AESUserProfileVO model = aesUserList.get(i);
            if (!models.contains(model)) {
                removeAeslist(i);
            }

        }
    }
    /**
     * Goes backward for the same reason as the other removal passes. Each dropped request is
     * announced on its own, so the RecyclerView can animate it.
     */
    private void applyAndAnimateCEORemovals(List<CEORequestVO> models) {
        for (int i = ceoList.size() - 1; i >= 0; i--) {
            final CEORequestVO model = ceoList.get(i);
            if (!models.contains(model)) {
                removeCEO(i);
            }

        }
    }

    /**
     * Removes and announces one AES row. The position must be valid in aesUserList, which is the
     * same list as array after binding, so getItemCount shrinks with it.
     */
    public AESUserProfileVO removeAeslist(int position) {
        final AESUserProfileVO model = aesUserList.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    /**
     * Removes and announces one CEO row. Because ceoList aliases array, the adapter's count and
     * the RecyclerView's view of it stay in step.
     */
    public CEORequestVO removeCEO(int position) {
        final CEORequestVO model = ceoList.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    /**
     * Keeps only promoters found in models. For current [A, B, C] and models [A, C], only index 1
     * is removed.
     */
    private void applyAndAnimateRemovals(List<UserProfileVO> models) {
        for (int i = promoters.size() - 1; i >= 0; i--) {
            final UserProfileVO model = promoters.get(i);
            if (!models.contains(model)) {
                removeItem(i);
            }

        }
    }

    /**
     * The cast is needed because upperHierarchyList is declared as a raw ArrayList.
     */
    private void applyAndAnimateRemovalsTL(List<UpperHierarchyVO> models) {
        for (int i = upperHierarchyList.size() - 1; i >= 0; i--) {
            final UpperHierarchyVO model = (UpperHierarchyVO) upperHierarchyList.get(i);
            if (!models.contains(model)) {
                removeItemTL(i);
            }

        }
    }

    /**
     * Drops stores no longer present in models, walking backward so the remaining indices stay
     * valid.
     */
    private void applyAndAnimateStoreRemovals(List<StoreDetailVo> models) {
        for (int i = stores.size() - 1; i >= 0; i--) {
            final StoreDetailVo model = stores.get(i);
            if (!models.contains(model)) {
                removeStores(i);
            }

        }
    }

    /**
     * Inserts each missing model at its index in the target list. Going forward means every
     * earlier target model is already in the list, so the list has at least i elements and the
     * insert index is in range.
     */
    private void applyAndAnimateAesAdditionslist(List<AESUserProfileVO> models) {
        for (int i = 0, count = models.size(); i < count; i++) {
            final AESUserProfileVO model = models.get(i);
            if (!aesUserList.contains(model)) {
                addAeslist(i, model);
            }
        }
    }
    /**
     * Forward insertion pass for CEO requests, using the same index reasoning as the other
     * addition passes.
     */
    private void applyAndAnimateCEOAdditions(List<CEORequestVO> models) {
        for (int i = 0, count = models.size(); i < count; i++) {
            final CEORequestVO model = models.get(i);
            if (!ceoList.contains(model)) {
                addCEO(i, model);
            }
        }
    }

    /**
     * Inserts and announces one row. A position equal to the current size appends.
     */
    public void addAeslist(int position, AESUserProfileVO model) {
        aesUserList.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Inserts a CEO request and announces it. Position may equal the list size to append.
     */
    public void addCEO(int position, CEORequestVO model) {
        ceoList.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * For current [A] and models [B, A], B is missing at index 0 and is inserted there, giving [B,
     * A].
     */
    private void applyAndAnimateAdditions(List<UserProfileVO> models) {
        for (int i = 0, count = models.size(); i < count; i++) {
            final UserProfileVO model = models.get(i);
            if (!promoters.contains(model)) {
                addItem(i, model);
            }
        }
    }

    /**
     * Hierarchy version of the forward insertion pass.
     */
    private void applyAndAnimateAdditionsTL(List<UpperHierarchyVO> models) {
        for (int i = 0, count = models.size(); i < count; i++) {
            final UpperHierarchyVO model = models.get(i);
            if (!upperHierarchyList.contains(model)) {
                addItemTL(i, model);
            }
        }
    }

    /**
     * Store version of the forward insertion pass.
     */
    private void applyAndAnimateStoreAdditions(List<StoreDetailVo> models) {
        for (int i = 0, count = models.size(); i < count; i++) {
            final StoreDetailVo model = models.get(i);
            if (!stores.contains(model)) {
                addStores(i, model);
            }
        }
    }

    /**
     * Walks target positions from the end and moves each model that sits elsewhere. After the
     * removal and addition passes every target model is present, and the fromPosition >= 0 check
     * still guards the case where it is not.
     */
    private void applyAndAnimateAesMovedItemslist(List<AESUserProfileVO> models) {
        for (int toPosition = models.size() - 1; toPosition >= 0; toPosition--) {
            final AESUserProfileVO model = models.get(toPosition);
            final int fromPosition = aesUserList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveAeslist(fromPosition, toPosition);
            }
        }
    }
    /**
     * CEO version of the backward move pass.
     */
    private void applyAndAnimateCEOMovedItems(List<CEORequestVO> models) {
        for (int toPosition = models.size() - 1; toPosition >= 0; toPosition--) {
            final CEORequestVO model = models.get(toPosition);
            final int fromPosition = ceoList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveCEO(fromPosition, toPosition);
            }
        }
    }

    /**
     * For current [B, A, C] and target [A, B, C]: position 2 holds C already; position 1 wants B,
     * found at 0, so it is moved 0 to 1, giving [A, B, C]; position 0 then already holds A.
     */
    private void applyAndAnimateMovedItems(List<UserProfileVO> models) {
        for (int toPosition = models.size() - 1; toPosition >= 0; toPosition--) {
            final UserProfileVO model = models.get(toPosition);
            final int fromPosition = promoters.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Hierarchy version of the backward move pass.
     */
    private void applyAndAnimateMovedItemsTL(List<UpperHierarchyVO> models) {
        for (int toPosition = models.size() - 1; toPosition >= 0; toPosition--) {
            final UpperHierarchyVO model = models.get(toPosition);
            final int fromPosition = upperHierarchyList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItemTL(fromPosition, toPosition);
            }
        }
    }

    /**
     * Store version of the backward move pass.
     */
    private void applyAndAnimateStoreMovedItems(List<StoreDetailVo> models) {
        for (int toPosition = models.size() - 1; toPosition >= 0; toPosition--) {
            final StoreDetailVo model = models.get(toPosition);
            final int fromPosition = stores.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveStores(fromPosition, toPosition);
            }
        }
    }
    /**
     * Inserts a store at position and announces the insertion.
     */
    public void addStores(int position, StoreDetailVo model) {
        stores.add(position, model);
        notifyItemInserted(position);
    }
    /**
     * Removes first and then inserts at toPosition in the shortened list. notifyItemMoved reports
     * the same pair, so the RecyclerView animates one row sliding.
     */
    public void moveAeslist(int fromPosition, int toPosition) {
        final AESUserProfileVO model = aesUserList.remove(fromPosition);
        aesUserList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Same remove-then-insert move for CEO rows, announced as one move.
     */
    public void moveCEO(int fromPosition, int toPosition) {
        final CEORequestVO model = ceoList.remove(fromPosition);
        ceoList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }
    /**
     * Same remove-then-insert move for store rows, announced as one move.
     */
    public void moveStores(int fromPosition, int toPosition) {
        final StoreDetailVo model = stores.remove(fromPosition);
        stores.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Inserts a promoter and announces it. promoters aliases array, so getItemCount grows too.
     */
    public void addItem(int position, UserProfileVO model) {
        promoters.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Inserts a hierarchy entry into the raw list and announces it.
     */
    public void addItemTL(int position, UpperHierarchyVO model) {
        upperHierarchyList.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Moves a promoter with the remove-then-insert step and reports one move.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final UserProfileVO model = promoters.remove(fromPosition);
        promoters.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * The cast is needed because the raw list returns Object.
     */
    public void moveItemTL(int fromPosition, int toPosition) {
        final UpperHierarchyVO model = (UpperHierarchyVO) upperHierarchyList.remove(fromPosition);
        upperHierarchyList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Removes a promoter, announces it and returns it to the caller.
     */
    public UserProfileVO removeItem(int position) {
        final UserProfileVO model = promoters.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    /**
     * Removes a hierarchy entry, announces it and returns it, cast from the raw list.
     */
    public UpperHierarchyVO removeItemTL(int position) {
        final UpperHierarchyVO model = (UpperHierarchyVO) upperHierarchyList.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    /**
     * Removes a store, announces it and returns it.
     */
    public StoreDetailVo removeStores(int position) {
        final StoreDetailVo model = stores.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Empties shortCodeList, which after a short-code bind is the same list as array, so the item
     * count drops to zero. A SHORT_CODE_LIST row must have been bound first so that the field is
     * set.
     */
    public void clear() {
        shortCodeList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to that same list and refreshes every row. The parameter shadows the field, hence
     * this.shortCodeList.
     */
    public void addAll(List<ShortCodeVo> shortCodeList) {
        this.shortCodeList.addAll(shortCodeList);
        notifyDataSetChanged();
    }

    /**
     * Keeps the new list by reference, unlike the constructors, which copy. Passing the list
     * already held skips the refresh. The bind methods cast to ArrayList, so callers pass an
     * ArrayList for those view types; the typed caches pick up the new list on the next bind.
     */
    public void setData(List<?> newData) {
        if (this.array != newData) {
            this.array = newData;
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces any previous listener. Null turns click forwarding off, because every handler
     * checks for null first.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    // The two dashboard tables get one extra row for the totals
    @Override
    public int getItemCount() {
        // With three dashboard rows the count is 4, and position 3, equal to array.size(), is the
        // totals row that the bind methods detect.
        if (viewType == TABULAR_AES_DATA_LIST || viewType == CEO_DASHBOARD) {
            return array.size() + 1;
        }
        return array.size();
    }

    /**
     * Dispatches on the holder's view type, which is always this adapter's viewType. The casts
     * hold because onCreateViewHolder made the matching holder class for the same code.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // - get data from your itemsData at this position
        // - replace the contents of the view with that itemsData

        switch (holder.getItemViewType()) {
            case PRO_LIST:
                bindViewHolderForProList((PromoterListViewHolder) holder, position, holder.getItemViewType());
                break;
            case STORE_LIST:
                bindViewHolderForStoreList((StoreListViewHolder) holder, position, holder.getItemViewType());
                break;
            case WHITE_LISTED_PROMOTERS_LIST:
            case ACTIVE_PROMOTERS_LIST:
                bindViewHolderForPromoters((PromoterViewHolder) holder, position, holder.getItemViewType());
                break;
            case TABULAR_DATA_LIST:
                bindViewHolderForTabularListList((TabularViewHolder) holder, position, holder.getItemViewType());
                break;
            // Present and absent lists share the promoter holder but bind attendance items, and
            // PromoterViewHolder's click handler switches to the attendance list for these two
            // codes to match.
            case PRESENT_PROMOTERS_LIST:
                bindViewHolderForAttendanceList((PromoterViewHolder) holder, position, holder.getItemViewType());
                break;
            case ABSENT_PROMOTERS_LIST:
                bindViewHolderForAttendanceList((PromoterViewHolder) holder, position, holder.getItemViewType());
                break;
            case CREATE_PROFILE_ACC_LOC_COMBINATION:
                bindViewHolderAesCreateProfile((AESAccountsHolder) holder, position, holder.getItemViewType());
                break;
            case AES_ACC_EDIT:
                bindViewHolderAesAccEdit((AESAccEditHolder) holder, position, holder.getItemViewType());
                break;
            case AES_LIST_REG:
            case AES_LIST_WHL:
                bindViewHolderAESList((AESListHolder) holder, position, holder.getItemViewType());
                break;
            case VIEW_ACCOUNTS_ACC_LOC_COMBINATION:
                bindViewHolderViewAccounts((AESAccountsHolder) holder, position, holder.getItemViewType());
                break;
            case ACC_LOC_COMBINATION:
                bindViewHolderAesConbination((AESAccountsHolder) holder, position, holder.getItemViewType());
                break;
            case TABULAR_AES_DATA_LIST:
                bindViewHolderAesTabular((AESTabularHolder) holder, position, holder.getItemViewType());
                break;
            case TM_LIST:
                bindViewHolderForTMs((TMViewHolder) holder, position, holder.getItemViewType());
                break;
            case AES_TM_KPI_DETAIL_LIST:
                bindViewHolderForAESTMKPIDETAILList((AESTMKPIDetailHolder) holder, position, holder.getItemViewType());
                break;
            case NEW_ACCOUNT_REQUEST_LIST:
                bindViewHolderForNewAccountRequest((NewAccountRequestHolder) holder, position, holder.getItemViewType());
                break;
            case CEO_SALES_DASHBOARD:
                bindViewHolderForCEOTabularListList((CEOTabularViewHolder) holder, position, holder.getItemViewType());
                break;
            case BREAD_CRUM:
                bindViewHolderCrum((CrumViewHolder) holder, position, holder.getItemViewType());
                break;
            case HEIRARCHY_LIST:
            // Both hierarchy codes share one holder. bindViewHolderHeirarchy picks the element
            // type from viewType.
            case HEIRARCHY_ACC_LIST:
                bindViewHolderHeirarchy((HeirarchyViewHolder) holder, position, holder.getItemViewType());
                break;
            case CEO_List:
                bindViewHolderCEO((CEOViewHolder) holder, position, holder.getItemViewType());
                break;
            case CEO_DASHBOARD:
                bindViewHolderCEOTabular((CEOTabularHolder) holder, position, holder.getItemViewType());
                break;
            case ACT_STATUS:
                bindViewHolderStatus((StatusHolder) holder, position, holder.getItemViewType());
                break;
            case TM_PRO_TABULAR_DATA:
            case TM_PRO_TABULAR_DATA_PRO_WISE:
                bindTMPromoterDashboard((TmProTabularViewHolder) holder, position, holder.getItemViewType());
                break;
            case SHORT_CODE_LIST:
                bindViewShortCodeHolderStatus((ShortCodeHolder) holder, position, holder.getItemViewType());
                break;
            case COMPL_HEIRARCHY_LIST_Dash:
            case COMPL_HEIRARCHY_LIST:
                bindViewHeirarchyHolder((HeirarchyHolder) holder, position, holder.getItemViewType());
                break;
            case DG_RANKS:
                bindUserScoreHolder((UserScoreHolder) holder, position, holder.getItemViewType());
                break;
            case OPERATOR_SELECTION:
                bindOperatorHolder((OperatorHolder) holder, position, holder.getItemViewType());
                break;
            case ATTENDANCE_NOTES:
                bindAttendanceNotesHolder((AttendanceNotesHolder) holder, position, holder.getItemViewType());
                break;
            case USER_SELCTION:
            case NAV_USER_SELCTION:
                bindUserSelectionHolder((UserSelectionHolder) holder, position, holder.getItemViewType());
                break;
        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case NAV_USER_SELCTION:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_item_user_selection_drawer, parent, false);
                return new UserSelectionHolder(v, viewType);
            case USER_SELCTION:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_item_user_selection, parent, false);
                return new UserSelectionHolder(v, viewType);
            case ATTENDANCE_NOTES:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_item_attendance_notes, parent, false);
                return new AttendanceNotesHolder(v, viewType);
            case OPERATOR_SELECTION:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_layout_check_box, parent, false);
                return new OperatorHolder(v, viewType);
            case DG_RANKS:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_item_dg_ranks, parent, false);
                return new UserScoreHolder(v, viewType);
            case COMPL_HEIRARCHY_LIST:
            case COMPL_HEIRARCHY_LIST_Dash:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_item_heirarchy_promoter, parent, false);
                return new HeirarchyHolder(v, viewType);
            case SHORT_CODE_LIST:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_item_short_code, parent, false);
                return new ShortCodeHolder(v, viewType);
            case ACT_STATUS:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_layout_activation_status, parent, false);
                return new StatusHolder(v, viewType);
            case CEO_DASHBOARD:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_layout_ceo_accdashboard, parent, false);
                return new CEOTabularHolder(v, viewType);
            case BREAD_CRUM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_layout_bread_crum_heirarchy, parent, false);
                return new CrumViewHolder(v, viewType);
            case CEO_SALES_DASHBOARD:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_layout_ceo_saledashboard, parent, false);
                return new CEOTabularViewHolder(v, viewType);
            case HEIRARCHY_LIST:
            case HEIRARCHY_ACC_LIST:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_layout_heirachy_item, parent, false);
                return new HeirarchyViewHolder(v, viewType);
            case CEO_List:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_admin_ceo_list_item, parent, false);
                return new CEOViewHolder(v, viewType);
            case ACTIVE_PROMOTERS_LIST:
            case WHITE_LISTED_PROMOTERS_LIST:
            case PRESENT_PROMOTERS_LIST:
            case ABSENT_PROMOTERS_LIST:
                // Four promoter list types share the same row layout and holder; only the bind
                // method and the data forwarded on click differ.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_fragmment_item_promoter, parent, false);
                return new PromoterViewHolder(v, viewType);
            case TABULAR_DATA_LIST:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_fragment_tabular_view, parent, false);
                return new TabularViewHolder(v, viewType);
            case TM_PRO_TABULAR_DATA:
            case TM_PRO_TABULAR_DATA_PRO_WISE:
                // Same layout as TABULAR_DATA_LIST, but with a holder that remembers the MTD
                // label's default colors so it can undo the highlight.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_fragment_tabular_view, parent, false);
                return new TmProTabularViewHolder(v, viewType);
            case PRO_LIST:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_layout_filtr_pro_view, parent, false);
                return new PromoterListViewHolder(v, viewType);
            case STORE_LIST:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_fragment_item_store_list, parent, false);
                return new StoreListViewHolder(v, viewType);
            case ACC_LOC_COMBINATION:
            case CREATE_PROFILE_ACC_LOC_COMBINATION:
            case VIEW_ACCOUNTS_ACC_LOC_COMBINATION:
                // Three account screens share one row. AESAccountsHolder decides from the type
                // whether the delete control is shown.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_layout_create_profile_aes_view_accounts_item, parent, false);
                return new AESAccountsHolder(v, viewType);
            case AES_LIST_REG:
            case AES_LIST_WHL:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_fragment_aes_listing_item, parent, false);
                return new AESListHolder(v, viewType);
            case AES_ACC_EDIT:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_layout_aes_acc_edit, parent, false);
                return new AESAccEditHolder(v, viewType);
            case TABULAR_AES_DATA_LIST:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_item_aes_tabular, parent, false);
                return new AESTabularHolder(v, viewType);
            case TM_LIST:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_fragmment_item_tm_list, parent, false);
                return new TMViewHolder(v, viewType);
            case AES_TM_KPI_DETAIL_LIST:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_aes_tm_kpi_detail_list_item, parent, false);
                return new AESTMKPIDetailHolder(v, viewType);
            case NEW_ACCOUNT_REQUEST_LIST:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_new_account_request_list_item, parent, false);
                return new NewAccountRequestHolder(v, viewType);
            default:
                return null;
        }
    }

    /**
     * The row and its card both forward the store at this position, read from stores as set by the
     * last store bind.
     */
    public class StoreListViewHolder extends ViewHolder implements View.OnClickListener {
        public final TextView addressView;
        public final TextView nameView;
        public final TextView userTypeView;
        public final int viewType;

        public StoreListViewHolder(View v, int list) {
            super(v);
            v.setOnClickListener(this);
            CardView cardView = (CardView) v.findViewById(R.id.cv);
            cardView.setOnClickListener(this);
            viewType = list;
            addressView = (TextView) v.findViewById(R.id.tv_address);
            TextView lapuNumberView = (TextView)v.findViewById(R.id.tv_lapu_number);
            nameView = (TextView) v.findViewById(R.id.tv_name);
            userTypeView = (TextView) v.findViewById(R.id.tv_userType);
        }


        @Override
        public void onClick(View v) {
            final OnItemClickListener listener = getItemClickListener(RecyclerViewAdapter.this);
            if (listener != null) {
                listener.onItemClick(v, getStores(RecyclerViewAdapter.this).get(getPosition()), viewType);
            }
        }


    }
    /**
     * Shows the store name, or NA when it is empty, and puts the getLapuNumber value in the
     * address view, or an empty string when it is empty. The promoter type is shown as returned.
     */
    private void bindViewHolderForStoreList(StoreListViewHolder holder, final int pos, int viewTyp) {
        // Refreshes the stores cache from array on every bind; getStores, the click handler and
        // animateToStore read that cache.
        stores = ((ArrayList<StoreDetailVo>) array);
        String addres = stores.get(pos).getLapuNumber();
        String name = stores.get(pos).getStoreName();
        if (TextUtils.isEmpty(name) || name == null) {
            name = "NA";
        }

        holder.nameView.setText(name);
        if (TextUtils.isEmpty(addres) || addres == null) {
            addres = "";
        }
        holder.addressView.setText(addres);
        holder.userTypeView.setText(stores.get(pos).getPromoterType());

    }

    /**
     * Name, address, card and inner layout all use the same handler, so a tap anywhere on the row
     * reaches the listener, and v tells which view was hit.
     */
    public class PromoterListViewHolder extends ViewHolder implements View.OnClickListener {
        public final TextView addressView;
        public final TextView nameView;
        public final TextView userTypeView;
        public final int viewType;

        public PromoterListViewHolder(View v, int list) {
            super(v);
            v.setOnClickListener(this);
            CardView cardView = (CardView) v.findViewById(R.id.cv);
            cardView.setOnClickListener(this);
            viewType = list;
            nameView = (TextView) v.findViewById(R.id.tv_promoter_name);
            userTypeView = (TextView) v.findViewById(R.id.userType);
            nameView.setOnClickListener(this);
            addressView = (TextView) v.findViewById(R.id.tv_address);
            addressView.setOnClickListener(this);
            RelativeLayout relativeLayout = (RelativeLayout) v.findViewById(R.id.rl);
            relativeLayout.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            final OnItemClickListener listener = getItemClickListener(RecyclerViewAdapter.this);
            // Forwards only for PRO_LIST, the one type built with this holder.
            if (listener != null && viewType == RecyclerViewAdapter.PRO_LIST) {
                listener.onItemClick(v, getPromoters(RecyclerViewAdapter.this).get(getPosition()), viewType);
            }
        }
    }

    /**
     * Caches the promoter list for clicks and animateTo. Name and location fall back to NA, and
     * the user type is shown as returned.
     */
    private void bindViewHolderForProList(PromoterListViewHolder holder, final int pos, int viewTyp) {
        promoters = ((ArrayList<UserProfileVO>) array);
        String name = promoters.get(pos).getName();
        String userId = promoters.get(pos).getUserId();
        boolean isSelected = PromotersFilterListActivity.set.contains(userId);
        LogUtils.logD(TAG,"contains "+isSelected);
        if (TextUtils.isEmpty(name)) {
            name = "NA";
        }
        holder.nameView.setText(name);
        holder.userTypeView.setText(promoters.get(pos).getUserType());
        String addres = promoters.get(pos).getLocationName();
        if (TextUtils.isEmpty(addres)) {
            addres = "NA";
        }
        holder.addressView.setText(addres);

    }
/**
 * Fills a hierarchy card from UpperHierarchyVO. COMPL_HEIRARCHY_LIST shows the profile image and a
 * level number, while COMPL_HEIRARCHY_LIST_Dash hides the image area and the level. The branch
 * reads the adapter's viewType, which equals the holder's type because one adapter serves one
 * type.
 */
private void bindViewHeirarchyHolder(HeirarchyHolder holder, final int pos, int viewTyp) {
    upperHierarchyList = ((ArrayList<UpperHierarchyVO>) array);
    UpperHierarchyVO userProfileVO = (UpperHierarchyVO) upperHierarchyList.get(pos);

    if (TextUtils.isEmpty(userProfileVO.getMobileNumber())) {
        holder.contactView.setText("");
    } else {
        holder.contactView.setText(userProfileVO.getMobileNumber());
    }
    if (TextUtils.isEmpty(userProfileVO.getUserName())) {
        holder.nameView.setText("" );
    } else {
        holder.nameView.setText(userProfileVO.getUserName());
    }
    // In the full list, position 0 is the viewing user: a non-empty role gets the suffix " (You)"
    // and the level stays blank, while a row at position 2 shows level 2.
    if(viewType == COMPL_HEIRARCHY_LIST){
        if (TextUtils.isEmpty(userProfileVO.getRole())) {
            holder.roleNameView.setText("" );
        } else {
            if(pos==0) {
                holder.roleNameView.setText(userProfileVO.getRole() +" (You)");
            }else {
                holder.roleNameView.setText(userProfileVO.getRole());
            }
        }
        //setting image here
        if (!TextUtils.isEmpty(userProfileVO.getUserImage())) {
            // The loader needs mContext to be a FragmentActivity and takes the stored verification
            // token. Any exception is caught so the rest of the row still binds.
            try {

                LoadImage.INSTANCE.
                        loadingCircularImageForProfile((FragmentActivity)mContext, userProfileVO.getUserImage(),
                                PreferenceManager.getVerificationToken(mContext), holder.profileImage,
                                null);
            } catch (Exception e) {
            }
        } else {
            // Puts back the layout's original drawable, so a recycled holder does not keep the
            // previous user's photo.
            holder.profileImage.setImageDrawable(holder.defaultProfileImage);
        }
        if(pos == 0){
            holder.levelView.setText("");
        }else {
            holder.levelView.setText(String.valueOf(pos));
        }

    }else  {
        if (TextUtils.isEmpty(userProfileVO.getRole())) {
            holder.roleNameView.setText("" );
        } else {
            holder.roleNameView.setText(userProfileVO.getRole());
        }
        holder.imageLayout.setVisibility(View.GONE);
        holder.levelView.setText("");
    }
    // The icon strings are glyphs of the Font Awesome font, so both icon views need that typeface
    // to draw symbols instead of plain characters.
    holder.userIconView.setText(R.string.promoter_icon_user);
    holder.userIconView.setTypeface(FontManager.getTypeface(mContext,"fonts/fontawesome-webfont.ttf"));
    holder.callIconView.setTypeface(FontManager.getTypeface(mContext,"fonts/fontawesome-webfont.ttf"));


}
    /**
     * The row and the call layout both forward the hierarchy entry; the listener tells a call tap
     * from a row tap by v.
     */
    public class HeirarchyHolder extends ViewHolder implements View.OnClickListener {
        public final CustomTextView contactView;
        public final CustomTextView nameView;
        public final CustomTextView roleNameView;
        public final CustomTextView callIconView;
        public final CustomTextView userIconView;
        public final int viewType;
        public final TextView levelView;
        public final RelativeLayout imageLayout;
        public final ImageView profileImage;
        private final Drawable defaultProfileImage;

        public HeirarchyHolder(View v, int list) {
            super(v);
            v.setOnClickListener(this);
            this.viewType = list;
            imageLayout = (RelativeLayout) v.findViewById(R.id.image_layout);
            LinearLayout heirarchy = (LinearLayout) v.findViewById(R.id.layoutheader);
            LinearLayout call = (LinearLayout) v.findViewById(R.id.layout_call);
            callIconView = (CustomTextView) v.findViewById(R.id.txt_call_icon);
            userIconView = (CustomTextView) v.findViewById(R.id.txt_user_icon);
            roleNameView = (CustomTextView) v.findViewById(R.id.txt_role_name);
            nameView = (CustomTextView) v.findViewById(R.id.txt_name);
            contactView = (CustomTextView) v.findViewById(R.id.txt_contact);
            levelView = (TextView) v.findViewById(R.id.txt_level);
            profileImage = (ImageView) v.findViewById(R.id.image_profile);
            // Captured once from the inflated layout, before any bind changes it, so rows without
            // an image can get it back.
            defaultProfileImage = profileImage.getDrawable();
            call.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final OnItemClickListener listener = getItemClickListener(RecyclerViewAdapter.this);
            if (listener != null) {
                // Reads upperHierarchyList directly, so a hierarchy row must have been bound
                // before this click can find its entry.
                listener.onItemClick(v, upperHierarchyList.get(getPosition()), viewType);
            }
        }


    }

    /**
     * The row and card forward the TabularItems entry at this position from the tabularItems
     * cache.
     */
    public class TabularViewHolder extends ViewHolder implements View.OnClickListener {
        public final TextView kpiLabel;
        public final TextView lmtdLabel;
        public final TextView yesterdayLabel;
        public final TextView todayLabel;
        public final TextView mtdLabel;
        public final int viewType;

        public TabularViewHolder(View v, int list) {
            super(v);
            v.setOnClickListener(this);
            CardView cardView = (CardView) v.findViewById(R.id.cv);
            cardView.setOnClickListener(this);
            viewType = list;
            kpiLabel = (TextView) v.findViewById(R.id.tv_kpi_label);
            lmtdLabel = (TextView) v.findViewById(R.id.tv_lmtd_label);
            yesterdayLabel = (TextView) v.findViewById(R.id.tv_yesterdy_label);
            todayLabel = (TextView) v.findViewById(R.id.tv_today_label);
            mtdLabel = (TextView) v.findViewById(R.id.tv_mtd_label);


        }

        @Override
        public void onClick(View v) {
            final OnItemClickListener listener = getItemClickListener(RecyclerViewAdapter.this);
            if (listener != null) {
                listener.onItemClick(v, getTabularItems(RecyclerViewAdapter.this).get(getPosition()), viewType);
            }
        }
    }

    /**
     * The row and card forward the TabularDashBoardView entry from tabularDashboardList, which
     * bindTMPromoterDashboard sets.
     */
    public class TmProTabularViewHolder extends ViewHolder implements View.OnClickListener {
        public final TextView kpiLabel;
        public final TextView lmtdLabel;
        public final TextView yesterdayLabel;
        public final TextView todayLabel;
        public final TextView mtdLabel;
        public final int viewType;

        /**
         * Kept so that the MTD label can drop the highlight color when this holder is recycled
         * onto another KPI.
         */
        private final ColorStateList defaultMtdColors;

        public TmProTabularViewHolder(View v, int list) {
            super(v);
            v.setOnClickListener(this);
            CardView cardView = (CardView) v.findViewById(R.id.cv);
            cardView.setOnClickListener(this);
            viewType = list;
            kpiLabel = (TextView) v.findViewById(R.id.tv_kpi_label);
            lmtdLabel = (TextView) v.findViewById(R.id.tv_lmtd_label);
            yesterdayLabel = (TextView) v.findViewById(R.id.tv_yesterdy_label);
            todayLabel = (TextView) v.findViewById(R.id.tv_today_label);
            mtdLabel = (TextView) v.findViewById(R.id.tv_mtd_label);
            defaultMtdColors = mtdLabel.getTextColors();


        }

        @Override
        public void onClick(View v) {
            final OnItemClickListener listener = getItemClickListener(RecyclerViewAdapter.this);
            if (listener != null) {
                listener.onItemClick(v, tabularDashboardList.get(getPosition()), viewType);
            }
        }
    }

        /**
         * A missing KPI name shows NA and each missing figure shows 0, so an empty yesterday value
         * appears as 0 rather than blank.
         */
        private void bindViewHolderForTabularListList(TabularViewHolder holder, final int pos, int viewTyp) {
        tabularItems = ((ArrayList<TabularViewRes.TabularItems>) array);

        String kpi = tabularItems.get(pos).getKpiName();
        if (TextUtils.isEmpty(kpi)) {
            kpi = "NA";
        }
        holder.kpiLabel.setText(kpi);
        String lmtd = tabularItems.get(pos).getLmtd();
        if (TextUtils.isEmpty(lmtd)) {
            lmtd = "0";
        }

        holder.lmtdLabel.setText(lmtd);
        String yesterday = tabularItems.get(pos).getYesterday();
        if (TextUtils.isEmpty(yesterday)) {
            yesterday = "0";
        }
        holder.yesterdayLabel.setText(yesterday);
        String today = tabularItems.get(pos).getToday();
        if (TextUtils.isEmpty(today)) {
            today = "0";
        }
        holder.todayLabel.setText(today);
        String mtd = tabularItems.get(pos).getMtd();
        if (TextUtils.isEmpty(mtd)) {
            mtd = "0";
        }
        holder.mtdLabel.setText(mtd);
    }
    /**
     * Binds one KPI row for both TM promoter dashboard codes, giving each figure the same empty
     * fallback and leading-zero repair before display.
     */
    private void bindTMPromoterDashboard(TmProTabularViewHolder holder, final int pos, int viewTyp) {
        tabularDashboardList = ((ArrayList<TabularDashBoardView>) array);

        String kpi = tabularDashboardList.get(pos).getKpiName();
        if (TextUtils.isEmpty(kpi)) {
            kpi = "NA";
        }
        holder.kpiLabel.setText(kpi);
        String lmtd = tabularDashboardList.get(pos).getLmtd();
        if (TextUtils.isEmpty(lmtd)) {
            lmtd = "0";
        }
        // The empty check runs first, so charAt(0) always has a character to read. A value such as
        // .75 becomes 0.75; the same repair follows for the other three columns.
        if (lmtd.charAt(0) == '.') {
            lmtd = "0" + lmtd;
        }
        holder.lmtdLabel.setText(lmtd);
        String yesterday = tabularDashboardList.get(pos).getYesterday();
        if (TextUtils.isEmpty(yesterday)) {
            yesterday = "0";
        }
        if (yesterday.charAt(0) == '.') {
            yesterday = "0" + yesterday;
        }
        holder.yesterdayLabel.setText(yesterday);
        String today = tabularDashboardList.get(pos).getToday();
        if (TextUtils.isEmpty(today)) {
            today = "0";
        }
        if (today.charAt(0) == '.') {
            today = "0" + today;
        }
        holder.todayLabel.setText(today);
        String mtd = tabularDashboardList.get(pos).getMtd();
        if (TextUtils.isEmpty(mtd)) {
            mtd = "0";
        }
        if (mtd.charAt(0) == '.') {
            mtd = "0" + mtd;
        }
        holder.mtdLabel.setText(mtd);
        // Only the KPI named Total New 4G, matched without case, gets the amber MTD color. Every
        // other row gets the saved default colors back, or a recycled holder would keep the amber.
        if(kpi.equalsIgnoreCase("Total New 4G")){
            holder.mtdLabel.setTextColor(mContext.getResources().getColor(R.color.promoter_dash_board_amber));
        } else {
            holder.mtdLabel.setTextColor(holder.defaultMtdColors);
        }
    }

    /**
     * Row, card and checkbox all forward the promoter at this position; for a checkbox tap, v is
     * the checkbox.
     */
    public class TMViewHolder extends ViewHolder implements View.OnClickListener {
        public final TextView nameView;
        public final TextView olmIdView;
        public final CheckBox checkBox;
        public final int viewType;

        public TMViewHolder(View v, int list) {
            super(v);
            v.setOnClickListener(this);
            CardView cardView = (CardView) v.findViewById(R.id.cv);
            cardView.setOnClickListener(this);
            viewType = list;
            nameView = (TextView) v.findViewById(R.id.tv_name);
            olmIdView = (TextView) v.findViewById(R.id.tv_olm_id);
            checkBox = (CheckBox) v.findViewById(R.id.check_box);
            checkBox.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            final OnItemClickListener listener = getItemClickListener(RecyclerViewAdapter.this);
            if (listener != null) {
                listener.onItemClick(v, getPromoters(RecyclerViewAdapter.this).get(getPosition()), viewType);
            }
        }
    }
    /**
     * Also sets shortCodeList to array, which clear and addAll depend on. Empty fields show blank,
     * and a non-empty type is shown after the prefix "Type : ".
     */
    private void bindViewShortCodeHolderStatus(ShortCodeHolder holder, final int pos, int viewTyp){
        shortCodeList = (ArrayList) array;
        ShortCodeVo shortCodeVo = (ShortCodeVo) shortCodeList.get(pos);
        if(TextUtils.isEmpty(shortCodeVo.getCreatedDate())) {
            holder. dateView.setText("");
        }else {
            holder. dateView.setText(shortCodeVo.getCreatedDate());
        }

        if(TextUtils.isEmpty(shortCodeVo.getShortCodeName())) {
            holder.typeView.setText("");
        }else {
            holder.typeView.setText("Type : " + shortCodeVo.getShortCodeName());
        }

        if(TextUtils.isEmpty(shortCodeVo.getShortCode())) {
            holder.numberView.setText("");
        }else {
            holder.numberView.setText(shortCodeVo.getShortCode());
        }
    }
    /**
     * Returns a new list holding only the operators whose isNearby value is the string true,
     * ignoring case, so it reflects whatever those objects hold at call time. When
     * CommonUtility.isValidList rejects the static list, the result is empty, never null.
     */
    public static  List<StoreOperatorVo> getOperatoreList() {
        List<StoreOperatorVo> storeOpList = new ArrayList<>();
       if(CommonUtility.isValidList(operatorList)){
           for (StoreOperatorVo operatorVo : operatorList)
           {
               if("true".equalsIgnoreCase(operatorVo.getIsNearby())){
                   storeOpList.add(operatorVo);
               }
           }
       }
       return storeOpList;
    }

    /**
     * The whole row forwards the MenuDetailsDisplay entry from menuDetailsList, which
     * bindUserSelectionHolder sets.
     */
    public class UserSelectionHolder extends ViewHolder implements View.OnClickListener {
        public final TextView userTypeView;
        public final int viewType;
        public final ImageView iconView;

        public UserSelectionHolder(final View v, int viewType) {
            super(v);
            v.setOnClickListener(this);
            this.viewType = viewType;
            userTypeView = (TextView) v.findViewById(R.id.txt_userType);
            iconView = (ImageView) v.findViewById(R.id.image_icon);
        }


        @Override
        public void onClick(View v) {
            final OnItemClickListener listener = getItemClickListener(RecyclerViewAdapter.this);
            if (listener != null) {
                listener.onItemClick(v, menuDetailsList.get(getPosition()), viewType);
            }
        }


    }

    /**
     * userType must be non-null because its methods are called directly. BOTH is shown as ALL. The
     * icon is picked for DG and UP; any other value, BOTH included, gets the group icon.
     */
    private void bindUserSelectionHolder(UserSelectionHolder holder, final int pos, int viewTyp){
        menuDetailsList  = (List) array;
        MenuDetailsDisplay details =  menuDetailsList.get(pos);
        String userType = details.userType;
        if(userType.equalsIgnoreCase("BOTH")) {
            holder. userTypeView.setText(String.valueOf("ALL"));
        }else{
            holder. userTypeView.setText(userType);
        }

        if(userType.equalsIgnoreCase("DG")){
            holder. iconView.setImageResource(R.drawable.promoter_cityscape);
        }else  if(userType.equalsIgnoreCase("UP")){
            holder. iconView.setImageResource(R.drawable.promoter_smartphone);
        }else {
            holder. iconView.setImageResource(R.drawable.promoter_group);
        }


    }

    /**
     * The notes layout's background must be a GradientDrawable for the cast, because binding
     * recolors that drawable in place instead of replacing it.
     */
    public class AttendanceNotesHolder extends ViewHolder implements View.OnClickListener {
        public final TextView noteText;
        public final GradientDrawable noteBackground;

        public AttendanceNotesHolder(final View v, int viewType) {
            super(v);
            v.setOnClickListener(this);
            RelativeLayout relativeLayout = (RelativeLayout) v.findViewById(R.id.notes);
            noteText = (TextView) v.findViewById(R.id.txtValue);
            noteBackground = (GradientDrawable) relativeLayout.getBackground();
        }


        @Override
        public void onClick(View v) {

        }


    }

    /**
     * Reads array directly, without a typed cache. An empty message shows Attendance and an empty
     * color gives green; otherwise the string goes to Color.parseColor, which throws
     * IllegalArgumentException for text it cannot parse.
     */
    private void bindAttendanceNotesHolder(AttendanceNotesHolder holder, final int pos, int viewTyp){
        final AttendanceStatus.AttendanceNote attendanceNote = (AttendanceStatus.AttendanceNote) array.get(pos);

        if (TextUtils.isEmpty(attendanceNote.getNoteMessage())) {
            holder.noteText.setText("Attendance");
        } else {
            holder.noteText.setText(attendanceNote.getNoteMessage());
        }
        if (TextUtils.isEmpty(attendanceNote.getColorCode())) {
            holder.noteBackground.setColor(Color.GREEN);
        } else {
            holder.noteBackground.setColor(Color.parseColor(attendanceNote.getColorCode()));
        }

    }


    /**
     * The row and checkbox forward the element taken straight from array. After binding, that is
     * the same list as operatorList.
     */
    public class OperatorHolder extends ViewHolder implements View.OnClickListener {
        public final CheckBox operatorCheckBox;
        public final int viewType;

        public OperatorHolder(final View v, int viewType) {
            super(v);
            v.setOnClickListener(this);
            this.viewType = viewType;
            operatorCheckBox = (CheckBox) v.findViewById(R.id.operatorSelection);
            operatorCheckBox.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            final OnItemClickListener listener = getItemClickListener(RecyclerViewAdapter.this);
            if (listener != null) {
                listener.onItemClick(v, getArray(RecyclerViewAdapter.this).get(getPosition()), viewType);
            }
        }


    }

    /**
     * Publishes array into the static operatorList so that getOperatoreList can filter it. The
     * name falls back to No Name.
     */
    private void bindOperatorHolder(OperatorHolder holder, final int pos, int viewTyp){
        operatorList  = (List<StoreOperatorVo>) array;
        StoreOperatorVo operatorVo   =  operatorList.get(pos);
        String operatorName = operatorVo.getOperatorName();
        if(TextUtils.isEmpty(operatorName)) {
            holder.operatorCheckBox.setText("No Name");
        }else{
            holder.operatorCheckBox.setText(operatorName);
        }
        // Checked only when isNearby equals true, ignoring case. An empty or any other value
        // unchecks, which also clears the tick a recycled holder carried.
        if(TextUtils.isEmpty(operatorVo.getIsNearby())) {
            holder.operatorCheckBox.setChecked(false);
        }else {
            if(operatorVo.getIsNearby().equalsIgnoreCase("true")){
                holder.operatorCheckBox.setChecked(true);
            }else{
                holder.operatorCheckBox.setChecked(false);
            }
        }


    }

    /**
     * Name and OLM id fall back to not found; the try keeps those defaults if reading them throws.
     * The checkbox mirrors whether the user id is in TMListFragment.checkedSet, and it is set both
     * ways so recycling never carries a tick to another user.
     */
    private void bindViewHolderForTMs(TMViewHolder holder, final int pos, int viewTyp) {
        promoters = ((ArrayList<UserProfileVO>) array);
        String name = "not found";
        String olm = "not found";
        try {
            name = promoters.get(pos).getName();
            olm = promoters.get(pos).getOlmId();
            if (TextUtils.isEmpty(name)) {
                name = "not found";
            }
            if (TextUtils.isEmpty(olm)) {
                olm = "not found";
            }
        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
        }

        holder.nameView.setText(name);
        holder.olmIdView.setText("OLMS : " + olm);

         String  userId = promoters.get(pos).getUserId();
        if(TMListFragment.checkedSet.contains(userId)){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }


    }

    /**
     * Whitelisted rows show the mobile number in the name slot; the other three promoter codes
     * show the name. Empty falls back to NA.
     */
    private void bindViewHolderForPromoters(PromoterViewHolder holder, final int pos, int viewTyp) {
        promoters = ((ArrayList<UserProfileVO>) array);

        String name = null;
        try {
            if (viewTyp == WHITE_LISTED_PROMOTERS_LIST) {
                name = promoters.get(pos).getMobileNumber();
            } else if (viewTyp == ACTIVE_PROMOTERS_LIST || viewTyp == PRESENT_PROMOTERS_LIST || viewTyp == ABSENT_PROMOTERS_LIST) {
                name = promoters.get(pos).getName();

            }
            if (TextUtils.isEmpty(name)) {
                name = "NA";
            }
        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
        }

        holder.nameView.setText(name);

        // The address is built as location, then " | ", then the getLapuNumber value, so Mall and
        // 123 give Mall | 123. A null location name is caught, leaving only the number, and an
        // empty result shows NA.
        String location = "";
        String lapuNumber = "";
        String addres = "NA";
        try {
            try {
                location = promoters.get(pos).getLocationName().concat(" | ");
            } catch (NullPointerException e) {
            }
            try {
                lapuNumber = promoters.get(pos).getLapuNumber();
            } catch (NullPointerException e) {
            }
            String combined = location.concat(lapuNumber);
            if (!TextUtils.isEmpty(combined)) {
                addres = combined;
            }
        } catch (Exception e) {
            addres = null;
            LogUtils.logD(TAG, e.getMessage());
        }
        holder.addressView.setText(addres);


    }

    /**
     * Caches attendance items for PromoterViewHolder's click handler. Name and location fall back
     * to NA. An empty count hides the badge with INVISIBLE, which keeps its space in the layout; a
     * non-empty count shows it.
     */
    private void bindViewHolderForAttendanceList(PromoterViewHolder holder, final int pos, int viewTyp) {
        attendeneList = ((ArrayList<AttendenceStatusVo.AttendenceStatusListItem>) array);
        String name = attendeneList.get(pos).getName();

        if (TextUtils.isEmpty(name)) {
            name = "NA";
        }
        holder.nameView.setText(name);
        String addres = attendeneList.get(pos).getLocationName();

        if (TextUtils.isEmpty(addres)) {
            addres = "NA";
        }
        holder.addressView.setText(addres);
        String count = attendeneList.get(pos).getAttendanceCount();
        if (TextUtils.isEmpty(count)) {
            holder.countView.setVisibility(View.INVISIBLE);

        } else {
            if (count == null) {
                holder.countView.setVisibility(View.INVISIBLE);
            } else {
                holder.countView.setVisibility(View.VISIBLE);
                holder.countView.setText(count);

            }

        }


    }

    /**
     * Only the row and the KPI header forward clicks, passing the TabularItems entry at this
     * position.
     */
    public class CEOTabularViewHolder extends ViewHolder implements View.OnClickListener {
        public final TextView kpiLabel;
        public final TextView lmtdLabel;
        public final TextView yesterdayLabel;
        public final TextView todayLabel;
        public final TextView mtdLabel;
        public final int viewType;

        public CEOTabularViewHolder(View v, int list) {
            super(v);
            v.setOnClickListener(this);
            viewType = list;
            LinearLayout headerLayout = (LinearLayout) v.findViewById(R.id.kpiheader);
            headerLayout.setOnClickListener(this);
            kpiLabel = (TextView) v.findViewById(R.id.tv_kpi_label);
            lmtdLabel = (TextView) v.findViewById(R.id.tv_lmtd_label);
            yesterdayLabel = (TextView) v.findViewById(R.id.tv_yesterdy_label);
            todayLabel = (TextView) v.findViewById(R.id.tv_today_label);
            mtdLabel = (TextView) v.findViewById(R.id.tv_mtd_label);
        }

        @Override
        public void onClick(View v) {
            final OnItemClickListener listener = getItemClickListener(RecyclerViewAdapter.this);
            if (listener != null) {
                listener.onItemClick(v, getTabularItems(RecyclerViewAdapter.this).get(getPosition()), viewType);
            }
        }
    }

    /**
     * The row and the delete area both forward the CEO request; the listener tells delete from
     * open by v.
     */
    public class CEOViewHolder extends ViewHolder implements View.OnClickListener {
        public final TextView nameView;
        public final TextView uniqueIdsView;

        public final int viewType;

        public CEOViewHolder(View v, int list) {
            super(v);
            v.setOnClickListener(this);
            viewType = list;
            RelativeLayout deleteLayout = (RelativeLayout) v.findViewById(R.id.delete_layout);
            TextView delete = (TextView) v.findViewById(R.id.img_delete);
            // The delete control is a Font Awesome glyph, so it needs that typeface, loaded
            // through the adapter's context.
            delete.setTypeface(FontManager.getTypeface(RecyclerViewAdapter.getContext(RecyclerViewAdapter.this), "fonts/fontawesome-webfont.ttf"));
            nameView = (TextView) v.findViewById(R.id.tv_name);
            uniqueIdsView = (TextView) v.findViewById(R.id.tv_unique_ids);
            deleteLayout.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            final OnItemClickListener listener = getItemClickListener(RecyclerViewAdapter.this);
            if (listener != null) {
                listener.onItemClick(v, getCeoList(RecyclerViewAdapter.this).get(getPosition()), viewType);
            }
        }
    }

    /**
     * Holds label and value pairs for lifecycle status, planned duration and current duration,
     * plus the two arrow views that bindViewHolderStatus fills or blanks together with them.
     */
    public class StatusHolder extends ViewHolder implements View.OnClickListener {
        public final CustomTextView arrowOneView;
        public final CustomTextView arrowTwoView;
        public final CustomTextView currentDurationLabel;
        public final CustomTextView lifecycleStatusLabel;
        public final CustomTextView plannedDurationLabel;
        public final CustomTextView currentDurationValue;
        public final CustomTextView lifecycleStatusValue;
        public final CustomTextView plannedDurationValue;

        public StatusHolder(View v, int list) {
            super(v);
            v.setOnClickListener(this);
            LinearLayout headerLayout = (LinearLayout) v.findViewById(R.id.layoutheader);
            arrowOneView = (CustomTextView) v.findViewById(R.id.txt_arrow_one);
            arrowTwoView = (CustomTextView) v.findViewById(R.id.txt_arrow_two);
            currentDurationLabel = (CustomTextView) v.findViewById(R.id.label_currentDuration);
            lifecycleStatusLabel = (CustomTextView) v.findViewById(R.id.label_lifecycleStatus);
            plannedDurationLabel = (CustomTextView) v.findViewById(R.id.label_plannedDuration);
            currentDurationValue = (CustomTextView) v.findViewById(R.id.value_currentDuration);
            lifecycleStatusValue = (CustomTextView) v.findViewById(R.id.value_lifecycleStatus);
            plannedDurationValue = (CustomTextView) v.findViewById(R.id.value_plannedDuration);
        }

        @Override
        public void onClick(View v) {
            getItemClickListener(RecyclerViewAdapter.this);
        }
    }
    /**
     * Holds the number, date and type views that bindViewShortCodeHolderStatus fills.
     */
    public class ShortCodeHolder extends ViewHolder implements View.OnClickListener {
        public final CustomTextView numberView;
        public final CustomTextView dateView;
        public final CustomTextView typeView;
        public ShortCodeHolder(View v, int list) {
            super(v);
            v.setOnClickListener(this);
             LinearLayout headerLayout = (LinearLayout) v.findViewById(R.id.layoutheader);
            numberView = (CustomTextView) v.findViewById(R.id.txt_number);
            dateView = (CustomTextView) v.findViewById(R.id.txt_date);
            typeView = (CustomTextView) v.findViewById(R.id.txt_type);
        }

        @Override
        public void onClick(View v) {
            getItemClickListener(RecyclerViewAdapter.this);
        }
    }
    /**
     * Holds one row of the CEO dashboard table, including the layout whose background marks the
     * totals row.
     */
    public class CEOTabularHolder extends ViewHolder implements View.OnClickListener {
        public final TextView indexView;
        public final TextView todayView;
        public final TextView mtdView;
        public final TextView lmtdView;
        public final LinearLayout tabularLayout;
        public final int viewType;

        public CEOTabularHolder(View v, int list) {
            super(v);
            v.setOnClickListener(this);
            viewType = list;
            indexView = (TextView) v.findViewById(R.id.tv_index);
            todayView = (TextView) v.findViewById(R.id.tv_today);
            mtdView = (TextView) v.findViewById(R.id.tv_mtd);
            lmtdView = (TextView) v.findViewById(R.id.tv_lmtd);
            tabularLayout = (LinearLayout) v.findViewById(R.id.layout_tabular);
        }

        @Override
        public void onClick(View v) {
            final OnItemClickListener listener = getItemClickListener(RecyclerViewAdapter.this);
            // The totals row sits at index tmDashboardList.size(), after the data, so it is
            // excluded; with 3 data rows, a tap at position 3 is ignored.
            if (listener != null && getPosition() != tmDashboardList.size()) {
                listener.onItemClick(v, tmDashboardList.get(getPosition()), viewType);
            }
        }
    }
    /**
     * Shows the first name, then the mobile number and OLM id joined as "mobile | OLM Ids : id".
     */
    private void bindViewHolderCEO(CEOViewHolder holder, final int pos, int viewTyp) {
        ceoList = ((ArrayList<CEORequestVO>) array);
        holder.nameView.setText(ceoList.get(pos).getFname());
        String uniques = ceoList.get(pos).getMobileNumber() + " | OLM Ids : "+ ceoList.get(pos).getOlmId();
        holder.uniqueIdsView.setText(uniques);
    }

    /**
     * Positions below tmDashboardList.size() are data rows; the position equal to it is the totals
     * row built from totalsVo. mContext must be a NavigationMainActivity, whose current fragment
     * ID picks the label column.
     */
    private void bindViewHolderCEOTabular(CEOTabularHolder holder, final int pos, int viewTyp) {

        tmDashboardList = ((ArrayList<AESTMDashboardVO>) array);
        String list_item = "NA";
        String fseName = "";
        String retailerName = "";
        String fseNavToday = "";
        String fseNavMTD = "";
        String fseNavLMTD = "";

        if (tmDashboardList.size() != pos) {

            fseName = ((AESTMDashboardVO) tmDashboardList.get(pos)).getFseName();
            retailerName = ((AESTMDashboardVO) tmDashboardList.get(pos)).getUserName();
            list_item = ((AESTMDashboardVO) tmDashboardList.get(pos)).getLocationName();
            fseNavToday = ((AESTMDashboardVO) tmDashboardList.get(pos)).getFseNavToday();
            fseNavMTD = ((AESTMDashboardVO) tmDashboardList.get(pos)).getFseNavMTD();
            fseNavLMTD = ((AESTMDashboardVO) tmDashboardList.get(pos)).getFseNavLMTD();


            // On the CEO dashboard the label is the FSE name. On the TM promoter dashboard it is
            // the user name, else the location name. Elsewhere it is the location name. Any label
            // still empty becomes Other.
            if (((NavigationMainActivity) mContext).getCurrentFragmentID() == CEO_DASHBOARD) {
                if (TextUtils.isEmpty(fseName)) {
                    list_item = "Other";
                } else list_item = fseName;
            }else if (((NavigationMainActivity) mContext).getCurrentFragmentID() == TM_PRO_TABULAR_DATA){
                if (TextUtils.isEmpty(retailerName)) {
                    if (TextUtils.isEmpty(list_item)) {
                        list_item = "Other";
                    }
                } else list_item = retailerName;

            }else {
                if (TextUtils.isEmpty(list_item)) {
                    list_item = "Other";
                }
            }
            if (TextUtils.isEmpty(fseNavToday)) {
                fseNavToday = "0";
            }
            if (TextUtils.isEmpty(fseNavMTD)) {
                fseNavMTD = "0";
            }
            if (TextUtils.isEmpty(fseNavLMTD)) {
                fseNavLMTD = "0";
            }

            holder.indexView.setText(list_item);
            holder.lmtdView.setText(fseNavLMTD);
            holder.mtdView.setText(fseNavMTD);
            holder.todayView.setText(fseNavToday);
            // Data rows set their colors and background on every bind, so a holder reused from the
            // totals row loses the totals styling.
            holder.indexView.setTextColor(Color.parseColor("#464B54"));
            holder.lmtdView.setTextColor(Color.parseColor("#464B54"));
            holder.mtdView.setTextColor(Color.parseColor("#464B54"));
            holder.todayView.setTextColor(Color.parseColor("#464B54"));
            holder.tabularLayout.setBackgroundColor(Color.WHITE);
        } else {
            // The totals come straight from totalsVo, with none of the empty-value fallbacks used
            // for data rows.
            holder.indexView.setText("Total");
            holder.lmtdView.setText(totalsVo.getTotalFSENavLMTD());
            holder.mtdView.setText(totalsVo.getTotalFSENavMTD());
            holder.todayView.setText(totalsVo.getTotalFSENavToday());
            holder.tabularLayout.setBackgroundColor(Color.parseColor("#50d1eaf9"));
            holder.indexView.setTextColor(Color.BLACK);
            holder.lmtdView.setTextColor(Color.BLACK);
            holder.mtdView.setTextColor(Color.BLACK);
            holder.todayView.setTextColor(Color.BLACK);
        }

    }

    private void bindViewHolderAesCreateProfile(AESAccountsHolder holder, final int pos, int viewTyp) {
        mLocationList = (ArrayList<LocationVO>) array;

        String addrs = mLocationList.get(pos).getLocationAddr1();
        String loc = mLocationList.get(pos).getLocationName();


        if (TextUtils.isEmpty(loc)) {
            loc = "";
        }
        if (TextUtils.isEmpty(addrs)) {
            addrs = "";
        }
        holder.accountsView.setText(loc);
        holder.locationView.setText(addrs);

    }

    /**
     * Shows account and location, blank when empty, and styles the row by status: 1 gives a grey
     * check glyph and plain text; any other value gives a red glyph and struck-through account and
     * location.
     */
    private void bindViewHolderAesAccEdit(AESAccEditHolder holder, final int pos, int viewTyp) {
        mAesAccDetailList = (ArrayList<AESAccDetailVo>) array;
        String accountName = mAesAccDetailList.get(pos).getAccountName();
        String locationName = mAesAccDetailList.get(pos).getLocationName();
        int status = mAesAccDetailList.get(pos).getStatus();

        if (TextUtils.isEmpty(accountName)) {
            accountName = "";
        }
        if (TextUtils.isEmpty(locationName)) {
            locationName = "";
        }
        holder.accountsView.setText(accountName);
        holder.locationView.setText(locationName);
        if(status == 1){
            holder.checkBoxText.setTextColor(Color.parseColor("#C1C1C1")) ;
            // AND with the inverted flag clears only strike-through and leaves the other paint
            // flags; the else branch ORs it in. Both branches are needed because recycled views
            // keep their paint flags.
            holder.accountsView.setPaintFlags(holder.accountsView.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
            holder.locationView.setPaintFlags(holder.locationView.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
        }else{
            holder.checkBoxText.setTextColor(Color.parseColor("#FFFF4444")) ;
            holder.accountsView.setPaintFlags(holder.accountsView.getPaintFlags() | (Paint.STRIKE_THRU_TEXT_FLAG));
            holder.locationView.setPaintFlags(holder.locationView.getPaintFlags() | (Paint.STRIKE_THRU_TEXT_FLAG));
        }
        holder.checkBoxText.setTypeface(FontManager.getTypeface(mContext, "fonts/fontawesome-webfont.ttf"));


    }
    /**
     * Same account and location display as the other account screens; this type is the one that
     * shows the delete control wired in AESAccountsHolder.
     */
    private void bindViewHolderAesConbination(AESAccountsHolder holder, final int pos, int viewTyp) {
        mAesAccDetailList = (ArrayList<AESAccDetailVo>) array;
        String accountName = mAesAccDetailList.get(pos).getAccountName();
        String locationName = mAesAccDetailList.get(pos).getLocationName();


        if (TextUtils.isEmpty(accountName)) {
            accountName = "";
        }
        if (TextUtils.isEmpty(locationName)) {
            locationName = "";
        }
        holder.accountsView.setText(accountName);
        holder.locationView.setText(locationName);


    }

    /**
     * Same fallbacks as the plain tabular list, NA for a missing KPI and 0 for missing figures.
     * Every label's color is reset on each bind.
     */
    private void bindViewHolderForCEOTabularListList(CEOTabularViewHolder holder, final int pos, int viewTyp) {
        tabularItems = ((ArrayList<TabularViewRes.TabularItems>) array);

        String kpi = tabularItems.get(pos).getKpiName();
        if (TextUtils.isEmpty(kpi)) {
            kpi = "NA";
        }
        holder.kpiLabel.setText(kpi);
        String lmtd = tabularItems.get(pos).getLmtd();
        if (TextUtils.isEmpty(lmtd)) {
            lmtd = "0";
        }

        holder.lmtdLabel.setText(lmtd);

        holder.lmtdLabel.setTextColor(Color.parseColor("#464B54"));
        String yesterday = tabularItems.get(pos).getYesterday();
        if (TextUtils.isEmpty(yesterday)) {
            yesterday = "0";
        }

        holder.yesterdayLabel.setText(yesterday);
        holder.yesterdayLabel.setTextColor(Color.parseColor("#464B54"));
        String today = tabularItems.get(pos).getToday();
        if (TextUtils.isEmpty(today)) {
            today = "0";
        }
        holder.todayLabel.setText(today);
        holder.todayLabel.setTextColor(Color.parseColor("#464B54"));
        String mtd = tabularItems.get(pos).getMtd();
        if (TextUtils.isEmpty(mtd)) {
            mtd = "0";
        }
        holder.mtdLabel.setText(mtd);
        holder.mtdLabel.setTextColor(Color.parseColor("#464B54"));

    }

    /**
     * Each crumb shows "name - role". The first crumb gets the blue drawable and matching text
     * color; the others get white with black text, set each time so reused views switch correctly.
     */
    private void bindViewHolderCrum(CrumViewHolder holder, final int pos, int viewTyp) {
        mHeirarchyUserList = ((ArrayList<HeirarchyUserVo>) array);
        String name = mHeirarchyUserList.get(pos).getUserName();
        String role = mHeirarchyUserList.get(pos).getRoleName();
        holder.roleNameView.setText(name+" - "+role);
        if (pos == 0) {
            holder.roleNameView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.promoter_drawable_blue_bread_crum));
            holder.roleNameView.setTextColor(Color.parseColor("#217ed5"));
        }else{
            holder.roleNameView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.promoter_drawable_bread_crum_white));
            holder.roleNameView.setTextColor(Color.BLACK);
        }


    }

    /**
     * AES_LIST_WHL shows the channel partner name instead of the user name. Empty name and contact
     * become blank, and an empty count becomes 0.
     */
    private void bindViewHolderAESList(AESListHolder holder, final int pos, int viewTyp) {
        aesUserList = ((ArrayList<AESUserProfileVO>) array);
        String name = aesUserList.get(pos).getName();
        String contact = aesUserList.get(pos).getMobileNumber();
        String count = aesUserList.get(pos).getLocationCount();
        if (viewTyp == AES_LIST_WHL) {
            name = aesUserList.get(pos).getChannelPartnerName();
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (TextUtils.isEmpty(contact)) {
            contact = "";
        }
        if (TextUtils.isEmpty(count)) {
            count = "0";
        }
        holder.contactView.setText(contact);
        holder.nameView.setText(name);
        // A row named LOAD MORE, in any case, works as a paging row, with larger text and no
        // count. Other rows restore the size captured in pixels, hence COMPLEX_UNIT_PX, and show
        // text such as 4 Locations.
        if (name.equalsIgnoreCase("LOAD MORE")) {
            holder.nameView.setTextSize(20);
            holder.countView.setVisibility(View.INVISIBLE);
        } else {
            holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultNameSize);
            holder.countView.setVisibility(View.VISIBLE);
            holder.countView.setText(count + " Locations");
        }
    }

    /**
     * Shows account and location from the same cached list that the delete handler edits; both are
     * blank when empty.
     */
    private void bindViewHolderViewAccounts(AESAccountsHolder holder, final int pos, int viewTyp) {
        mAesAccDetailList = (ArrayList<AESAccDetailVo>) array;

        String locationName = mAesAccDetailList.get(pos).getLocationName();
        String accounts = mAesAccDetailList.get(pos).getAccountName();


        if (TextUtils.isEmpty(accounts)) {
            accounts = "";
        }
        if (TextUtils.isEmpty(locationName)) {
            locationName = "";
        }
        holder.accountsView.setText(accounts);
        holder.locationView.setText(locationName);
    }

    /**
     * Data rows are positions below tmDashboardList.size(); the extra position shows totals from
     * totalsVo with the light blue cell style.
     */
    private void bindViewHolderAesTabular(AESTabularHolder holder, final int pos, int viewTyp) {

        tmDashboardList = ((ArrayList<AESTMDashboardVO>) array);
        String list_item = "NA";
        String fseName = "";
        String retailerName = "";
        String fseNavToday = "";
        String fseNavMTD = "";
        String fseNavLMTD = "";

        if (tmDashboardList.size() != pos) {

            fseName = ((AESTMDashboardVO) tmDashboardList.get(pos)).getFseName();
            retailerName = ((AESTMDashboardVO) tmDashboardList.get(pos)).getLocationName();
            fseNavToday = ((AESTMDashboardVO) tmDashboardList.get(pos)).getFseNavToday();
            fseNavMTD = ((AESTMDashboardVO) tmDashboardList.get(pos)).getFseNavMTD();
            fseNavLMTD = ((AESTMDashboardVO) tmDashboardList.get(pos)).getFseNavLMTD();

            // AESTmDashboardFragment.view_type 0 labels rows by FSE name; any other value labels
            // them by location name, held here in retailerName. Empty labels become Other.
            if (AESTmDashboardFragment.view_type == 0) {
                if (TextUtils.isEmpty(fseName)) {
                    list_item = "Other";
                } else list_item = fseName;

            } else {
                if (TextUtils.isEmpty(retailerName)) {
                    list_item = "Other";
                } else list_item = retailerName;

            }
            if (TextUtils.isEmpty(fseNavToday)) {
                fseNavToday = "0";
            }
            if (TextUtils.isEmpty(fseNavMTD)) {
                fseNavMTD = "0";
            }
            if (TextUtils.isEmpty(fseNavLMTD)) {
                fseNavLMTD = "0";
            }

            holder.indexView.setText(list_item);
            holder.lmtdView.setText(fseNavLMTD);
            holder.mtdView.setText(fseNavMTD);
            holder.todayView.setText(fseNavToday);
            // Undoes the totals styling a recycled holder may carry before the white row
            // background is applied.
            holder.restoreCells();
            holder.tabularLayout.setBackgroundColor(Color.WHITE);
        } else {

            holder.indexView.setText("Total");
            holder.lmtdView.setText(totalsVo.getTotalFSENavLMTD());
            holder.mtdView.setText(totalsVo.getTotalFSENavMTD());
            holder.todayView.setText(totalsVo.getTotalFSENavToday());

            // Totals cells get their own background and black text; restoreCells reverses exactly
            // these changes on the next data bind.
            holder.indexView.setBackgroundResource(R.drawable.promoter_drawable_tabular_light_blue);
            holder.lmtdView.setBackgroundResource(R.drawable.promoter_drawable_tabular_light_blue);
            holder.mtdView.setBackgroundResource(R.drawable.promoter_drawable_tabular_light_blue);
            holder.todayView.setBackgroundResource(R.drawable.promoter_drawable_tabular_light_blue);
            holder.indexView.setTextColor(Color.BLACK);
            holder.lmtdView.setTextColor(Color.BLACK);
            holder.mtdView.setTextColor(Color.BLACK);
            holder.todayView.setTextColor(Color.BLACK);
        }

    }

    /**
     * HEIRARCHY_LIST shows a user's name, and HEIRARCHY_ACC_LIST shows "account | location". In
     * both, a selected entry gets black text and a colored check, and an unselected one gets grey
     * text with a white check, set each time for recycled views.
     */
    private void bindViewHolderHeirarchy(HeirarchyViewHolder holder, final int pos, int viewTyp) {
        if (viewType == HEIRARCHY_LIST) {
            mHeirarchyList = ((ArrayList<HeirarchyVo>) array);
            HeirarchyUserVo userVo = mHeirarchyList.get(pos).getUserData();
            String name = userVo.getUserName();
            holder.nameView.setText(name);
            if (userVo.isSelected()) {
                holder.nameView.setTextColor(Color.BLACK);
                holder.checkView.setTextColor(Color.parseColor("#0cb50f"));
            } else {
                holder.nameView.setTextColor(Color.parseColor("#8a8a88"));
                holder.checkView.setTextColor(Color.WHITE);
            }
        } else if (viewType == HEIRARCHY_ACC_LIST) {
            mAesAccDetailList = (ArrayList<AESAccDetailVo>) array;
            AESAccDetailVo detailVo = mAesAccDetailList.get(pos);
            String name = detailVo.getAccountName() + " | " + detailVo.getLocationName();
            holder.nameView.setText(name);
            if (detailVo.isSelectedLocation()) {
                holder.nameView.setTextColor(Color.BLACK);
                holder.checkView.setTextColor(Color.parseColor("#0cb50f"));
            } else {
                holder.nameView.setTextColor(Color.parseColor("#8a8a88"));
                holder.checkView.setTextColor(Color.WHITE);
            }
        }
    }


    /**
     * One holder serves four promoter codes, and the forwarded object follows the list that type
     * was bound from.
     */
    public class PromoterViewHolder extends ViewHolder implements View.OnClickListener {
        public final TextView nameView;
        public final TextView countView;
        public final TextView addressView;
        public final int viewType;

        public PromoterViewHolder(View v, int list) {
            super(v);
            v.setOnClickListener(this);
            CardView cardView = (CardView) v.findViewById(R.id.cv);
            cardView.setOnClickListener(this);
            viewType = list;
            nameView = (TextView) v.findViewById(R.id.tv_name);
            addressView = (TextView) v.findViewById(R.id.tv_address);
            countView = (TextView) v.findViewById(R.id.tv_count);

        }

        @Override
        public void onClick(View v) {
            final OnItemClickListener listener = getItemClickListener(RecyclerViewAdapter.this);
            if (listener != null) {
                // Present and absent rows were bound from attendance items, so they forward from
                // that list; the other codes forward a promoter.
                if (viewType == ABSENT_PROMOTERS_LIST || viewType == PRESENT_PROMOTERS_LIST)
                    listener.onItemClick(v, getAttendanceList(RecyclerViewAdapter.this).get(getPosition()), viewType);
                else
                    listener.onItemClick(v, getPromoters(RecyclerViewAdapter.this).get(getPosition()), viewType);
            }
        }
    }

    /**
     * Display-only holder for KPI detail rows; it registers no click handling.
     */
    public class AESTMKPIDetailHolder extends ViewHolder {
        public final TextView accountAddressView;
        public final TextView locationAddressView;
        public final TextView dateTimeView;
        public final TextView varianceView;

        public AESTMKPIDetailHolder(View v, int list) {
            super(v);
            accountAddressView = (TextView) v.findViewById(R.id.tv_aes_tm_kpi_detail_account_address);
            locationAddressView = (TextView) v.findViewById(R.id.tv_aes_tm_kpi_detail_location_address);
            dateTimeView = (TextView) v.findViewById(R.id.tv_aes_tm_kpi_detail_date_time);
            varianceView = (TextView) v.findViewById(R.id.tv_aes_tm_kpi_detail_variance);
        }
    }

    /**
     * Display-only holder for new account requests, showing address and FSE name.
     */
    public class NewAccountRequestHolder extends ViewHolder {
        public final TextView addressView;
        public final TextView fseNameView;

        public NewAccountRequestHolder(View v, int list) {
            super(v);
            addressView = (TextView) v.findViewById(R.id.tv_new_account_request_address);
            fseNameView = (TextView) v.findViewById(R.id.tv_new_account_request_fse_name);
        }
    }

    /**
     * The row and card forward the AES user at this position from aesUserList.
     */
    public class AESListHolder extends ViewHolder implements View.OnClickListener {
        public final TextView countView;
        public final TextView contactView;
        public final TextView nameView;
        public final int viewType;

        /**
         * Stored in pixels by getTextSize, which is why the bind restores it with COMPLEX_UNIT_PX.
         */
        private final float defaultNameSize;

        public AESListHolder(View v, int list) {
            super(v);
            v.setOnClickListener(this);
            CardView cardView = (CardView) v.findViewById(R.id.cv);
            cardView.setOnClickListener(this);
            viewType = list;
            countView = (TextView) v.findViewById(R.id.tv_count);
            contactView = (TextView) v.findViewById(R.id.tv_contact);
            nameView = (TextView) v.findViewById(R.id.tv_name);
            defaultNameSize = nameView.getTextSize();

        }

        @Override
        public void onClick(View v) {
            final OnItemClickListener listener = getItemClickListener(RecyclerViewAdapter.this);
            if (listener != null) {
                listener.onItemClick(v, getAesUserList(RecyclerViewAdapter.this).get(getPosition()), viewType);
            }
        }
    }

    /**
     * The row and card forward the dashboard entry, except for the totals row.
     */
    public class AESTabularHolder extends ViewHolder implements View.OnClickListener {
        public final TextView indexView;
        public final TextView todayView;
        public final TextView mtdView;
        public final TextView lmtdView;
        public final LinearLayout tabularLayout;
        public final int viewType;

        /**
         * Three index-aligned arrays: cells[i]'s original background and text colors sit at the
         * same index, captured once at creation.
         */
        private final TextView[] cells;
        private final Drawable[] cellBackgrounds;
        private final ColorStateList[] cellTextColors;

        public AESTabularHolder(View v, int list) {
            super(v);
            v.setOnClickListener(this);
            CardView cardView = (CardView) v.findViewById(R.id.cv);
            cardView.setOnClickListener(this);
            viewType = list;
            indexView = (TextView) v.findViewById(R.id.tv_index);
            todayView = (TextView) v.findViewById(R.id.tv_today);
            mtdView = (TextView) v.findViewById(R.id.tv_mtd);
            lmtdView = (TextView) v.findViewById(R.id.tv_lmtd);
            tabularLayout = (LinearLayout) v.findViewById(R.id.layout_tabular);
            cells = new TextView[]{indexView, lmtdView, mtdView, todayView};
            cellBackgrounds = new Drawable[cells.length];
            cellTextColors = new ColorStateList[cells.length];
            for (int i = 0; i < cells.length; i++) {
                cellBackgrounds[i] = cells[i].getBackground();
                cellTextColors[i] = cells[i].getTextColors();
            }

        }

        /**
         * Puts each cell's captured background and colors back, reversing the totals-row styling.
         */
        private void restoreCells() {
            for (int i = 0; i < cells.length; i++) {
                cells[i].setBackgroundDrawable(cellBackgrounds[i]);
                cells[i].setTextColor(cellTextColors[i]);
            }
        }

        @Override
        public void onClick(View v) {
            final OnItemClickListener listener = getItemClickListener(RecyclerViewAdapter.this);
            if (listener != null && getPosition() != tmDashboardList.size()) {
                listener.onItemClick(v, tmDashboardList.get(getPosition()), viewType);
            }
        }
    }

    /**
     * The row and its inner layout forward the crumb at this position.
     */
    public class CrumViewHolder extends ViewHolder implements View.OnClickListener {
        public final TextView roleNameView;


        public CrumViewHolder(View v, int viewType) {
            super(v);
            v.setOnClickListener(this);
            LinearLayout ll = (LinearLayout) v.findViewById(R.id.cv);
            ll.setOnClickListener(this);
            roleNameView = (TextView) v.findViewById(R.id.role_name);

        }

        @Override
        public void onClick(View v) {
            final OnItemClickListener listener = getItemClickListener(RecyclerViewAdapter.this);
            if (listener != null) {
                // Passes the crumb position where other holders pass the view type, so the
                // listener learns which level was tapped.
                listener.onItemClick(v, getHeirarchyUserList(RecyclerViewAdapter.this).get(getPosition()), getPosition());
            }
        }
    }

    /**
     * Dot and check are Font Awesome glyphs, so both get that typeface at creation.
     */
    public class HeirarchyViewHolder extends ViewHolder implements View.OnClickListener {
        public final TextView nameView;
        public final TextView checkView;
        public final int viewType;

        public HeirarchyViewHolder(View v, int viewType) {
            super(v);
            v.setOnClickListener(this);
            this.viewType = viewType;
            LinearLayout body = (LinearLayout) v.findViewById(R.id.cv);
            body.setOnClickListener(this);
            TextView dot = (TextView) v.findViewById(R.id.txt_dot);
            dot.setTypeface(FontManager.getTypeface(RecyclerViewAdapter.getContext(RecyclerViewAdapter.this), "fonts/fontawesome-webfont.ttf"));
            nameView = (TextView) v.findViewById(R.id.txt_name);
            checkView = (TextView) v.findViewById(R.id.txt_check);
            checkView.setTypeface(FontManager.getTypeface(RecyclerViewAdapter.getContext(RecyclerViewAdapter.this), "fonts/fontawesome-webfont.ttf"));

            RelativeLayout rl_click = (RelativeLayout) v.findViewById(R.id.rl_click);

        }

        @Override
        public void onClick(View v) {
            OnItemClickListener listener = getItemClickListener(RecyclerViewAdapter.this);
            if (listener != null) {
                if (viewType == HEIRARCHY_LIST) {
                    // As with the crumbs, the third argument is the position, not the view type.
                    listener.onItemClick(v, getHeirarchyList(RecyclerViewAdapter.this).get(getPosition()), getPosition());
                } else {
                    listener.onItemClick(v, getAesAccDetailList(RecyclerViewAdapter.this).get(getPosition()), getPosition());
                }
            }
        }
    }

    /**
     * Display-only holder for the DG ranking rows.
     */
    public class UserScoreHolder extends ViewHolder {

        public final CustomTextView labelView;
        public final CustomTextView valueView;
        public final ImageView medalIcon;
        public UserScoreHolder(View v, int viewType) {
            super(v);
            labelView = (CustomTextView) v.findViewById(R.id.tv_dg_label);
            valueView = (CustomTextView) v.findViewById(R.id.tv_dg_value);
            medalIcon = (ImageView) v.findViewById(R.id.img_icon);

        }
    }

    /**
     * An empty element name shows DG. A score that starts with a dot gets a leading 0, so .8 shows
     * as 0.8.
     */
    private void bindUserScoreHolder(UserScoreHolder holder, final int pos, int viewTyp) {
        UserScoreVo userScoreVo = (UserScoreVo) ((ArrayList) array).get(pos);
        if (TextUtils.isEmpty(userScoreVo.getElementName())) {
            holder.labelView.setText("DG");
        } else holder.labelView.setText(userScoreVo.getElementName());

        if (TextUtils.isEmpty(userScoreVo.getBundledProductivityScore())) {
            holder.valueView.setText("");
        } else {
            String des = userScoreVo.getBundledProductivityScore();
            if (des.charAt(0) == '.') {
                des = "0"+des;
            }
            holder.valueView.setText(des);
        }


      String color = userScoreVo.getColorCode();
        // Positions 0, 1 and 2 get medal images one, two and three.
        if(pos == 0){
            holder.medalIcon.setImageResource(R.drawable.promoter_medal1);
        }else if(pos == 1){
            holder.medalIcon.setImageResource(R.drawable.promoter_medal2);
        }else if(pos == 2){
            holder.medalIcon.setImageResource(R.drawable.promoter_medal3);
        }else {
            holder.medalIcon.setImageResource(R.drawable.promoter_medal1);

        }




    }

    /**
     * An empty lifecycle status blanks every field, durations included. Otherwise the status shows
     * after "name : ", in green when it equals Positive ignoring case and in red for any other
     * value.
     */
    private void bindViewHolderStatus(StatusHolder holder, final int pos, int viewTyp) {
        activityList = ((ArrayList<ActivityVo>) array);
        ActivityVo activityVo = (ActivityVo) activityList.get(pos);
        ProjectElement projectElement = activityVo.getProjectElement();
        String plannedDuration = projectElement.getPlannedDuration();
        String currentDuration = projectElement.getCurrentDuration();
        String status = projectElement.getLifecycleStatus();
        if (TextUtils.isEmpty(status)) {
            holder.lifecycleStatusLabel.setText("");
            holder.lifecycleStatusValue.setText("");

            holder.plannedDurationLabel.setText("");
            holder.plannedDurationValue.setText("");
            holder.arrowTwoView.setText("");

            holder.currentDurationValue.setText("");
            holder.currentDurationLabel.setText("");
            holder.arrowOneView.setText("");
        } else {
            if (status.equalsIgnoreCase("Positive")) {
                holder.lifecycleStatusValue.setText(status);
                holder.lifecycleStatusLabel.setText(((ActivityVo) activityList.get(pos)).getName() + " : ");
                holder.lifecycleStatusValue.setTextColor(Color.GREEN);
            } else {
                holder.lifecycleStatusValue.setText(status);
                holder.lifecycleStatusValue.setTextColor(Color.RED);
                holder.lifecycleStatusLabel.setText(((ActivityVo) activityList.get(pos)).getName() + " : ");
            }
            if (TextUtils.isEmpty(plannedDuration)) {
                holder.plannedDurationLabel.setText("");
                holder.plannedDurationValue.setText("");
                holder.arrowTwoView.setText("");
            } else {
                holder.arrowTwoView.setText(">>");
                // Only the part before the first T is shown, so 10T5 displays 10; the arrow and
                // label appear only when the duration is present.
                if (plannedDuration.contains("T")) {
                    String arr[] = plannedDuration.split("T");
                    holder.plannedDurationValue.setText(arr[0]);
                } else {
                    holder.plannedDurationValue.setText(plannedDuration);
                }

                holder.plannedDurationLabel.setText("Planned Duration : ");
            }
            if (TextUtils.isEmpty(currentDuration)) {
                holder.currentDurationValue.setText("");
                holder.currentDurationLabel.setText("");
                holder.arrowOneView.setText("");
            } else {
                holder.arrowOneView.setText(">>");
                if (currentDuration.contains("T")) {
                    String arr[] = currentDuration.split("T");
                    holder.currentDurationValue.setText(arr[0]);
                } else {
                    holder.currentDurationValue.setText(currentDuration);
                }
                holder.currentDurationLabel.setText("Current Duration : ");
            }

        }
    }
    /**
     * Returns the same code for every position, so each adapter uses one holder class and one
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * E is the row object type. The adapter stores the listener raw, so nothing at compile time
     * ties E to the element type a screen forwards.
     */
    public interface OnItemClickListener<E> {
        void onItemClick(View view, E data, int viewType);
    }

    /**
     * Shared by the three account screens; only ACC_LOC_COMBINATION shows the delete area and
     * listens to it.
     */
    public class AESAccountsHolder extends ViewHolder implements View.OnClickListener {
        public final CustomTextView locationView;
        public final CustomTextView accountsView;


        public AESAccountsHolder(View v, int viewType) {
            super(v);
            locationView = (CustomTextView) v.findViewById(R.id.tv_location);
            accountsView = (CustomTextView) v.findViewById(R.id.tv_accounts);
            RelativeLayout delete = (RelativeLayout) v.findViewById(R.id.rl_delete);
            if (viewType == CREATE_PROFILE_ACC_LOC_COMBINATION || viewType == VIEW_ACCOUNTS_ACC_LOC_COMBINATION) {
                delete.setVisibility(View.GONE);
            } else {
                delete.setVisibility(View.VISIBLE);
                delete.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Delete removes the row from the cached account list, which aliases array, shows a
            // snackbar using the adapter context as an Activity, and refreshes every row.
            if (v.getId() == R.id.rl_delete) {
               getAesAccDetailList(RecyclerViewAdapter.this).remove(getPosition());
               CommonUtility.showStoreSnackBar(v,"Account Removed!","success"," ",(Activity)getContext(RecyclerViewAdapter.this));
                notifyDataSetChanged();
                int sizeNew = getAesAccDetailList(RecyclerViewAdapter.this).size();
                // The remaining accounts are serialized with Gson and written under the key list
                // in AESWhitelistNumberFragment.mPrefs; commit writes synchronously before
                // returning.
                Gson gson = new Gson();
                String json = gson.toJson(getAesAccDetailList(RecyclerViewAdapter.this));
                SharedPreferences.Editor editor = AESWhitelistNumberFragment.mPrefs.edit();
                try{
                editor.putString("list", json);//Saving the updated list
                }catch(Exception e){

                }
                editor.commit();
            }

        }
    }
    /**
     * Only the delete area is wired. It forwards the account entry for AES_ACC_EDIT, and the
     * listener handles the removal.
     */
    public class AESAccEditHolder extends ViewHolder implements View.OnClickListener {
        public final CustomTextView locationView;
        public final CustomTextView accountsView;
        public final int viewType;
        public final TextView checkBoxText;

        public AESAccEditHolder(View v, int list) {
            super(v);
            viewType = list;
            locationView = (CustomTextView) v.findViewById(R.id.tv_location);
            accountsView = (CustomTextView) v.findViewById(R.id.tv_accounts);
            CheckBox checkBox = (CheckBox) v.findViewById(R.id.check_box);
            checkBoxText = (TextView) v.findViewById(R.id.check_box_text);
            RelativeLayout delete = (RelativeLayout) v.findViewById(R.id.rl_delete);
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final OnItemClickListener listener = getItemClickListener(RecyclerViewAdapter.this);
            if (listener != null && viewType == AES_ACC_EDIT) {
                listener.onItemClick(v, getAesAccDetailList(RecyclerViewAdapter.this).get(getPosition()), viewType);
            }
        }
    }
    /**
     * Account address, FSE name and location each fall back to Other. Which of location or FSE
     * name is shown depends on AESTmDashboardFragment.view_type.
     */
    private void bindViewHolderForAESTMKPIDETAILList(AESTMKPIDetailHolder holder, final int pos, int viewTyp) {
        mAESKPIDetailVoList = (ArrayList<AESKPIDetailVo>) array;

        String accountAddress = mAESKPIDetailVoList.get(pos).getLocationAddress1();
        String locationAddress = mAESKPIDetailVoList.get(pos).getLocationName();
        String fseName = mAESKPIDetailVoList.get(pos).getFseName();
        String date = mAESKPIDetailVoList.get(pos).getVisitDate();
        String time = mAESKPIDetailVoList.get(pos).getVisitTime();
        String variance = mAESKPIDetailVoList.get(pos).getVariance();
        String dateTime = "";

        if (TextUtils.isEmpty(accountAddress)) {
            accountAddress = "Other";
        }

        if (TextUtils.isEmpty(fseName)) {
            fseName = "Other";
        }

        if (TextUtils.isEmpty(locationAddress)) {
            locationAddress = "Other";
        }

        // When date and time are both empty the line shows NA; otherwise they are joined with a
        // space before CommonUtility.getNewDate formats them.
        if (TextUtils.isEmpty(date) && TextUtils.isEmpty(time)) {
            date = "";
            time = "";
        }
        dateTime = date + time;
        if (TextUtils.isEmpty(dateTime)) {
            dateTime = "NA";
        } else {
            dateTime = date + " " + time;
        }

        // A variance of 12 becomes 12 mtrs and then shows as "Varience 12 mtrs"; an empty one
        // leaves only the prefix.
        if (TextUtils.isEmpty(variance)) {
            variance = "";
        } else {
            variance = variance + " mtrs";
        }
        holder.accountAddressView.setText(accountAddress);

        if (AESTmDashboardFragment.view_type == 0) {

            holder.locationAddressView.setText(locationAddress);
        } else {
            holder.locationAddressView.setText("FSE : " + fseName);
        }


        holder.dateTimeView.setText(CommonUtility.getNewDate(dateTime));
        holder.varianceView.setText("Varience " + variance);
    }

    /**
     * An empty location name shows NA, and an empty FSE name hides the FSE line.
     */
    private void bindViewHolderForNewAccountRequest(NewAccountRequestHolder holder, final int pos, int viewTyp) {
        mLocationDetailsList = (ArrayList<LocationDetailsVO>) array;

        String address = mLocationDetailsList.get(pos).getLocationName();
        String fseName = mLocationDetailsList.get(pos).getUserName();


        if (TextUtils.isEmpty(address)) {
            address = "NA";
        }

        holder.addressView.setText(address);

        if (TextUtils.isEmpty(fseName)) {
            holder.fseNameView.setVisibility(View.GONE);
        } else {
            holder.fseNameView.setVisibility(View.VISIBLE);
        }
        holder.fseNameView.setText("FSE: " + fseName);
    }

    /**
     * Static accessors that the inner holders use. Each returns the cache the last matching bind
     * stored, so it stays null until such a bind has run.
     */
    public static Context getContext(RecyclerViewAdapter recyclerViewAdapter) {
        return recyclerViewAdapter.mContext;
    }
    public static List getStores(RecyclerViewAdapter recyclerViewAdapter) {
         return recyclerViewAdapter.stores;
    }
    public static List getTabularItems(RecyclerViewAdapter recyclerViewAdapter) {
        return recyclerViewAdapter.tabularItems;
    }

    public static List getPromoters(RecyclerViewAdapter recyclerViewAdapter) {
        return recyclerViewAdapter.promoters;
    }

    public static List getArray(RecyclerViewAdapter recyclerViewAdapter){
        return recyclerViewAdapter.array;
    }

    public static List getAttendanceList(RecyclerViewAdapter recyclerViewAdapter) {
        return recyclerViewAdapter.attendeneList;
    }
    public static List getCeoList(RecyclerViewAdapter recyclerViewAdapter) {
        return recyclerViewAdapter.ceoList;
    }
    public static  ArrayList getAesAccDetailList(RecyclerViewAdapter recyclerViewAdapter){
        return recyclerViewAdapter.mAesAccDetailList;
    }
    public static List getHeirarchyList(RecyclerViewAdapter recyclerViewAdapter) {
        return recyclerViewAdapter.mHeirarchyList;
    }
    public static List getHeirarchyUserList(RecyclerViewAdapter recyclerViewAdapter) {
        return recyclerViewAdapter.mHeirarchyUserList;
    }
    public static List getAesUserList(RecyclerViewAdapter recyclerViewAdapter) {
        return recyclerViewAdapter.aesUserList;
    }
    /**
     * Read at click time, so the current listener is used even if it was replaced after the rows
     * were bound.
     */
    public static OnItemClickListener getItemClickListener(RecyclerViewAdapter recyclerViewAdapter) {
        return recyclerViewAdapter.mItemClickListener;
    }


}
