/*
 * Binds the promoter_fragment_cp_calendar layout, whose root is a CardView, to its CalendarView, a
 * RecyclerView and two TextViews. The inflate overloads inflate the layout detached, attach it on
 * request, and hand the root to bind, which resolves the four ids in order and throws on the first
 * missing one.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.v2.feature.cp_activities.calendar.CalendarView;

/**
 * Only bind builds instances, and the four public view fields are final and point at the views
 * bind found.
 */
public final class PromoterFragmentCpCalendarBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final RecyclerView rvLocations;

    @NonNull
    public final TextView tvAddLocation;

    @NonNull
    public final TextView tvTitle;

    private PromoterFragmentCpCalendarBinding(@NonNull CardView rootView,
            @NonNull CalendarView calendarView, @NonNull RecyclerView rvLocations,
            @NonNull TextView tvAddLocation, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.rvLocations = rvLocations;
        this.tvAddLocation = tvAddLocation;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterFragmentCpCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterFragmentCpCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the CardView of the layout rather than parent; parent only supplies
        // LayoutParams unless attachToParent is true, in which case it must not be null.
        View root = inflater.inflate(R.layout.promoter_fragment_cp_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterFragmentCpCalendarBinding bind(@NonNull View rootView) {
        // On the first missing view, id still holds its id for the exception below.
        int id;
        missingId: {
            // The lookup order sets which id is reported: with calendar_view present but
            // rv_locations and tv_title missing, rv_locations is named.
            id = R.id.calendar_view;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.rv_locations;
            RecyclerView rvLocations = ViewBindings.findChildViewById(rootView, id);
            if (rvLocations == null) {
                break missingId;
            }

            id = R.id.tv_add_location;
            TextView tvAddLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvAddLocation == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed, so no null reaches the constructor.
            return new PromoterFragmentCpCalendarBinding((CardView) rootView, calendarView, rvLocations,
                    tvAddLocation, tvTitle);
        }
        // Builds the message from the resource name of id, e.g. "Missing required view with ID:
        // <package>:id/tv_title" when only tv_title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
