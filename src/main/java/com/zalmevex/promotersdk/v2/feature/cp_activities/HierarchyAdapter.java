/*
 * Keeps two lists: users holds everything setUsers gave, and shownUsers holds what the
 * RecyclerView shows. The filter always searches users and replaces shownUsers with its result,
 * while setUsers resets shownUsers to the full list and clears any filter in force. Each row is
 * bound from shownUsers by position and sets its own click listener.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.databinding.PromoterRowItemHierarchyBinding;
import com.zalmevex.promotersdk.v2.model.cp_activities.HierarchyData;
import com.zalmevex.promotersdk.v2.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of one hierarchy level: name, then role and mobile number. Role 8 users are labelled with
 * the promoter type the screen was opened for. The filter narrows the rows by name or number and
 * a click hands the row's HierarchyData to the listener.
 */
public class HierarchyAdapter extends RecyclerView.Adapter<HierarchyAdapter.VH> implements Filterable {

    private final OnItemClickListener clickListener;
    private final String promoterType;
    private final Context context;
    /**
     * The full list as given, with null turned into an empty list. The list is kept, not copied,
     * so later changes by the caller show up in the next filter.
     */
    private List<HierarchyData> users = new ArrayList<>();
    /**
     * The visible rows: a copy of users after setUsers, and the filter's result afterwards.
     */
    private List<HierarchyData> shownUsers = new ArrayList<>();

    public HierarchyAdapter(OnItemClickListener clickListener, String promoterType, Context context) {
        this.clickListener = clickListener;
        this.promoterType = promoterType;
        this.context = context;
    }

    public void setUsers(List<HierarchyData> users) {
        this.users = users == null ? new ArrayList<>() : users;
        // A copy, so that filtering never edits users.
        this.shownUsers = new ArrayList<>(this.users);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shownUsers.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(PromoterRowItemHierarchyBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        HierarchyData user = shownUsers.get(position);
        holder.binding.tvName.setText(fullName(user));
        // Example: role 8 with promoterType "CP" and number 98 gives "CP | 98". A null role name
        // leaves only the number.
        Object role = user.getRole() == 8 ? promoterType : user.getDisplayRoleName();
        holder.binding.tvRoleNumber.setText((role == null ? "" : role + " | ") + (user.getMobileNum() == null ? "" : user.getMobileNum()));
        // The listener captures the HierarchyData object itself, so a click reports this row's
        // user even after filtering.
        holder.binding.getRoot().setOnClickListener(v -> clickListener.onItemClicked(user));
    }

    private static String fullName(HierarchyData user) {
        String first = user.getFName() == null ? "" : user.getFName();
        String last = user.getLName() == null ? "" : user.getLName();
        // trim removes the space left by a missing first or last name. If both are missing, the
        // result is an empty string.
        return (first + " " + last).trim();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null or blank query matches everyone, so the full list comes back.
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
                List<HierarchyData> found = new ArrayList<>();
                for (HierarchyData user : users) {
                    // The name match ignores case. The number match is a plain substring test on
                    // the raw query, so "987" finds 9876543210.
                    if (query.isEmpty() || fullName(user).toLowerCase(Locale.getDefault()).contains(query)
                            || (user.getMobileNum() != null && user.getMobileNum().contains(query))) {
                        found.add(user);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs this on the main thread; the result list replaces shownUsers as a
                // whole.
                shownUsers = (List<HierarchyData>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class VH extends RecyclerView.ViewHolder {
        final PromoterRowItemHierarchyBinding binding;

        VH(PromoterRowItemHierarchyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
